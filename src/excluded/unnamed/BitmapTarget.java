package unnamed;

import android.graphics.Bitmap;

public final class BitmapTarget extends Unit {
    // The loaded bitmap is ignored.
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Passes the int straight to Unit, which defines what it means.
     */
    public BitmapTarget(int i) {
        super(i);
    }
}
