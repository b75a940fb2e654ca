/*
 * Lays out full-screen dialog content as a LazyColumn that fills the available space, with 16 dp
 * padding and 8 dp gaps between items. The items come from a DeviceCostListContent built from this
 * object's own arguments.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FullScreenDialogContent2(
    private val expanded: Boolean,
    private val devices: List<*>,
    private val costs: List<*>,
    private val actions: ReportLine?,
    private val deviceCount: Int,
    private val costCount: Int,
    private val visibleState: MutableState<*>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val contentPadding = PaddingValues(16.dp)
        val arrangement = Arrangement.spacedBy(8.dp)
        // The list content is rebuilt only when one of these keys changes by equals, and is
        // otherwise reused across recompositions; visibleState is not a key, so a different state
        // object alone keeps the earlier instance.
        val content = remember(expanded, devices, costs, actions, deviceCount, costCount) {
            DeviceCostListContent(deviceCount, costCount, expanded, actions, devices, visibleState, costs)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
            content = content,
        )
    }
}
