// Facade: app.compose.state.ComposeRuntime is Compose's runtime helpers under a readable name: updateChangedFlags
// hands on to B0.b_2.B.
package app.compose.state

object ComposeRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = B0.b_2.B(flags)
}
