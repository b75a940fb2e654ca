// Facade: tasks.CoroutineLauncher is kotlinx.coroutines' BuildersKt under a readable name: launch(scope, context,
// block, mask) is launch with its defaults; hands on to I7.A_2.v.
package tasks

object CoroutineLauncher {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int) = I7.A_2.v(scope, context, block, mask)
}
