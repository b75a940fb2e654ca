// Facade: coroutines.AppDispatchers is kotlinx.coroutines' Dispatchers under a readable name; io is Dispatchers.IO.
package coroutines

object AppDispatchers {
    @JvmField val io: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
