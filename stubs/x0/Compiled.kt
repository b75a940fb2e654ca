// Helpers of the Material 3 facades (x0, material, widgets: the same functions under several names): run a
// real composable with the composer the compiled-form code gives; the compiled-form shapes of Text, Icon,
// the buttons, HorizontalDivider and CircularProgressIndicator that those names share; and the values they
// pass: colours and text units packed in Long (or Int 0) from compiled code, or Color, TextUnit, Dp and plain
// numbers from Kotlin. Default masks follow the real functions' parameter order.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ComposeCompilerApi::class)

package x0

import B0.s_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Runs [f] as a real composable in the caller's composition. */
internal fun compose(composer: Composer, f: @Composable () -> Unit) = (f as (Composer, Int) -> Unit)(composer, 0)

/**
 * A content lambda of the files (invoke(composer, changed), or invoke(scope, composer, changed)) as a real
 * composable, handed the one Composer type. Composable lambdas are called through their own invoke: a Kotlin
 * cast to one function arity fails for objects that implement several (ComposableLambda implements 2..21).
 */
internal fun content(f: Any): @Composable () -> Unit = {
    val c = s_2.wrap(currentComposer)
    if (f is ComposableLambda) f.invoke(c, 0) else (f as (Any?, Any?) -> Any?)(c, 0)
}

internal fun <T> content1(f: Any): @Composable T.() -> Unit = {
    val c = s_2.wrap(currentComposer)
    when (f) {
        is J0.e_2 -> if (f.blockArity == 2) f.invoke(c, 0) else f.invoke(this, c, 0) // a block without the scope (an icon) in a scoped slot
        is ComposableLambda -> f.invoke(this, c, 0)
        is Function3<*, *, *, *> -> (f as (Any?, Any?, Any?) -> Any?)(this, c, 0)
        else -> (f as (Any?, Any?) -> Any?)(c, 0) // content that takes no scope (invoke(composer, changed))
    }
}

/** True when the caller gave parameter [bit] (its bit in the compiled form's default mask is clear). */
internal fun Int.given(bit: Int) = this and (1 shl bit) == 0

internal fun color(v: Any?, given: Boolean = true): Color = when {
    !given -> Color.Unspecified
    v is Color -> v
    v is Number -> Color(v.toLong().toULong())
    else -> Color.Unspecified
}

internal fun textUnit(v: Any?, given: Boolean = true): TextUnit {
    if (!given) return TextUnit.Unspecified
    if (v is TextUnit) return v
    val packed = (v as? Number)?.toLong() ?: 0L
    val f = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000) {
        0x100000000 -> f.sp
        0x200000000 -> f.em
        else -> TextUnit.Unspecified
    }
}

internal fun dp(v: Any?, default: Dp): Dp = when (v) {
    is Dp -> v
    is Number -> v.toFloat().dp
    else -> default
}

/** material3 Text(String) from its compiled shape (no fontStyle argument; mask bits in Text's order). */
internal fun text(
    text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, default: Int,
) = compose(composer) {
    Text(
        text as? String ?: text.toString(), modifier ?: Modifier, color(color, default.given(2)), textUnit(fontSize, default.given(3)), null,
        fontWeight, fontFamily, textUnit(letterSpacing, default.given(7)), textDecoration, textAlign,
        textUnit(lineHeight, default.given(10)), overflow(overflow, default.given(11)),
        if (default.given(12)) softWrap else true, if (default.given(13)) maxLines else Int.MAX_VALUE,
        if (default.given(14)) minLines else 1, onTextLayout as ((TextLayoutResult) -> Unit)?,
        style ?: LocalTextStyle.current,
    )
}

internal fun overflow(v: Int, given: Boolean) = when (if (given) v else 1) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** material3 Icon(ImageVector) from its compiled shape. */
internal fun icon(imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, default: Int) =
    compose(composer) {
        Icon(imageVector as ImageVector, contentDescription, modifier ?: Modifier, if (default.given(3)) color(tint) else LocalContentColor.current)
    }

internal enum class ButtonKind { FILLED, TEXT, OUTLINED, ICON }

/** material3 Button / TextButton / OutlinedButton / IconButton: the arguments the compiled shapes carry. */
internal fun button(
    kind: ButtonKind, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, content: Any, composer: Composer, default: Int,
    colors: ButtonColors? = null, contentPadding: PaddingValues? = null,
) = compose(composer) {
    val click = { onClick(); Unit }
    val m = modifier ?: Modifier
    val e = !default.given(2) || enabled
    val row = content1<RowScope>(content)
    when (kind) {
        ButtonKind.FILLED -> Button(click, m, e, colors = colors ?: ButtonDefaults.buttonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = row)
        ButtonKind.TEXT -> TextButton(click, m, e, colors = colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding, content = row)
        ButtonKind.OUTLINED -> OutlinedButton(click, m, e, colors = colors ?: ButtonDefaults.outlinedButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = row)
        ButtonKind.ICON -> IconButton(click, m, e, content = content(content))
    }
}

/** material3 HorizontalDivider(modifier, thickness, color). */
internal fun divider(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, default: Int) = compose(composer) {
    HorizontalDivider(
        modifier ?: Modifier, dp(thickness.takeIf { default.given(1) }, DividerDefaults.Thickness),
        if (default.given(2)) color(color) else DividerDefaults.color,
    )
}

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
internal fun progress(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, default: Int) =
    compose(composer) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (default.given(1)) color(color) else ProgressIndicatorDefaults.circularColor,
            dp(strokeWidth.takeIf { default.given(2) }, ProgressIndicatorDefaults.CircularStrokeWidth),
            if (default.given(3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            when (if (default.given(4)) strokeCap else 2) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
        )
    }
