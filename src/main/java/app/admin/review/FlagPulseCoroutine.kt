/*
 * Raises a boolean flag, awaits loadApplications with four state slots, then lowers the flag. The
 * class wraps that same sequence as a suspend block that can be launched on a coroutine scope.
 */
package app.admin.review

import androidx.compose.runtime.MutableState
import app.branches.ui.loadApplications

suspend fun flagPulseCoroutine(
    flag: MutableState<Boolean>,
    sourceA: MutableState<Any?>,
    sourceB: MutableState<Any?>,
    sourceC: MutableState<Any?>,
    sourceD: MutableState<Boolean>,
) {
    flag.value = true
    loadApplications(sourceA, sourceB, sourceC, sourceD)
    // This line runs only after loadApplications returns, so the flag stays true for the whole
    // load.
    flag.value = false
}

/** The compiled callers' form of [flagPulseCoroutine] (ShopActionRunner kind 7): a launchable block; [completion] is unused. */
class FlagPulseCoroutine(
    private val flag: MutableState<Boolean>,
    private val sourceA: MutableState<Any?>,
    private val sourceB: MutableState<Any?>,
    private val sourceC: MutableState<Any?>,
    private val sourceD: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = flagPulseCoroutine(flag, sourceA, sourceB, sourceC, sourceD)
}
