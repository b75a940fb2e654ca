// Facade: app.coroutine.CoroutineLauncher is kotlinx.coroutines' DelayKt under a readable name; delay hands on to the real delay.
package app.coroutine

object CoroutineLauncher {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
