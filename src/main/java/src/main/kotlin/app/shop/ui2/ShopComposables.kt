/*
 * Provides shared Compose pieces for shop screens: a coloured label chip, a rounded shop photo
 * that falls back to the name's initial, and a map card. The card either runs an edit callback or
 * opens a dialog offering navigation apps. ShopComposables keeps shared colours, JVM-named entry
 * points that forward to the top-level composables and to ShopAvatar, and a Turkish relative-time
 * formatter. The only state held here is the card's dialog flag.
 */
package app.shop.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.SupabaseClients as Backend
import app.map.MapPreview
import coil3.compose.SubcomposeAsyncImage
import io.github.jan.supabase.storage.storage
import kotlinx.datetime.Instant
import pro.elde.app.features.network.ShopLabel

@Composable
fun ShopLabelChip(label: ShopLabel) {
    // Known colour names map to fixed colours, and any other name falls back to the theme's
    // primary colour. The chosen colour tints the text and, at 14% alpha, the pill behind it.
    val c = when (label.color) {
        "green"  -> Color(0xFF34C759)
        "red"    -> Color(0xFFFF3B30)
        "blue"   -> Color(0xFF007AFF)
        "purple" -> Color(0xFFAF52DE)
        "orange" -> Color(0xFFFF9500)
        "pink"   -> Color(0xFFFF2D55)
        "teal"   -> ShopComposables.TealColor
        "yellow" -> Color(0xFFFFCC00)
        else     -> MaterialTheme.colorScheme.primary
    }
    Text(
        text = label.name,
        color = c,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(CircleShape).background(c.copy(alpha = 0.14f))
            .padding(horizontal = 7.dp, vertical = 2.dp),
    )
}

