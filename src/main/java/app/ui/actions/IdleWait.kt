package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/** Runs an update check and ignores its result. */
object IdleWait {
    /**
     * Only the side effects of the check matter here; its result is dropped.
     */
    suspend fun CoroutineScope.run() {
        UpdateController.check()
    }

    /** The check as a coroutine body (the lifecycle observer launches it on the app's return to the foreground). */
    operator fun invoke(kind: Int): suspend CoroutineScope.() -> Unit = { run() }
}
