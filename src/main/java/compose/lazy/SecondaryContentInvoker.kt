/*
 * Replays a stored call to one of two a4.w0_2 functions when invoked with a composer. Kind 0 calls
 * b with slotContent as an e0.i and slotSpec as an N0.d_2, and any other kind calls d with an
 * e0.g_2 and an N0.i. The casts fail if the stored values do not match the kind. Both branches
 * pass B0.b_2.B(1) as the flag value and ignore changed.
 */
package compose.lazy

class SecondaryContentInvoker(
    val modifier: N0.r_2,
    val componentState: compose.lazy.A_2,
    val scrollState: e0.g0_2,
    val slotContent: Any?,
    val slotSpec: Any?,
    val callback: a0.X_2,
    val enabled: Boolean,
    val content: (Any?) -> Unit,
    flags: Int,
    val kind: Int
) : (B0.s_2, Int) -> Unit {
    override fun invoke(composer: B0.s_2, changed: Int) {
        when (kind) {
            0 -> {
                val spec = slotContent as e0.i
                val handler = slotSpec as N0.d_2
                val updatedFlags = B0.b_2.B(1)
                a4.w0_2.b(
                    modifier,
                    componentState,
                    scrollState,
                    spec,
                    handler,
                    callback,
                    enabled,
                    content,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                // Any kind other than 0 lands here, not only kind 1.
                val spec = slotContent as e0.g_2
                val handler = slotSpec as N0.i
                val updatedFlags = B0.b_2.B(1)
                a4.w0_2.d(
                    modifier,
                    componentState,
                    scrollState,
                    spec,
                    handler,
                    callback,
                    enabled,
                    content,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