@Composable
fun ShopPhoto(name: String, photoPath: String?, size: Dp, background: Color = ShopComposables.TealColor) {
    // Corner radius scales with the size, so a 50.dp photo gets 13.dp corners.
    val shape = RoundedCornerShape(size * 0.26f)
    // Shown when there is no photo, while it loads and when loading fails
    val placeholder: @Composable () -> Unit = {
        Box(
            Modifier.size(size).clip(shape).background(background),
            contentAlignment = Alignment.Center,
        ) {
            // The letter is the name's first character uppercased, sized at 40% of the photo, so a
            // 50.dp photo shows it at 20.sp.
            Text(
                text = name.take(1).uppercase(),
                color = Color.White,
                fontSize = (size.value * 0.4f).sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
    // A null or blank path skips the storage lookup and leaves url null. Otherwise the path
    // becomes a public URL in the shop-photos bucket.
    val url = photoPath?.takeIf { it.isNotBlank() }
        ?.let { path ->
            Backend.client.storage.from("shop-photos").publicUrl(path)
        }
    if (url == null) {
        placeholder()
    } else {
        SubcomposeAsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.size(size).clip(shape),
            loading = { placeholder() },
            error = { placeholder() },
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun LocationCard(latitude: Double, longitude: Double, name: String, size: Dp = 130.dp, onEdit: (() -> Unit)? = null) {
    val ctx = LocalContext.current
    // Remembered across recompositions, this flag drives the navigation dialog below. It is only
    // set to true when no onEdit is given.
    var showNav by remember { mutableStateOf(false) }
    Box(
        Modifier.fillMaxWidth().height(size).clip(RoundedCornerShape(14.dp)),
    ) {
        MapPreview(latitude, longitude, Modifier.fillMaxSize())
        // Bottom-end pill whose icon and label show directions without onEdit, or editing with it.
        Row(
            Modifier.align(Alignment.BottomEnd)
                .padding(8.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.92f))
                .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                if (onEdit == null) Icons.Filled.Directions else Icons.Filled.Edit,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
            Spacer(Modifier.width(4.dp))
            Text(
                if (onEdit == null) "Yol tarifi" else "Düzenle",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Overlay that makes the whole card a single click target
        Box(
            Modifier.matchParentSize()
                .semantics(mergeDescendants = true) {
                    // The semantics label pairs the action with the place name, so screen readers
                    // announce it as one button for the whole card.
                    contentDescription = if (onEdit == null) "Yol tarifi: $name" else "Düzenle: $name"
                }
                .clickable(role = Role.Button) {
                    // With an edit callback the click edits; without one, it opens the navigation
                    // dialog instead.
                    if (onEdit != null) onEdit() else showNav = true
                },
        )
    }
    if (showNav) {
        // With an empty confirm button, the dialog closes only by dismissal, the cancel button, or
        // the NavigationAppOptions callback, and each of these resets showNav.
        AlertDialog(
            onDismissRequest = { showNav = false },
            confirmButton = {},
            modifier = Modifier.navigationBarsPadding(),
            dismissButton = {
                TextButton(onClick = { showNav = false }) { Text("Vazgeç") }
            },
            title = { Text("Yol tarifi") },
            text = { NavigationAppOptions(name, ctx, latitude, longitude) { showNav = false } },
        )
    }
}

object ShopComposables {
    val CardBorderColor = Color(0xFF25D366)
    val TealColor = Color(0xFF30B0C7)
    const val NoneValue = 0

    // The top-level LocationCard and ShopPhoto under the object, as LocatedSetterAction and TimedSetterAction call them.
    @JvmStatic @JvmName("LocationCard") @Composable
    fun LocationCard(latitude: Double, longitude: Double, name: String, size: Dp = 130.dp, onEdit: Function0<*>? = null) =
        app.shop.ui2.LocationCard(latitude, longitude, name, size, onEdit?.let { { it() } })

    @JvmStatic @JvmName("ShopPhoto") @Composable
    fun ShopPhoto(name: String, photoPath: String?, size: Dp, background: Color = TealColor) =
        app.shop.ui2.ShopPhoto(name, photoPath, size, background)

    /** A shop's avatar as the buyer rows' compiled form calls it (BuyerListContent, kind 3): ShopAvatar; default bit 8 is the colour's. */
    @JvmStatic
    fun avatar(name: String, photoUrl: String?, size: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        x0.compose(composer) {
            // Size arrives as a plain float read as dp. The Long colour is passed through its
            // unsigned value as a packed Compose colour.
            if (default and 8 != 0) ShopAvatar(name, photoUrl, size.dp) else ShopAvatar(name, photoUrl, size.dp, Color(color.toULong()))
        }

    /**
     * Formats an instant as Turkish relative time in the system zone. It picks the largest whole
     * unit with a count above zero, checking years, months, weeks, days and hours, then falls back
     * to minutes. For example, 3 hours 20 minutes ago gives no years through days, then hours = 3,
     * so the result is "3 saat önce".
     */
    fun timeAgo(i: Instant): String {
        val diff = System.currentTimeMillis() - i.toEpochMilliseconds()
        // Anything under 90 seconds, including instants in the future whose diff is negative,
        // returns "az önce".
        if (diff < 90 * 1_000L) return "az önce"
        val zone = java.time.ZoneId.systemDefault()
        val before = java.time.Instant.ofEpochMilli(i.toEpochMilliseconds()).atZone(zone)
        val now = java.time.ZonedDateTime.now(zone)
        // ChronoUnit counts only complete units, so 11 months and 30 days ago yields zero years
        // and falls through to "11 ay önce".
        val years = java.time.temporal.ChronoUnit.YEARS.between(before, now)
        if (years > 0) return "$years yıl önce"
        val months = java.time.temporal.ChronoUnit.MONTHS.between(before, now)
        if (months > 0) return "$months ay önce"
        val weeks = java.time.temporal.ChronoUnit.WEEKS.between(before, now)
        if (weeks > 0) return "$weeks hafta önce"
        val days = java.time.temporal.ChronoUnit.DAYS.between(before, now)
        if (days > 0) return "$days gün önce"
        val hours = java.time.temporal.ChronoUnit.HOURS.between(before, now)
        if (hours > 0) return "$hours saat önce"
        // Minutes are truncated, so a gap of 150 seconds gives "2 dakika önce". The floor keeps
        // the count at 1 or more.
        val minutes = kotlin.math.max(1L, java.time.temporal.ChronoUnit.MINUTES.between(before, now))
        return "$minutes dakika önce"
    }
}
