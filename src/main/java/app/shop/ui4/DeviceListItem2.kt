/*
 * Draws one LazyColumn item of a device group: the swipeable row for devices[index], with the
 * caller's actions inside it, and a divider below. Each item clips its own background with corners
 * chosen by its index, so the rows from 0 to selectedIndex read as one rounded card.
 */
package app.shop.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Device
import app.shop.ui4.swipeableDevice as DeviceRow

class DeviceListItem2(
    private val devices: List<Device>,
    private val selectedIndex: Int,
    private val onDelete: (Device) -> Unit,
    private val onEdit: (Device) -> Unit,
    private val colors: (Device) -> Unit,
    private val actions: @Composable (Device) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within devices; any other index throws here, before anything is drawn.
        val device = devices[index]
        // Only the first row rounds its top corners and only the row at selectedIndex its bottom ones.
        val topRadius = if (index == 0) 20.dp else 0.dp
        val bottomRadius = if (index == selectedIndex) 20.dp else 0.dp
        Column(
            modifier = Modifier
                .padding(top = if (index == 0) firstItemTopPadding else 0.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = topRadius,
                        topEnd = topRadius,
                        bottomEnd = bottomRadius,
                        bottomStart = bottomRadius,
                    )
                )
                .background(MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            // Each row passes its own device to the same actions composable, so per-device buttons
            // come from one lambda.
            DeviceRow(device, onDelete, onEdit, colors) {
                actions(device)
            }
            // Example with selectedIndex 2: rows 0 and 1 get dividers and square bottoms, and row
            // 2 gets 20dp bottom corners and no divider. A single row with selectedIndex 0 is
            // rounded on all four corners.
            if (index < selectedIndex) {
                HorizontalDivider(
                    Modifier.padding(start = 62.dp),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}
