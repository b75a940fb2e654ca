// Facade: app.compose.state.Disposable is Compose's DisposableEffectResult under a readable name, with R8's name of its
// member: the files' DisposableEffect results implement run() (dispose hands on to it); a fun interface over the real one.
package app.compose.state

fun interface Disposable : androidx.compose.runtime.DisposableEffectResult {
    fun run()
    override fun dispose() = run()
}
