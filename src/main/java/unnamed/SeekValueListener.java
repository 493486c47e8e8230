package unnamed;

/** Told of each whole-step change of a MarqueeSeekBarView. */
public interface SeekValueListener {
    /**
     * progress is the new whole-step value.
     */
    void onProgressChanged(int progress);
}
