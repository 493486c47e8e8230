/*
 * Holds horizontal margins in absolute (left/right) and relative (start/end) form, resolving
 * relative values to sides by isRtl.
 */
package unnamed;

public final class MarginState {
    public int left;
    public int right;

    public int explicitLeft;
    public int explicitRight;

    public int start;
    public int end;

    public boolean explicitlyDefined;
    public boolean isRtl;

    /**
     * Integer.MIN_VALUE leaves a side unchanged. With isRtl true, setRelative(8, MIN_VALUE) sets
     * right to 8 and keeps left.
     */
    public final void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        explicitlyDefined = true;
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.left = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.right = end;
            }
        }
    }
}
