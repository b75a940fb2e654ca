/*
 * Stores a coroutine context as a left-leaning chain in which each node pairs one element with the
 * context to its left: another node, a lone element or EmptyContext. Lookups walk from the newest
 * element leftward, and fold runs the other way so the oldest element is applied first. minusKey
 * rebuilds only the nodes above a removed element. Equality compares element counts and then
 * membership, so the same elements in a different order compare equal.
 */
package app.coroutine2

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Adding EmptyContext, checked by identity, returns this node unchanged; anything else goes
     * through the interface's default plus.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else super.plus(context)

    /**
     * Loops instead of recursing; once left is no longer a node, the lookup is delegated to it,
     * and EmptyContext answers null.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            cur.left.let {
                if (it !is CombinedContext) return it[key]
                cur = it
            }
        }
    }

    /**
     * Recurses into left first, so for a chain built as A then B the operation sees A before B.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity here means nothing was removed further left, so this node is reused instead
            // of copied.
            newLeft === left -> this
            // When only this node's element survives, it is returned alone instead of being paired
            // with an empty left.
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // True when this context holds exactly the given element under its key.
    internal operator fun contains(element: CoroutineContext.Element): Boolean =
        this[element.key] == element

    // Checks every element of the given context, ending with its innermost left element.
    internal fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Starts at 2 because the innermost node counts its own element plus its non-node left; for
     * [A, B, C] the loop steps once and returns 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    /**
     * Summing is order-independent, which matches equals: [A, B] and [B, A] both hash to A + B.
     */
    public override fun hashCode(): Int = left.hashCode() + element.hashCode()

    public override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else
            ("$acc" + ", " + "$element")
        } + "]"
}
