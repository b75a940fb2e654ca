/*
 * Implements a FlowCollector whose emit behaviour is picked by kind, with the three untyped slots
 * holding what that branch captured. Kind 0 sets a flag and passes the event's c to extra.h once a
 * list state holds more than one element. Kind 1 drops values while a predicate holds and forwards
 * everything after its first failure. Kind 2 hands each value to a helper along with a stored
 * context and downstream wrapper. Kind 3 recomputes a boolean state. Any other kind launches a
 * block per value after cancelling and joining the previous one. The two secondary constructors
 * build kinds 3 and 2.
 */
package app.shop.dispatch

import X.B0_2

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is chosen by [kind]; the other slots hold that branch's captured values. */
class ShopFlowCollector(
    val holder: Any?,
    val source: Any?,
    val extra: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds kind 3: check is the state holding the two-argument predicate, target receives each
     * result, and state supplies the predicate's arguments.
     */
    constructor(target: B0.w0_2, state: B0_2, check: androidx.compose.runtime.MutableState<*>) : this(
        holder = check,
        source = target,
        extra = state,
        kind = 3,
    )

    /**
     * Builds kind 2, computing the two helper values from context and downstream once so that
     * every emit reuses them.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        holder = context,
        source = N7.a_2.m(context),
        extra = M7.C_2(downstream, null),
        kind = 2,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as b.a_2
                val size = ((holder as androidx.compose.runtime.MutableState<*>).value as List<*>).size
                // With zero or one element nothing happens, so a single-item list leaves the flag
                // untouched and the event is ignored.
                if (size > 1) {
                    @Suppress("UNCHECKED_CAST")
                    (source as androidx.compose.runtime.MutableState<Any?>).value = true
                    (extra as B0.m0_2).h(event.c)
                }
            }
            1 -> {
                // The BooleanRef is shared across emits; once set it stays true, so every later
                // value skips the predicate.
                val booleanRef = holder as kotlin.jvm.internal.Ref.BooleanRef
                if (booleanRef.element) {
                    @Suppress("UNCHECKED_CAST")
                    (source as FlowCollector<Any?>).emit(value)
                    return
                }
                // Values are dropped until the predicate first fails.
                @Suppress("UNCHECKED_CAST")
                val predicate = extra as suspend (Any?) -> Boolean
                if (predicate.invoke(value)) {
                    return
                }
                // Set before forwarding, so for a predicate x < 3 and values 1, 2, 5, 1 the
                // collector forwards 5 and then 1.
                booleanRef.element = true
                @Suppress("UNCHECKED_CAST")
                (source as FlowCollector<Any?>).emit(value)
            }
            2 -> {
                M7.c_2.a(
                    holder as CoroutineContext,
                    value,
                    source,
                    extra as M7.C_2
                )
            }
            3 -> {
                val key = value as Boolean
                // A false value always stores false without calling the predicate; a true value
                // stores whatever the predicate returns for state.a.I0() and state.d.value.
                val state = extra as B0_2
                (source as B0.w0_2).value = if (key) {
                    @Suppress("UNCHECKED_CAST")
                    val check = (holder as androidx.compose.runtime.MutableState<*>).value as Function2<Any?, Any?, Any?>
                    check.invoke(state.a.I0(), state.d.value) as Boolean
                } else {
                    false
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val jobRef = holder as kotlin.jvm.internal.Ref.ObjectRef<Job?>
                // Because the previous job is joined before the next launch, a block started here
                // never overlaps the one launched for the value before it.
                val previous = jobRef.element
                if (previous != null) {
                    // The running job is cancelled and awaited before the next value is handled.
                    previous.cancel(y0.c_2())
                    previous.join()
                }
                val scope = source as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val block = extra as suspend (Any?) -> Unit
                // The launch is not awaited, so emit returns while the block still runs; its Job
                // is kept in jobRef for the next emit to cancel.
                jobRef.element = scope.launch(start = CoroutineStart.DEFAULT) {
                    block.invoke(value)
                }
            }
        }
    }
}
