// Facade: x0.N4_2 is Material 3's Text (TextKt) under a short name, in compiled form; b is Text(String),
// c is Text(AnnotatedString). Colours and text units come packed in Long (or as Color/TextUnit from Kotlin);
// the default mask follows material3's Text parameter order. Hands on to androidx.compose.material3.Text.
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object N4_2 {
    @JvmStatic @JvmName("b")
    fun b(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, default)

    @JvmStatic @JvmName("c")
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, letterSpacing: Any?, textAlign: TextAlign?,
        lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        // fontStyle, fontWeight, fontFamily and textDecoration are always null on this path
        // because c takes no such arguments, while material3's Text(AnnotatedString) accepts all
        // four.
        Text(
            text, modifier ?: Modifier, color(color, default.given(2)), textUnit(fontSize, default.given(3)), null, null, null,
            textUnit(letterSpacing, default.given(7)), null, textAlign, textUnit(lineHeight, default.given(10)),
            overflow(overflow, default.given(11)), if (default.given(12)) softWrap else true,
            if (default.given(13)) maxLines else Int.MAX_VALUE, if (default.given(14)) minLines else 1,
            (inlineContent ?: emptyMap<String, InlineTextContent>()) as Map<String, InlineTextContent>,
            (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {}, style ?: LocalTextStyle.current,
        )
    }
}
