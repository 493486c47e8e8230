/*
 * Uses the same three-state machine as the plain run-block step, but builds on Link with an
 * explicit context. The constructor takes block before receiver.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class RunBlockInContextCoroutine(completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: (Any?, Any?) -> Any?,
    @JvmField val receiver: Continuation<Any?>) : Link<Any?>(completion, context) {
    @JvmField
    var label = 0

    // First call runs the block; the following resumption hands back its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed result is rethrown here, before the block starts.
                result.getOrThrow()
                // This object is passed as the block's continuation, so the block's result comes
                // back through label 1.
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
