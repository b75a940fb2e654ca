package app.shop

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** An amount's digits shown in groups of three with the Turkish thousands separator (12500 as 12.500); the text stays digits. */
object AmountVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = StringBuilder()
        for ((i, c) in digits.withIndex()) {
            if (i > 0 && (digits.length - i) % 3 == 0) out.append('.')
            out.append(c)
        }
        // Separators before a position: those among the digits left of it.
        fun dots(offset: Int) = (1 until offset).count { (digits.length - it) % 3 == 0 }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + dots(offset)
            override fun transformedToOriginal(offset: Int) = (0..digits.length).last { it + dots(it) <= offset }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
