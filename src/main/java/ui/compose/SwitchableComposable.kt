/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. The constructor used fixes variant, 0 for I4_2.a and 1 for J4_2.a, and content is
 * stored as Any? and cast back to a_2 or c_2 to match. Both paths pass changed with its lowest bit
 * set, and defaults unchanged, through B0.b_2.B.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package ui.compose

import a0.X_2
import app.ui.I4_2
import app.ui.J4_2
import e0.g0_2

class SwitchableComposable : kotlin.jvm.internal.Lambda<Unit>, Function2<B0.s_2?, Int, Unit> {

    /**
     * Set only by a constructor and read by invoke to pick the call; no value other than 0 or 1 is
     * ever assigned.
     */
    @JvmField val variant: Int
    @JvmField val state: N0.r_2?
    @JvmField val slots: x_2?
    @JvmField val content: Any?
    @JvmField val providers: g0_2?
    @JvmField val enabled: X_2?
    @JvmField val onChange: Boolean
    @JvmField val behavior: Y.n_2?
    @JvmField val graph: e0.i?
    @JvmField val animation: e0.g_2?
    @JvmField val changedFlags: n6.k_2<*, *>?
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Parameter order differs from the other constructor: here content comes first, and graph and
     * animation come before enabled.
     */
    constructor(content: a_2?, state: N0.r_2?, slots: x_2?, providers: g0_2?, graph: e0.i?, animation: e0.g_2?, enabled: X_2?, onChange: Boolean, behavior: Y.n_2?, changedFlags: n6.k_2<*, *>?, changed: Int, defaults: Int) : super(2) {
        this.variant = 0
        this.content = content
        this.state = state
        this.slots = slots
        this.providers = providers
        this.graph = graph
        this.animation = animation
        this.enabled = enabled
        this.onChange = onChange
        this.behavior = behavior
        this.changedFlags = changedFlags
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Sets variant to 1; the argument types at a call site, starting with N0.r_2 rather than a_2,
     * decide which constructor runs.
     */
    constructor(state: N0.r_2?, slots: x_2?, content: c_2?, providers: g0_2?, enabled: X_2?, onChange: Boolean, behavior: Y.n_2?, graph: e0.i?, animation: e0.g_2?, changedFlags: n6.k_2<*, *>?, changed: Int, defaults: Int) : super(2) {
        this.variant = 1
        this.state = state
        this.slots = slots
        this.content = content
        this.providers = providers
        this.enabled = enabled
        this.onChange = onChange
        this.behavior = behavior
        this.graph = graph
        this.animation = animation
        this.changedFlags = changedFlags
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The Int argument is ignored; the stored changed and defaults are used instead.
     */
    override fun invoke(composer: B0.s_2?, ignored: Int) {
        when (this.variant) {
            0 -> {
                // Example: a changed of 6 becomes 7, and an already odd 7 stays 7, before B0.b_2.B
                // sees it.
                I4_2.a(
                    this.content as a_2?,
                    this.state,
                    this.slots,
                    this.providers,
                    this.graph,
                    this.animation,
                    this.enabled,
                    this.onChange,
                    this.behavior,
                    this.changedFlags,
                    composer,
                    B0.b_2.B(this.changed or 1),
                    B0.b_2.B(this.defaults)
                )
            }
            else -> {
                J4_2.a(
                    this.state,
                    this.slots,
                    this.content as c_2?,
                    this.providers,
                    this.enabled,
                    this.onChange,
                    this.behavior,
                    this.graph,
                    this.animation,
                    this.changedFlags,
                    composer,
                    B0.b_2.B(this.changed or 1),
                    B0.b_2.B(this.defaults)
                )
            }
        }
    }
}
