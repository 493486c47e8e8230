/*
 * Builds Handlers whose messages are marked asynchronous, so sync barriers on the looper don't
 * hold them back. From API 28 it calls Handler.createAsync through reflection. Below that it looks
 * up the three-argument constructor whose boolean marks messages async, and uses a plain Handler
 * when that constructor isn't found. The object initializer tries once to build such a handler for
 * the main looper.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an asynchronous handler, falling back to a plain one when that is unavailable.
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val handlerConstructor: Constructor<Handler>
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so the null receiver below is enough to invoke it.
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            val handler = method.invoke(null, looper)
            return handler as Handler
        } else {
            try {
                handlerConstructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }

            // A null callback leaves message handling to the handler itself, and true is the async
            // flag.
            return handlerConstructor.newInstance(looper, null, true)
        }
    }

    init {
        // runCatching turns any exception into null, so a failure here never breaks the object's
        // initialization.
        val mainContext = runCatching {
            MainHandlerContext(createHandler(Looper.getMainLooper()), false)
        }.getOrNull()
    }
}
