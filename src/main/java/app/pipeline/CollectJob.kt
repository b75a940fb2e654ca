/*
 * Collects the source's flow into a ListCollector given a new empty list and the state, returning
 * once the flow completes.
 */
package app.pipeline

import androidx.compose.runtime.MutableState

suspend fun collectJob(flow: DataSourceFlow, state: MutableState<ArrayList<Any>>) {
    val results = ArrayList<Any>()
    flow.asFlow().collect(ListCollector(2, results, state))
}
