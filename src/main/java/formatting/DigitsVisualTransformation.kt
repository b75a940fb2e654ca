package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a number's whole part in groups of three, the Turkish way (12500 as 12.500); the text itself keeps no dots. */
object DigitsVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val end = raw.indexOfFirst { !it.isDigit() }.let { if (it < 0) raw.length else it }
        val out = StringBuilder()
        // Where each original offset lands in the shown text.
        val toShown = IntArray(raw.length + 1)
        for (i in raw.indices) {
            if (i in 1 until end && (end - i) % 3 == 0) out.append('.')
            toShown[i] = out.length
            out.append(raw[i])
        }
        toShown[raw.length] = out.length
        val toOriginal = IntArray(out.length + 1)
        var o = 0
        for (t in 0..out.length) {
            while (o < raw.length && toShown[o + 1] <= t) o++
            toOriginal[t] = o
        }
        return TransformedText(AnnotatedString(out.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = toShown[offset.coerceIn(0, raw.length)]
            override fun transformedToOriginal(offset: Int) = toOriginal[offset.coerceIn(0, out.length)]
        })
    }
}
