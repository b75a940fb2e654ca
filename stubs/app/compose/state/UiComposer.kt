// Facade: app.compose.state.UiComposer is Compose's Composer under another readable name; the most
// derived of B0.s_2 <- app.compose.state.Composer <- UiComposer, and the only one made (B0.s_2.wrap).
package app.compose.state

class UiComposer(real: androidx.compose.runtime.Composer) : Composer(real)
