/*
 * Supplies a lifecycle object, a state registry and a model store for one owner, creating the
 * lifecycle and StateRegistryController together on first use by any getter.
 */
package unnamed;

public final class ViewLifecycleHolder implements LifecycleProvider, SessionHolder, ModelStoreOwner {
    public final ModelStore viewModelStore;
    public androidx.lifecycle.a lifecycle = null;
    public StateRegistryController stateController = null;

    public ViewLifecycleHolder(ModelStore provider) {
        this.viewModelStore = provider;
    }

    /**
     * Does not call initialize, so lifecycle is null here until a getter or initialize has run.
     */
    public final void handleLifecycleEvent(LifecycleEvent event) {
        lifecycle.d(event);
    }

    public final void initialize() {
        if (lifecycle == null) {
            lifecycle = new androidx.lifecycle.a(this);
            stateController = new StateRegistryController(this);
        }
    }

    @Override
    public final StateRegistry getStateRegistry() {
        initialize();
        return (StateRegistry) stateController.registry;
    }

    @Override
    public final ModelStore getModelStore() {
        initialize();
        return viewModelStore;
    }

    @Override
    public final androidx.lifecycle.a getLifecycle() {
        initialize();
        return lifecycle;
    }
}
