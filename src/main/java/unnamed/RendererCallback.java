package unnamed;

/**
 * The renderer's size as the cutout layouts see it: width and height swap for the sideways
 * directions 1 and 3.
 */
public final class RendererCallback implements CoordinateHost {
    public final SweepMarqueeRenderer renderer;

    public RendererCallback(SweepMarqueeRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public int getViewWidth() {
        // In directions 1 and 3 the renderer's height is the width the layouts measure against.
        return renderer.direction != 1 && renderer.direction != 3 ? renderer.getWidth() : renderer.getHeight();
    }

    @Override
    public int getViewHeight() {
        // The counterpart of getViewWidth.
        return renderer.direction != 1 && renderer.direction != 3 ? renderer.getHeight() : renderer.getWidth();
    }
}
