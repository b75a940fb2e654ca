package app.pipeline

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A source of values as collectJob reads it: as a flow. */
interface DataSourceFlow {
    fun asFlow(): Flow<Any>
}

/**
 * Gathers each collected value into [results] and publishes a copy of them to [state], so the state changes with
 * every value; kind 2 is the one collectJob builds.
 */
class ListCollector(private val kind: Int, private val results: ArrayList<Any>, private val state: MutableState<ArrayList<Any>>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        results.add(value)
        state.value = ArrayList(results)
    }
}
