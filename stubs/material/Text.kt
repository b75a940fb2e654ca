// Facade: material.Text: Material 3 under made-up names; Text is material3 Text (compiled form, as x0.N4_2.b;
// the AnnotatedString one as x0.N4_2.c). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * The changed and changed1 masks are dropped here, unlike the compiled material3 Text, which reads
 * them to decide whether its call can be skipped.
 */
@JvmName("Text")
fun Text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
) = x0.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, default)

@JvmName("TextAnnotated")
fun Text(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, letterSpacing: Any?, textAlign: TextAlign?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, default: Int
) = x0.N4_2.c(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent,
        onTextLayout, style, composer, changed, default)
