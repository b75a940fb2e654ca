/*
 * Draws one shop as a rounded card in a lazy list: an avatar, a name shown only when embedded, a
 * place-and-distance line, a wrapping set of trust badges and, when not embedded, a row of contact
 * buttons. Badge data comes from the NetworkShop plus the ShopTrust held in trustState, which
 * takes over the guarantor count once it is non-null. The buttons hand work to ShopCardActions or
 * set showDirections, so the card holds no state itself and all changing values arrive through its
 * two MutableState fields.
 */
package app.shop.ui2

import accessories.dialogs.CallIcon
import accessories.dialogs.DirectionsIcon
import accessories.dialogs.GuarantorIconValue as GuarantorIcon
import accessories.dialogs.PlaceIcon
import accessories.dialogs.SalesIcon
import accessories.dialogs.VerifiedIconValue as VerifiedIcon
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.branches.ui.DistanceFormat
import brandicons.WhatsAppIcon
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ShopTrust
import shopicons.OwnBranchIcon
import theme.Palette

class ShopCard(
    private val embedded: Boolean,
    private val info: NetworkShop,
    private val trustState: MutableState<ShopTrust?>,
    private val hasWhatsApp: Boolean,
    private val shop: Shop,
    private val context: Context,
    private val hasPhone: Boolean,
    private val showDirections: MutableState<Boolean>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun LazyItemScope.Content() = Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ShopAvatar(
                info.name,
                info.logoUrl,
                56.dp,
                if (info.isOwnBranch) MaterialTheme.colorScheme.primary else NeutralAccent,
            )
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The name line appears only in embedded mode.
                if (embedded) Text(
                    info.name,
                    fontWeight = FontWeight.SemiBold,
                )
                // Joins a non-blank place and the formatted distance with a middle dot, for
                // example place "Kadıköy" and 2.5 km give "Kadıköy · " followed by
                // DistanceFormat's text. With a blank place and a null distance the string is
                // empty and the place row below is skipped.
                val sub = listOfNotNull(
                    info.place.takeUnless { it.isBlank() },
                    info.distanceKm?.let { DistanceFormat.format(it) },
                ).joinToString(" · ")
                if (sub.isNotBlank()) Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        PlaceIcon, null,
                        Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        sub,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Güven/itibar rozetleri — kefil, ağdaki satış sayısı, doğrulanmış mağaza.
                val badges = buildList {
                    // Own branches show only the "Şubeniz" badge, and the verified, guarantor and
                    // sales badges are built only for other shops.
                    if (info.isOwnBranch) {
                        add(Triple("Şubeniz", OwnBranchIcon, Color.Blue))
                    } else {
                        if (info.verified) add(Triple("Doğrulanmış", VerifiedIcon, Color.Blue))
                        val trust = trustState.value
                        // Uses the size of the loaded trust's guarantor list, and falls back to
                        // info.guarantors while trustState is null. For example, a trust with 3
                        // guarantors shows "3 kefil" even if info says 1, and a loaded trust with
                        // an empty list gives 0 and hides the badge.
                        val guarantors = trust?.guarantors?.size ?: info.guarantors
                        if (guarantors > 0) add(Triple("$guarantors kefil", GuarantorIcon, NeutralAccent))
                        // The sales badge needs a loaded trust and a positive networkSales, so a
                        // null trust, a null count or zero adds nothing.
                        trust?.networkSales
                            ?.let { sales ->
                                if (sales > 0) add(Triple("Ağda $sales satış", SalesIcon, Palette.SalesBadge))
                            }
                    }
                }
                // Badges wrap onto new lines when they do not fit the width, and with no badges no
                // FlowRow is emitted.
                if (badges.isNotEmpty()) FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    badges.forEach { (label, icon, color) -> TrustBadge(label, icon, color) }
                }
            }
        }

        // Şubeyle iletişim.
        if (!embedded) Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (hasWhatsApp) ActionButton("WhatsApp", WhatsAppIcon, WhatsAppGreen, fill = true) {
                ShopCardActions.openWhatsApp(shop, context, info)
            }
            if (hasPhone) ActionButton("Ara", CallIcon.getCallIcon(), MaterialTheme.colorScheme.primary) {
                ShopCardActions.call(context, info)
            }
            // Needs both lat and lng, and it only sets showDirections, so showing directions is
            // left to whoever observes that state.
            if (info.lat != null && info.lng != null) ActionButton("Yol tarifi", DirectionsIcon, MaterialTheme.colorScheme.primary) {
                showDirections.value = true
            }
        }
    }

    // fill: zemin düz renk; değilse rengin %12 opaklıktaki tonu.
    @Composable
    private fun RowScope.ActionButton(
        text: String,
        icon: ImageVector,
        color: Color,
        fill: Boolean = false,
        onClick: () -> Unit,
    ) {
        // weight(1f) splits the row width equally among the visible buttons, so two buttons each
        // take half the width minus the 10 dp gap. clip comes before background and clickable so
        // the fill and the press ripple keep the rounded corners.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (fill) color else color.copy(alpha = 0.12f))
                .clickable(onClick = onClick)
                .semantics { role = Role.Button },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Filled buttons draw white content on the solid color, while tinted ones reuse the
            // color for the icon and text against the 12% background.
            Icon(icon, null,
                Modifier.size(20.dp),
                tint = if (fill) Color.White else color,
            )
            Text(text,
                color = if (fill) Color.White else color,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
