// Facade: TextAutoSize.StepBased and BasicText(..., autoSize) from Compose foundation 1.8, which the files
// call but 1.7.3 lacks: the largest font size (in steps, from max down to min) whose layout does not
// overflow the available space is measured with the real TextMeasurer, then drawn by the real BasicText.
@file:JvmName("TextAutoSizeFacade")

package androidx.compose.foundation.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextAutoSize private constructor(val minFontSize: TextUnit, val maxFontSize: TextUnit, val stepSize: TextUnit) {
    companion object {
        fun StepBased(minFontSize: TextUnit = 12.sp, maxFontSize: TextUnit = 112.sp, stepSize: TextUnit = 0.25.sp) =
            TextAutoSize(minFontSize, maxFontSize, stepSize)
    }
}

@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    autoSize: TextAutoSize,
) = BasicText(AnnotatedString(text), modifier, style, overflow, softWrap, maxLines, autoSize)

@Composable
fun BasicText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    autoSize: TextAutoSize,
) {
    BoxWithConstraints(modifier) {
        val measurer = rememberTextMeasurer()
        val limits = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        var size = autoSize.maxFontSize.value
        while (size > autoSize.minFontSize.value &&
            measurer.measure(text, style.copy(fontSize = size.sp), overflow, softWrap, maxLines, constraints = limits).hasVisualOverflow
        ) {
            size -= autoSize.stepSize.value
        }
        BasicText(text, Modifier, style.copy(fontSize = maxOf(size, autoSize.minFontSize.value).sp),
            overflow = overflow, softWrap = softWrap, maxLines = maxLines)
    }
}
