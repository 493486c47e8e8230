package unnamed;

/** Told of the colour that the colour picker dialog's OK button confirms. */
public interface ColorListener {
    /**
     * Called once for each press of OK, before the dialog closes.
     */
    void onColorSelected(int color);
}
