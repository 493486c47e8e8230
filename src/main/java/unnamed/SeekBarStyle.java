/*
 * Gathers the border editor's slider look through a chained builder whose setters write straight
 * into one SeekBarStyle; build() publishes that object as the static current style and returns it.
 * The setters for bar backgrounds, thumb on/off and vertical only return the builder, so those
 * values leave no trace on the style.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The look of the border editor's sliders (MarqueeSweepDialog): build() makes it the current one.
 */
public final class SeekBarStyle {
    /**
     * Null until a build() runs; each build replaces it, and since the builder keeps its
     * reference, setters called after build() still change the published style.
     */
    public static SeekBarStyle current;

    public int titleColor;
    public int progressColor;
    public boolean showTitle;
    public int layoutBackground;
    /**
     * Null unless setThumb was called; setThumbOn and setThumbOff never assign it.
     */
    public Drawable thumb;
    /**
     * These four image fields and layoutBackground keep Java's default 0 when their setter is
     * never called.
     */
    public int switchOn;
    public int switchOff;
    public int resetOn;
    public int resetOff;

    public static final class Builder {
        private final SeekBarStyle style = new SeekBarStyle();

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setProgressColor(int color) {
            style.progressColor = color;
            return this;
        }

        public Builder setShowTitle(boolean show) {
            style.showTitle = show;
            return this;
        }

        public Builder setLayoutBackground(int drawable) {
            style.layoutBackground = drawable;
            return this;
        }

        /** The editor's sliders are plain SeekBars: they take the progress colour, not bar images. */
        public Builder setBarBackgroundOff(int drawable) {
            return this;
        }

        public Builder setBarBackgroundOn(int drawable) {
            return this;
        }

        public Builder setThumb(Drawable drawable) {
            style.thumb = drawable;
            return this;
        }

        public Builder setThumbOn(Drawable drawable) {
            return this;
        }

        public Builder setThumbOff(Drawable drawable) {
            return this;
        }

        public Builder setSwitchOn(int drawable) {
            style.switchOn = drawable;
            return this;
        }

        public Builder setSwitchOff(int drawable) {
            style.switchOff = drawable;
            return this;
        }

        public Builder setResetOn(int drawable) {
            style.resetOn = drawable;
            return this;
        }

        public Builder setResetOff(int drawable) {
            style.resetOff = drawable;
            return this;
        }

        /** The editor lays its sliders out horizontally. */
        public Builder setVertical(boolean vertical) {
            return this;
        }

        /**
         * Calling build() twice on one builder publishes and returns the same object both times.
         */
        public SeekBarStyle build() {
            current = style;
            return style;
        }
    }
}
