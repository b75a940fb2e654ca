/*
 * Clears the flag first, then passes that same flag as the fourth slot to loadApplications.
 */
package app.admin.review

import androidx.compose.runtime.MutableState
import app.branches.ui.loadApplications

suspend fun resetFlagCoroutine(
    flag: MutableState<Boolean>,
    sourceA: MutableState<Any?>,
    sourceB: MutableState<Any?>,
    sourceC: MutableState<Any?>,
) {
    flag.value = false
    loadApplications(sourceA, sourceB, sourceC, flag)
}
