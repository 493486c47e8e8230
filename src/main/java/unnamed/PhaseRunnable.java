package unnamed;

/**
 * While the steering wheel is held, moves the circle hole every frame: phase 0 along x by
 * startTime pixels, phase 1 along y by endTime pixels, kept inside the view.
 */
public final class PhaseRunnable implements Runnable {
    public static final long FRAME_MILLIS = 16L;
    public final CircleLayout layout;
    public final int phase;

    public PhaseRunnable(CircleLayout layout, int phase) {
        this.layout = layout;
        this.phase = phase;
    }

    @Override
    public void run() {
        CircleLayout circle = layout;
        int width = circle.host.getViewWidth();
        int height = circle.host.getViewHeight();
        if (phase == 0) {
            circle.clampPosition(circle.centerX + circle.startTime, circle.centerY, width, height);
        } else {
            circle.clampPosition(circle.centerX, circle.centerY + circle.endTime, width, height);
        }
        SweepMarqueeRenderer renderer = circle.host.renderer;
        renderer.rebuildPaths(renderer.direction);
        circle.handler.postDelayed(this, FRAME_MILLIS);
    }
}
