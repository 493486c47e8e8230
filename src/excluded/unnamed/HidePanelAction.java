package unnamed;

/**
 * Coroutine step that hides the panel's result view.
 */
public final class HidePanelAction extends fx0 implements sx {
    public final TypeSwitchWrapper panel;

    public HidePanelAction(TypeSwitchWrapper panel, dg continuation) {
        super(continuation);
        this.panel = panel;
    }

    @Override
    public final dg a(dg continuation, Object obj) {
        return new HidePanelAction(this.panel, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((HidePanelAction) a((dg) obj2, (yg) obj)).i(av.g);
    }

    @Override
    public final Object i(Object obj) {
        ct0.K(obj);
        // Passing false hides the result through showResult.
        this.panel.showResult(false);
        return av.g;
    }
}
