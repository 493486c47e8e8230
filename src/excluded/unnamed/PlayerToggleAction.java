/*
 * Suspendable step that, once resumed, passes its incoming result to ct0.K, then calls
 * showResult(false) on the stored controller and finishes with av.g.
 */
package unnamed;

public final class PlayerToggleAction extends fx0 implements sx {
    public final TypeSwitchWrapper controller;

    public PlayerToggleAction(final TypeSwitchWrapper controller, final dg continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final dg a(final dg continuation, final Object value) {
        return new PlayerToggleAction(this.controller, continuation);
    }

    @Override
    public final Object g(final Object scope, final Object continuation) {
        // g binds a fresh copy to the given continuation and runs that copy's body, leaving this
        // instance's own continuation untouched.
        return ((PlayerToggleAction) this.a((dg) continuation, scope)).i(av.g);
    }

    @Override
    public final Object i(final Object result) {
        ct0.K(result);
        this.controller.showResult(false);
        return av.g;
    }
}
