/*
 * Builds a new object on every create call from the context held by the container: kind 0 yields a
 * ContextResource, any other kind a ContextService. The container's contextHolder must be a
 * ContextHolder.
 */
package unnamed;

public final class ProviderFactory implements FactoryInterface {
    public final int kind;
    public final ServiceContainer container;

    public ProviderFactory(ServiceContainer serviceContainer, int i) {
        this.kind = i;
        this.container = serviceContainer;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0: {
                return new ContextResource(((ContextHolder) this.container.contextHolder).context);
            }
            default: {
                return new ContextService(((ContextHolder) this.container.contextHolder).context);
            }
        }
    }
}
