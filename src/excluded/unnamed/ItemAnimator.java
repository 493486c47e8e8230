/*
 * Base for RecyclerView item animations: subclasses supply change animations, run the queued work
 * and report whether anything is running, while the shared durations and listener configure them.
 * When an animation finishes, removeAnimatedView hands the holder back through the listener's
 * RecyclerView. It clears the holder's shadow links, removes the view only if it is still tracked
 * as hidden, and then recycles the holder.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator
{
    public long changeDuration;
    public long moveDuration;
    public long addDuration;
    public long removeDuration;

    public ItemAnimatorListener listener;
    public ArrayList pendingAnimations;
    public abstract boolean animateChange(ViewHolder viewHolder, ViewHolder viewHolder2, ItemHolderInfo changeInfo, ItemHolderInfo changeInfo2);

    public abstract void runPendingAnimations();
    public abstract boolean isRunning();

    public abstract void endAnimation(ViewHolder viewHolder);

    public static void finishIfUnused(ViewHolder viewHolder)
    {
        final int flags = viewHolder.flags;
        // A holder is finished only when it is still valid and its flag bit with value 4 is clear;
        // otherwise it is left untouched.
        if (!viewHolder.isInvalid() && (flags & 4) == 0)
        {
            viewHolder.finish();
        }
    }

    // Detaches the animated view from the RecyclerView once its animation is over.
    public final void removeAnimatedView(ViewHolder viewHolder)
    {
        final ItemAnimatorListener listener = this.listener;
        if (listener != null)
        {
            // This stays true unless the view is an attached child that is not marked hidden; only
            // that case keeps the view in place.
            boolean removeView = true;
            viewHolder.setIsRecyclable(true);
            // A holder that shadows another but is not itself shadowed drops that link; the
            // shadowing link is cleared in every case.
            if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null)
            {
                viewHolder.shadowedHolder = null;
            }
            viewHolder.shadowingHolder = null;
            // When flag value 0x10 is set, all view removal is skipped, though the holder was
            // already made recyclable above.
            if ((viewHolder.flags & 0x10) == 0)
            {
                final View itemView = viewHolder.itemView;
                final RecyclerView recyclerView = listener.recyclerView;
                recyclerView.l0();
                final ChildHelper childHelper = recyclerView.f;
                final ServiceBinding window = ((ServiceBinding)childHelper.callback);
                final RecyclerView parent = (RecyclerView) window.target;
                final int indexOfChild = parent.indexOfChild(itemView);
                // With index -1 the view is not a child of the parent, so only its hidden state is
                // cleared before the holder is recycled.
                if (indexOfChild == -1)
                {
                    childHelper.unhideView(itemView);
                }
                else
                {
                    final Bucket hidden = (Bucket)childHelper.bucket;
                    // Only a child whose bit is set in the hidden bucket is removed; its bit, its
                    // hidden state and its child slot are cleared in that order.
                    if (hidden.isSet(indexOfChild)) {
                        hidden.remove(indexOfChild);
                        childHelper.unhideView(itemView);
                        window.removeChildAt(indexOfChild);
                    } else {
                        removeView = false;
                    }
                }
                if (removeView) {
                    final ViewHolder holder = RecyclerView.M(itemView);
                    final Recycler recycler = recyclerView.c;
                    recycler.unscrapView(holder);
                    recycler.recycleViewHolder(holder);
                    if (RecyclerView.B0) {
                        Log.d("RecyclerView", "after removing animated view: " + itemView + ", " + recyclerView);
                    }
                }
                recyclerView.m0(!removeView);
                if (!removeView && viewHolder.isTmpDetached()) {
                    recyclerView.removeDetachedView(itemView, false);
                }
            }
        }
    }
}
