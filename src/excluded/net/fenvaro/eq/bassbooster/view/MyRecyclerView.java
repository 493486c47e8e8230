package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.FragmentVolumeBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResizeHandler;
import unnamed.ServiceBinding;
import unnamed.SizeChangeCallback;
import unnamed.VolumeFragment;

public final class MyRecyclerView extends RecyclerView {
    public SizeChangeCallback callback;

    public MyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Acts only on a real size change. The callback's owner must be a VolumeFragment, or the
        // cast throws.
        if (i != i3 || i2 != i4) {
            if (callback != null) {
                // Hands a ResizeHandler to the fragment's volumeItemLv list.
                FragmentVolumeBinding binding = ((VolumeFragment) ((ServiceBinding) callback).owner).binding;
                ((MyRecyclerView) binding.volumeItemLv).i(new ResizeHandler());
            }
        }
    }

    public final void setCallback(SizeChangeCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
