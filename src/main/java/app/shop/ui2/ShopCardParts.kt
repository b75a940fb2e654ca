package app.shop.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buildWhatsAppUri
import pro.elde.app.core.Shop

/** The shop card's colours: the muted accent of other shops' avatars and badges, and WhatsApp's green. */
val NeutralAccent = Color(0xFF607D8B)
val WhatsAppGreen = Color(0xFF25D366)

/** One trust badge on a shop card: its icon and label on a tint of [color]. */
@Composable
fun TrustBadge(label: String, icon: ImageVector, color: Color) {
    Row(
        Modifier.clip(CircleShape).background(color.copy(alpha = 0.12f)).padding(horizontal = 8.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(14.dp), tint = color)
        Spacer(Modifier.width(4.dp))
        Text(label, color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
    }
}

/** The shop card's contact buttons. */
object ShopCardActions {
    /** Opens a WhatsApp chat with the shop, starting with this shop's intro about the phone the card was opened for. */
    fun openWhatsApp(shop: Shop, context: Context, info: NetworkShop) {
        val uri = buildWhatsAppUri(info.phone, NetworkApi.buildIntroMessage(listOfNotNull(info.focus), shop)) ?: return
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** Opens the dialer with the shop's number. */
    fun call(context: Context, info: NetworkShop) {
        val digits = info.phone?.filter { it.isDigit() || it == '+' } ?: return
        runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$digits")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
