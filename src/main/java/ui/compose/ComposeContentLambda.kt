/*
 * Holds the nine values that one composable call needs and, when invoked with a composer, passes
 * them together with that composer and B0.b_2.B(1769473) to I4_2.b.
 */
package ui.compose

import a0.X_2
import app.ui.I4_2
import e0.g0_2

class ComposeContentLambda : kotlin.jvm.internal.Lambda<Unit>, Function2<B0.s_2?, Int, Unit> {

    @JvmField val content: a_2?
    @JvmField val state: N0.r_2?
    @JvmField val slots: x_2?
    @JvmField val providers: g0_2?
    @JvmField val graph: e0.i?
    @JvmField val animation: e0.g_2?
    @JvmField val enabled: X_2?
    @JvmField val onChange: Boolean
    @JvmField val changedFlags: n6.k_2<*, *>?

    constructor(content: a_2?, state: N0.r_2?, slots: x_2?, providers: g0_2?, graph: e0.i?, animation: e0.g_2?, enabled: X_2?, onChange: Boolean, changedFlags: n6.k_2<*, *>?, changed: Int) : super(2) {
        this.content = content
        this.state = state
        this.slots = slots
        this.providers = providers
        this.graph = graph
        this.animation = animation
        this.enabled = enabled
        this.onChange = onChange
        this.changedFlags = changedFlags
    }

    /**
     * The Int argument is ignored, so each call passes the same fixed value to B0.b_2.B whatever
     * the caller supplies; a null composer is passed through as is.
     */
    override fun invoke(composer: B0.s_2?, ignored: Int) {
        I4_2.b(
            this.content,
            this.state,
            this.slots,
            this.providers,
            this.graph,
            this.animation,
            this.enabled,
            this.onChange,
            this.changedFlags,
            composer,
            B0.b_2.B(1769473)
        )
    }
}
