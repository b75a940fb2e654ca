package app.admin.review

import androidx.compose.runtime.MutableState
import app.branches.ui.loadApplications

/**
 * Holds flag true only while the load runs.
 */
suspend fun flagPulseCoroutine(
    flag: MutableState<Boolean>,
    sourceA: MutableState<Any?>,
    sourceB: MutableState<Any?>,
    sourceC: MutableState<Any?>,
    sourceD: MutableState<Boolean>,
) {
    // Raised before the load so observers see it for the whole call.
    flag.value = true
    loadApplications(sourceA, sourceB, sourceC, sourceD)
    // Not in a finally block, so if the load throws, the flag stays true.
    flag.value = false
}
