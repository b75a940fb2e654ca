/*
 * Supplies small, stateless Compose pieces shared across shop screens: status labels, a brand
 * badge, empty states, label/value rows, and rounded card containers with captions. Each piece
 * reads MaterialTheme colors and typography, so it must be drawn inside a theme. StatusText also
 * takes colors from ShopColors. Pieces that take a nullable modifier fall back to a plain
 * Modifier, so Java callers can pass null. The non-composable PaddedColumn overload forwards to
 * the composable one.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.TextTone
import theme.ShopColors

@Composable
internal fun StatusText(text: String, tone: TextTone = TextTone.NEUTRAL) {
    // The tone picks one color, which is used for both the text and the pill behind it. For
    // example, ERROR draws error-colored text over the same color at 14% alpha. SUCCESS, WARNING
    // and ERROR come from ShopColors, while INFO and NEUTRAL follow the theme.
    val color = when (tone) {
        TextTone.SUCCESS -> ShopColors.success
        TextTone.WARNING -> ShopColors.warning
        TextTone.ERROR -> ShopColors.error
        TextTone.INFO -> MaterialTheme.colorScheme.primary
        TextTone.NEUTRAL -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Text(
        text = text,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .clip(CircleShape)
            .background(color.copy(alpha = .14f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}

@Composable
@JvmName("BrandLogo") // Java (ItemRenderLambda) calls it by this name; a Dp parameter would mangle it.
internal fun BrandLogo(brand: String, size: Dp = 44.dp) {
    // Corners and text bounds scale with size. At the default 44dp the corner radius is 11dp, and
    // AutoSplitText receives 26.4dp and 39.6dp.
    Box(
        modifier = Modifier.size(size).clip(RoundedCornerShape(size * .25f)).background(MaterialTheme.colorScheme.primary.copy(alpha = .10f)),
        contentAlignment = Alignment.Center,
    ) {
        AutoSplitText(brand, size * .6f, size * .9f)
    }
}

@Composable
internal fun IconImage(modifier: Modifier) {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(painterResource(2131230848), contentDescription = null, modifier = modifier)
}

@Composable
internal fun EmptyState(
    icon: ImageVector,
    title: String,
    message: String,
    modifier: Modifier? = Modifier,
) {
    // A null modifier becomes a plain Modifier. Full width and 32dp padding are then added after
    // anything the caller passed.
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(44.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun LabeledValueRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted label takes all width the value does not need, which pushes the value to
        // the right edge.
        Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Text(value, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.End)
    }
}

@Composable
internal fun PaddedColumn(modifier: Modifier? = Modifier, content: @Composable () -> Unit) {
    // Clipping comes before background so the surface color is drawn with the 20dp rounded
    // corners.
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        content()
    }
}

/** [PaddedColumn] as the compiled-form Java calls it (LabelPrintScreen): its content a composable lambda object. */
internal fun PaddedColumn(modifier: Modifier?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
    x0.compose(composer) { PaddedColumn(modifier, x0.content(content)) }

@Composable
internal fun PaddedText(text: String, modifier: Modifier = Modifier) {
    // The caption padding is appended after the caller's modifier, so it is applied inside
    // anything the caller set.
    Text(text, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = modifier.padding(start = 20.dp, top = 18.dp, bottom = 8.dp))
}
