/*
 * Runs one of two deferred RecyclerView jobs chosen by type: type 0 may request or trigger layout,
 * while any other type starts the item animator's pending animations and then clears a recycler
 * flag. Removals start immediately, moves and changes wait for the removal duration when removals
 * were pending, and additions wait for removals plus the longer of the move and change durations.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerTask implements Runnable {
	public final int type;
	public final RecyclerView recyclerView;

	public RecyclerTask(RecyclerView recyclerView, int type) {
		this.type=type;
		this.recyclerView=recyclerView;
	}

	@Override
	public final void run() {
		RecyclerView recyclerView = this.recyclerView;
		switch (type) {
			case 0:
				// Acts only when u is set and no layout is already requested; otherwise this job
				// does nothing.
				if (recyclerView.u && !recyclerView.isLayoutRequested()) {
					if (!recyclerView.s) {
						recyclerView.requestLayout();
					}
					else if (recyclerView.x) {
						recyclerView.w = true;
					}
					else {
						recyclerView.p();
					}
				}
				break;
			default: {
				ItemAnimator itemAnimator = recyclerView.M;
				if (itemAnimator != null) {
					DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
					ArrayList removals = defaultItemAnimator.h;
					boolean removalsEmpty = removals.isEmpty();
					ArrayList moves = defaultItemAnimator.j;
					boolean movesEmpty = moves.isEmpty();
					ArrayList changes = defaultItemAnimator.k;
					boolean changesEmpty = changes.isEmpty();
					ArrayList additions = defaultItemAnimator.i;
					boolean additionsEmpty = additions.isEmpty();
					// Emptiness is captured before any list is cleared, because the later delay
					// choices depend on which kinds were pending at the start.
					if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
						int size = removals.size();
						int index = 0;
						long removeDuration;
						// Each removal fades its view to alpha 0 over the duration read from d,
						// and its holder is added to q.
						while (true) {
							removeDuration = defaultItemAnimator.d;
							if (index >= size) {
								break;
							}
							ViewHolder holder = (ViewHolder) removals.get(index);
							index++;
							View view = holder.a;
							ViewPropertyAnimator animate = view.animate();
							defaultItemAnimator.q.add(holder);
							animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(defaultItemAnimator, holder, animate, view)).start();
						}
						removals.clear();
						if (!movesEmpty) {
							// Moves are copied into a batch registered in m before the pending
							// list is cleared, so the runnable keeps its own items.
							ArrayList moveList = new ArrayList<>();
							moveList.addAll(moves);
							defaultItemAnimator.m.add(moveList);
							moves.clear();
							PendingAnimationsRunnable runnable = new PendingAnimationsRunnable(defaultItemAnimator, moveList, 0);
							// With removals pending, the batch is posted on the first move's view
							// to start after the removal duration; otherwise it runs at once.
							if (!removalsEmpty) {
								View view = ((MoveInfo) moveList.get(0)).a.a;
								WeakHashMap animatorMap = ViewCompat.a;
								view.postOnAnimationDelayed(runnable, removeDuration);
							}
							else {
								runnable.run();
							}
						}
						if (!changesEmpty) {
							ArrayList changeList = new ArrayList<>();
							changeList.addAll(changes);
							defaultItemAnimator.n.add(changeList);
							changes.clear();
							PendingAnimationsRunnable runnable2 = new PendingAnimationsRunnable(defaultItemAnimator, changeList, 1);
							if (!removalsEmpty) {
								View view = ((ChangeInfo) changeList.get(0)).a.a;
								WeakHashMap animatorMap = ViewCompat.a;
								view.postOnAnimationDelayed(runnable2, removeDuration);
							}
							else {
								runnable2.run();
							}
						}
						if (!additionsEmpty) {
							ArrayList additionList = new ArrayList<>();
							additionList.addAll(additions);
							defaultItemAnimator.l.add(additionList);
							additions.clear();
							PendingAnimationsRunnable runnable3 = new PendingAnimationsRunnable(defaultItemAnimator, additionList, 2);
							// Example: removals lasting 120, moves with e = 250 and changes with f
							// = 300 give a delay of max(250, 300) + 120 = 420 ms; with only moves
							// pending the delay is 250.
							if (!removalsEmpty || !movesEmpty || !changesEmpty) {
								long removeDelay = removalsEmpty ? 0L : removeDuration;
								long totalDelay = Math.max(!movesEmpty ? defaultItemAnimator.e : 0L, !changesEmpty ? defaultItemAnimator.f : 0L) + removeDelay;
								View view = ((ViewHolder) additionList.get(0)).a;
								WeakHashMap animatorMap = ViewCompat.a;
								view.postOnAnimationDelayed(runnable3, totalDelay);
							}
							else {
								runnable3.run();
							}
						}
					}
				}
				// n0 is cleared whether or not an animator exists or anything was pending.
				recyclerView.n0 = false;
				break;
			}
		}
	}
}
