/*
 * Creates Android Handlers whose messages are marked asynchronous, so synchronization barriers on
 * the looper do not hold them back. On API 28 and above it delegates to HandlerApi28. Below that
 * it reaches the hidden (Looper, Callback, boolean) constructor by reflection.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class AsyncHandler extends EqPersistence {

    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public AsyncHandler() {
        Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            // Hidden constructor taking the "async" flag
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            // If that constructor is unavailable or throws, a normal synchronous Handler is
            // returned instead of failing.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
