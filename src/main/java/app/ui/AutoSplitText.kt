package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A brand name set inside a [maxSize] box: one word a line, the font as large as the longest line and the
 * line count allow, never smaller than a quarter of [minSize] (BrandLogo's monogram).
 */
@Composable
internal fun AutoSplitText(text: String, minSize: Dp, maxSize: Dp) {
    val lines = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).ifEmpty { listOf("?") }
    val longest = lines.maxOf { it.length }.coerceAtLeast(1)
    // A glyph is about 0.6 em wide and a line about 1.2 em high.
    val byWidth = maxSize.value / (longest * 0.6f)
    val byHeight = maxSize.value / (lines.size * 1.2f)
    val size = minOf(byWidth, byHeight).coerceAtLeast(minSize.value / 4f)
    Box(Modifier.size(maxSize), contentAlignment = Alignment.Center) {
        Text(
            lines.joinToString("\n"),
            fontSize = size.sp,
            lineHeight = (size * 1.1f).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.primary,
            maxLines = lines.size,
        )
    }
}
