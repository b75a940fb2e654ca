package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A brand name set inside a [maxSize] box: one word a line (two at most), in the largest font that fits the
 * box, never smaller than a quarter of [minSize] (BrandLogo's monogram).
 */
@Composable
internal fun AutoSplitText(text: String, minSize: Dp, maxSize: Dp) {
    val lines = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).ifEmpty { listOf("?") }
    val joined = lines.joinToString("\n")
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val boxPx = with(density) { maxSize.toPx() }
    // From a size whose lines fill the box's height, smaller by half a point until the text fits.
    var size = maxSize.value / (lines.size * 1.2f)
    val floor = minSize.value / 4f
    fun style(s: Float) = TextStyle(fontSize = s.sp, lineHeight = (s * 1.1f).sp, fontWeight = FontWeight.Bold)
    while (size > floor) {
        val layout = measurer.measure(joined, style(size), softWrap = false)
        if (layout.size.width <= boxPx && layout.size.height <= boxPx) break
        size -= 0.5f
    }
    Box(Modifier.size(maxSize), contentAlignment = Alignment.Center) {
        Text(
            joined,
            style = style(size.coerceAtLeast(floor)),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.primary,
            softWrap = false,
            maxLines = lines.size,
        )
    }
}
