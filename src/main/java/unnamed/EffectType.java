package unnamed;

/**
 * The effect that a switch of {@link AudioEffectManager#setEffectEnabled} acts on.
 */
public enum EffectType {
    /**
     * Codes run 0 to 2 in declaration order, so each code equals its ordinal.
     */
    Equalizer(0),
    BassBoost(1),
    Virtualizer(2);

    public final int code;

    EffectType(int code) {
        this.code = code;
    }
}
