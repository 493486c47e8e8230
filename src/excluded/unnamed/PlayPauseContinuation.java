/*
 * Coroutine body that sends the play/pause player command to the stored context and completes with
 * Unit.
 */
package unnamed;

import android.content.Context;

public final class PlayPauseContinuation extends ContinuationImpl implements Function2 {

	public final Context context;

	public PlayPauseContinuation(Context context, Continuation completion) {
		super(completion);
		this.context = context;
	}

	@Override
	public final Continuation create(Continuation completion, Object value) {
		return new PlayPauseContinuation(context, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		// invoke builds a fresh instance bound to the caller's completion and runs its body at
		// once instead of suspending, then returns Unit.
		PlayPauseContinuation continuation = (PlayPauseContinuation) create((Continuation) completion, coroutineScope);
		Unit unit = Unit.g;
		continuation.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		EqPersistence.throwOnFailure(result);
		PlayerAction action = PlayerAction.PLAY_PAUSE;
		CommonUtils.sendCommand(context, action);
		return Unit.g;
	}
}
