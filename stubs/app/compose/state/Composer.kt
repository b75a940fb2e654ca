// Facade: app.compose.state.Composer is Compose's Composer under a readable name; it is B0.s_2 (the one
// Composer type, handing every member on to androidx.compose.runtime.Composer) under the name Java imports.
package app.compose.state

open class Composer(real: androidx.compose.runtime.Composer) : B0.s_2(real)
