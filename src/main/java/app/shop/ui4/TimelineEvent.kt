/*
 * One dated entry in a device's history timeline; detail and delta may be null.
 */
package app.shop.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.datetime.Instant as Timestamp

data class TimelineEvent(
    val at: Timestamp,
    val icon: ImageVector,
    val title: String,
    val detail: String?,
    val tint: Color,
    val delta: Double?
)
