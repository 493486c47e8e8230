/*
 * Suspendable step that, when run, passes its result to ct0.K, then hands the stored Context and
 * PlayerMode.STOP to q20.d, returning av.g.
 */
package unnamed;

import android.content.Context;

public final class StopServiceAction extends fx0 implements sx {
    public final Context context;

    public StopServiceAction(final Context context, final dg continuation) {
        super(continuation);
        this.context = context;
    }

    @Override
    public final dg a(final dg continuation, final Object value) {
        // Each binding to a continuation yields a new instance that shares only the Context, so g
        // never runs the body on this instance.
        return new StopServiceAction(this.context, continuation);
    }

    @Override
    public final Object g(final Object scope, final Object continuation) {
        return ((StopServiceAction) this.a((dg) continuation, scope)).i(av.g);
    }

    @Override
    public final Object i(final Object result) {
        ct0.K(result);
        q20.d(this.context, PlayerMode.STOP);
        return av.g;
    }
}
