/*
 * Stores the arguments for one of three composable calls and replays them when invoked with a
 * composer. The first constructor takes an explicit kind for the a4.w0_2 calls, and the second
 * always sets kind 2 for x0.E3_2.b. The fields are loosely typed so that both constructors can
 * share them. invoke casts each field back to the types its branch expects, so the stored values
 * must match the kind or a ClassCastException follows. The changed argument is not read.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package compose.lazy

class ContentInvoker : (B0.s_2, Int) -> Unit {
    val kind: Int
    val modifier: N0.r_2
    /**
     * Holds a compose.lazy.A_2 for kinds 0 and 1, or a function returning the state for kind 2.
     */
    val componentState: Any?
    val scrollState: e0.g0_2
    val contentSpec: Any?
    val callback: Any?
    val behavior: Any?
    val enabled: Boolean
    val slotContent: Any?
    val slotSpec: Function<*>
    val flags: Int
    val flags2: Int

    /**
     * kind should be 0 or 1 here, because any other value reaches the else branch, whose casts
     * expect the second constructor's types.
     */
    constructor(
        modifier: N0.r_2,
        componentState: compose.lazy.A_2,
        scrollState: e0.g0_2,
        contentSpec: Any?,
        callback: Any?,
        behavior: a0.X_2,
        enabled: Boolean,
        slotContent: Y.n_2,
        slotSpec: (Any?) -> Unit,
        flags: Int,
        flags2: Int,
        kind: Int
    ) {
        this.kind = kind
        this.modifier = modifier
        this.componentState = componentState
        this.scrollState = scrollState
        this.contentSpec = contentSpec
        this.callback = callback
        this.behavior = behavior
        this.enabled = enabled
        this.slotContent = slotContent
        this.slotSpec = slotSpec
        this.flags = flags
        this.flags2 = flags2
    }

    constructor(
        componentState: () -> Any?,
        modifier: N0.r_2,
        enabled: Boolean,
        contentSpec: U0.L_2,
        callback: x0.I_2,
        behavior: x0.N_2,
        slotContent: Y.w_2,
        scrollState: e0.g0_2,
        slotSpec: (Any?, Any?, Any?) -> Unit,
        flags: Int,
        flags2: Int
    ) {
        // Fixed at 2; any value outside 0 and 1 selects the x0.E3_2.b branch.
        this.kind = 2
        this.componentState = componentState
        this.modifier = modifier
        this.enabled = enabled
        this.contentSpec = contentSpec
        this.callback = callback
        this.behavior = behavior
        this.slotContent = slotContent
        this.scrollState = scrollState
        this.slotSpec = slotSpec
        this.flags = flags
        this.flags2 = flags2
    }

    override fun invoke(composer: B0.s_2, changed: Int) {
        when (kind) {
            0 -> {
                val state = componentState as compose.lazy.A_2
                val spec = contentSpec as e0.i
                val handler = callback as N0.d_2
                val behaviorValue = behavior as a0.X_2
                val slot = slotContent as Y.n_2
                val content = slotSpec as (Any?) -> Unit
                // The lowest bit of flags is forced on before the value goes through B0.b_2.B,
                // while flags2 is passed on unchanged.
                val updatedFlags = B0.b_2.B(flags or 1)
                val defaultFlags = flags2
                a4.w0_2.a(
                    modifier,
                    state,
                    scrollState,
                    spec,
                    handler,
                    behaviorValue,
                    enabled,
                    slot,
                    content,
                    composer,
                    updatedFlags,
                    defaultFlags
                )
            }
            // Same argument order as kind 0, but contentSpec must be an e0.g_2 and callback an
            // N0.i, and a4.w0_2.c is called instead.
            1 -> {
                val state = componentState as compose.lazy.A_2
                val spec = contentSpec as e0.g_2
                val handler = callback as N0.i
                val behaviorValue = behavior as a0.X_2
                val slot = slotContent as Y.n_2
                val content = slotSpec as (Any?) -> Unit
                val updatedFlags = B0.b_2.B(flags or 1)
                val defaultFlags = flags2
                a4.w0_2.c(
                    modifier,
                    state,
                    scrollState,
                    spec,
                    handler,
                    behaviorValue,
                    enabled,
                    slot,
                    content,
                    composer,
                    updatedFlags,
                    defaultFlags
                )
            }
            else -> {
                // componentState is a function here and is passed on without being called.
                val state = componentState as () -> Any?
                val spec = contentSpec as U0.L_2
                val handler = callback as x0.I_2
                val behaviorValue = behavior as x0.N_2
                val slot = slotContent as Y.w_2
                val content = slotSpec as (Any?, Any?, Any?) -> Unit
                val updatedFlags = B0.b_2.B(flags or 1)
                val defaultFlags = flags2
                // Unlike the other branches, the state comes first and modifier second, enabled is
                // third, and scrollState follows slot.
                x0.E3_2.b(
                    state,
                    modifier,
                    enabled,
                    spec,
                    handler,
                    behaviorValue,
                    slot,
                    scrollState,
                    content,
                    composer,
                    updatedFlags,
                    defaultFlags
                )
            }
        }
    }
}
