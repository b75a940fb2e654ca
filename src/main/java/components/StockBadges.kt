package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pro.elde.app.features.belrotix.ShopLabel

/** A stock row's labels as chips; [limit] of them at most (0: all). */
@Composable
fun ChannelBadges(labels: List<ShopLabel>, limit: Int) {
    if (labels.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        (if (limit > 0) labels.take(limit) else labels).forEach { StatusBadge(it.name) }
    }
}

/** A figure in [size] sp that shrinks (down to [minScale] of it) to fit its width on one line. */
@Composable
fun ValueText(text: String, color: Color, size: Float, weight: FontWeight, minScale: Float = 1f) {
    BasicText(
        text,
        Modifier,
        style = MaterialTheme.typography.headlineSmall.merge(TextStyle(color = color, fontWeight = weight)),
        softWrap = false,
        maxLines = 1,
        autoSize = TextAutoSize.StepBased((size * minScale).sp, size.sp, 0.5.sp),
    )
}
