/*
 * Reads or updates stateHolder.value by kind: 0 and 1 wrap the stored function in g0.g_2 or h0.i,
 * 2 calls it, 3 to 5 return the value cast, 6 flips the stored Boolean, and any other kind stores
 * Unit.
 */
package compose.lazy

class StateValueGetter(
    val stateHolder: B0.g0_2<Any?>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> g0.g_2(stateHolder.value as (Any?) -> Unit)
        1 -> h0.i(stateHolder.value as (Any?) -> Unit)
        2 -> (stateHolder.value as () -> Any?).invoke() as i0.w_2
        3 -> {
            val state: B0.j1_2<Any?>? = stateHolder
            state?.value as List<*>?
        }
        4 -> stateHolder.value as Boolean
        5 -> stateHolder.value as w0.f_2
        6 -> {
            stateHolder.value = !(stateHolder.value as Boolean)
            Unit
        }
        else -> {
            val unit = Unit
            stateHolder.value = unit
            unit
        }
    }
}
