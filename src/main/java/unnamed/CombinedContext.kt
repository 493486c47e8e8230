/*
 * Holds a coroutine context as a left-leaning chain: each node pairs its newest element with the
 * context built before it. Lookups walk from newest to oldest, so a newer element shadows an older
 * one with the same key. fold visits elements oldest first. minusKey reuses the older part of the
 * chain and rebuilds only the nodes after the removed element.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    left: CoroutineContext,
    element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    @JvmField
    val left: CoroutineContext = left
    @JvmField
    val element: CoroutineContext.Element = element

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val r1 = cur.element[key]
            // The first match found while walking leftward wins.
            if (r1 != null) return r1 as? E
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Sizes start at 2 because the last node carries two elements. For example, (A+B)+C has
        // two nodes and size 3.
        var size1 = 2
        var cur: CombinedContext? = other
        while (true) {
            val n = cur!!.left
            cur = n as? CombinedContext ?: break
            size1++
        }
        var size2 = 2
        var cur1: CombinedContext? = this
        while (true) {
            val n1 = cur1!!.left
            cur1 = n1 as? CombinedContext
            if (cur1 == null) break
            size2++
        }
        if (size2 != size1) return false
        // Same size: equal when every element of this chain is found in the other one.
        var cur2 = this
        while (true) {
            val e1 = cur2.element
            // Comparison is by key lookup, so the same elements added in a different order still
            // count as equal.
            if (other[e1.key] != e1) return false
            val next = cur2.left
            if (next !is CombinedContext) {
                val e2 = next as CoroutineContext.Element
                return other[e2.key] == e2
            }
            cur2 = next
        }
    }

    override fun hashCode(): Int {
        // Element hashes are added up along the chain, so order doesn't change the sum, which
        // agrees with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When the newest element has the key, dropping it leaves exactly the older chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Only this element remains, so the node collapses to it.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String {
        // Elements are joined oldest first, for example "[A, B]".
        return "[" + fold("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" } +
                "]"
    }
}
