// Facade: app.state.StateFactory.stateOf is compose-runtime's mutableStateOf under a made-up name;
// app.state.DoubleState(v) is its mutableDoubleStateOf(v).
package app.state

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    @JvmStatic fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}

fun DoubleState(value: Double): MutableDoubleState = mutableDoubleStateOf(value)
