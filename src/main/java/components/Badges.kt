package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ShopColors

/** The colour of a [StatusBadge]: muted, the theme's primary, or the shop palette's amber. */
enum class BadgeTone { NEUTRAL, ACCENT, WARNING }

/** A small status pill (reserved, sold, late ...), drawn as app.ui.StatusText draws its pill; app.ui.StatusText with a BadgeTone is it. */
@Composable
fun StatusBadge(text: String, tone: BadgeTone = BadgeTone.NEUTRAL) {
    val color = when (tone) {
        BadgeTone.NEUTRAL -> MaterialTheme.colorScheme.onSurfaceVariant
        BadgeTone.ACCENT -> MaterialTheme.colorScheme.primary
        BadgeTone.WARNING -> ShopColors.warning
    }
    Text(
        text = text,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(CircleShape).background(color.copy(alpha = .14f)).padding(horizontal = 8.dp, vertical = 3.dp),
    )
}
