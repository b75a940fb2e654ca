// Facade: app.compose.state.Disposable is Compose's DisposableEffectResult under a readable name (the files'
// DisposableEffect results implement it); a fun interface over the real one.
package app.compose.state

fun interface Disposable : androidx.compose.runtime.DisposableEffectResult
