package app.ui.actions

import app.ui.actions.UpdateResult.Loading
import app.ui.actions.UpdateResult.Available
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After 1.2 s, reverts a loading state that has no progress yet back to available. */
object ResetDownloadTimer {
    suspend fun CoroutineScope.run() {
        delay(1200)
        // Reverts only if nothing else changed the state and no progress has arrived within the
        // wait.
        if (UpdateController.state.value == Loading && UpdateController.progress.value == null) {
            // Clearing the progress timestamp makes the next download start timing from scratch.
            UpdateController.lastProgressAt = 0L
            UpdateController.state.value = Available
        }
    }
}
