// Facade: util.collectState(flow) is Compose's StateFlow.collectAsState() called as a plain function; hands on to it.
package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()
