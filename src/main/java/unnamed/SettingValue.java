package unnamed;

/**
 * One stored setting and its current value.
 */
public final class SettingValue {
    public Object value;

    public SettingValue(Object value) {
        this.value = value;
    }

    /**
     * Anyone holding this object sees the new value.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
