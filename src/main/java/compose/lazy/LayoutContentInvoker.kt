/*
 * Holds the arguments for a4.x0_2.a and, when invoked, forwards all of them in constructor order,
 * with the composer inserted before the flags; changed is not read.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package compose.lazy

class LayoutContentInvoker(
    val modifier: N0.r_2,
    val componentState: compose.lazy.A_2,
    val scrollState: e0.g0_2,
    val enabled: Boolean,
    val focusable: a0.X_2,
    val secondaryEnabled: Boolean,
    val contentSpec: Y.n_2,
    val density: N0.d_2,
    val slotContent: e0.i,
    val slotSpec: N0.i,
    val slotPolicy: e0.g_2,
    val callback: (Any?) -> Unit,
    val flags: Int,
    val flags2: Int,
    val flags3: Int
) : (B0.s_2, Int) -> Unit {
    /**
     * flags gets its lowest bit set and goes through B0.b_2.B, flags2 goes through B0.b_2.B as is,
     * and flags3 is passed raw.
     */
    override fun invoke(composer: B0.s_2, changed: Int) {
        a4.x0_2.a(
            modifier,
            componentState,
            scrollState,
            enabled,
            focusable,
            secondaryEnabled,
            contentSpec,
            density,
            slotContent,
            slotSpec,
            slotPolicy,
            callback,
            composer,
            B0.b_2.B(flags or 1),
            B0.b_2.B(flags2),
            flags3
        )
    }
}
