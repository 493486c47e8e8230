/*
 * RecyclerView that, after a real size change, asks its callback owner's level list to recompute
 * item decorations; nothing happens until setCallback has been called.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.VolumeBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RecyclerCallback;
import unnamed.VolumeFragment;

public final class MyRecyclerView extends RecyclerView {
    public RecyclerCallback callback;

    public MyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Calls with an unchanged size are ignored, so decorations are redone only when width or
        // height differ.
        if (w != oldw || h != oldh) {
            if (callback != null) {
                // The level list lays its items out again for the new size.
                VolumeBinding binding = callback.owner.binding;
                binding.rvBtn.invalidateItemDecorations();
            }
        }
    }

    /**
     * The callback must not be null; the Kotlin check throws otherwise.
     */
    public final void setCallback(RecyclerCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
