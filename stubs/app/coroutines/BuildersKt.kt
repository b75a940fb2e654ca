// Facade: app.coroutines.BuildersKt is kotlinx.coroutines' BuildersKt as the compiled-form Java calls it: launch(scope,
// context, block, mask) is launch with its defaults; hands on to I7.A_2.v (as CoroutineLauncher does).
package app.coroutines

object BuildersKt {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int) = I7.A_2.v(scope, context, block, mask)
}
