package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;

import kx.com.app.equalizer.EQService;

/**
 * Starts the older screens' EQService and binds it, as ServiceConnector does for EQService1: the
 * connection is kept under its wrapper context, which the returned token unbinds.
 */
public final class ServiceBinder {
    /** null when the service cannot be bound. */
    public static ServiceToken bind(Activity activity, ServiceConnection connection) {
        // A child activity binds through its parent, so the binding is made on the outer activity.
        ContextWrapper context = new ContextWrapper(activity.getParent() != null ? activity.getParent() : activity);
        try {
            // Flags 0 do not create the service, so it is started first. Started this way, it
            // keeps running after the unbind.
            context.startService(new Intent(context, EQService.class));
            if (context.bindService(new Intent(context, EQService.class), connection, 0)) {
                // Registered only when the bind succeeded, because the token finds the connection
                // by this wrapper.
                ConnectionRegistry.connections.put(context, connection);
                return new ServiceToken(context);
            }
        } catch (RuntimeException e) {
            LogUtils.error(e);
        }
        return null;
    }

    public static void unbind(ServiceToken token) {
        token.unbind();
    }
}
