package unnamed;

/**
 * Told by a SteeringWheelView: start when it is pressed, setRate with the knob's offset from the
 * centre (each axis -1..1) while it is held, reset when it is let go.
 */
public interface MarqueeAnimationCallback {
    void start();

    /**
     * (0, 0) is the knob at the centre, which means no movement.
     */
    void setRate(double rateX, double rateY);

    void reset();
}
