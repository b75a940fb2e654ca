/*
 * Awaits the loader and stores its text before clearing the loading flag, and if the loader
 * throws, neither state changes.
 */
package app.count.ui

import B0.g0_2
import I7.x_2
import pro.elde.app.features.count.CountIntents

class LoadQueryStateContinuation(val loader: suspend () -> String, val textState: g0_2<String?>, val loadingState: g0_2<Boolean?>) : suspend (x_2) -> Unit {
    override suspend fun invoke(p1: x_2) {
        val text = loader()
        val formatter = CountIntents.dateFormatter
        textState.value = text
        loadingState.value = false
    }
}
