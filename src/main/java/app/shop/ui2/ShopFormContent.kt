/*
 * Renders one piece of a shop settings screen, picked by an integer kind, and routes every
 * interaction through one shared MutableState. What that state holds depends on the kind. The
 * location, verification and edit pieces set it to true when tapped. The network visibility card
 * reads it as an optional phone count. The branch scope chips read and write it as a Boolean.
 */
package app.shop.ui2

import Y3.H6_2
import Y3.L6_2
import Y3.M6_2
import Y3.q7_2
import app.ui.f7_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import x0.F
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import B1.k_2 as FontWeight
import androidx.compose.ui.unit.dp
import cards.ShopEditCard
import chips.FilterChipRow
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.branchScopeOptions
import theme.WarningColor

/**
 * Kind selects the piece to render. Kinds 0 to 4 each have a branch, and any other value falls
 * through to the branch scope chips.
 */
class ShopFormContent(val kind: Int, val shop: Shop, val state: MutableState<Any?>) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> LocationRow()
            1 -> VerificationRow()
            2 -> NetworkVisibilityCard()
            3 -> {
                // The lambda is remembered so each recomposition passes the same instance to the
                // edit card. Kinds 3 and 4 render identical cards.
                val onEdit = remember { { state.value = true } }
                ShopEditCard(shop.canEdit, onEdit)
            }
            4 -> {
                val onEdit = remember { { state.value = true } }
                ShopEditCard(shop.canEdit, onEdit)
            }
            else -> BranchScopeChips()
        }
    }

    @Composable
    private fun LocationRow() {
        // The click only takes effect when shop.canEdit is true. The label and trailing icon
        // follow the same flag.
        val onClick = remember { { state.value = true } }
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = shop.canEdit, onClick = onClick).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(if (shop.canEdit) "Konum ve WhatsApp" else "Konum", modifier = Modifier.weight(1f))
            // Null parts are dropped before joining, e.g. city "Ankara" with no district shows
            // "Ankara", and both null show an empty string.
            Text(listOfNotNull(shop.city, shop.district).joinToString(", "), color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (shop.canEdit) {
                Icon(f7_2.a(), null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    @Composable
    private fun VerificationRow() {
        val onClick = remember { { state.value = true } }
        // Taps are ignored while the status is "pending". Any other status, including "rejected",
        // lets the user reopen the flow.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = shop.status != "pending", onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(H6_2.b(), null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                val status = shop.status
                // The title has three cases: "pending", "rejected", and every other status, which
                // falls through to the prompt to submit the document.
                Text(
                    if (status == "pending") "İnceleniyor"
                    else if (status == "rejected") "Onaylanmadı · yeniden gönderin"
                    else "Vergi levhanızı gönderin"
                )
                Text(
                    "Telefonlarınız satıcı doğrulamasından sonra ağda listelenir.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    @Composable
    private fun NetworkVisibilityCard() {
        // The four values are packed into a List<Any?> so they can be destructured, then cast back
        // at each use below. Hidden from the network wins first, then hidden prices, then the
        // normal case.
        val (icon, tint, title, detail) = if (!shop.networkVisible) {
            listOf(M6_2.a(), WarningColor, "Şu an ağda görünmüyorsunuz", shop.networkDisabledReason)
        } else if (!shop.showPricesInNetwork) {
            listOf(L6_2.c(), WarningColor, "İşletmeler listesinde böyle görünüyorsunuz", "Telefonlarınız satıcı doğrulaması onaylanınca görünür.")
        } else {
            // In this kind, state must hold an Int or null, with null counted as zero. Zero shows
            // the no-phones hint, while e.g. 3 shows the count sentence with 3.
            listOf(L6_2.c(), MaterialTheme.colorScheme.primary, "Diğer işletmeler sizi böyle görür", if ((state.value as Int? ?: 0) == 0) "Şu an ağda görünen telefonunuz yok. Telefonlarınızı \"Ağda göster\" ile paylaşın." else "Ağda ${state.value as Int?} telefonunuz görünüyor. Satış ve alış fiyatı, IMEI ve müşteri bilgisi görünmez; ağ fiyatı girdiyseniz o görünür.")
        }
        Row(
            modifier = q7_2.a(Modifier.fillMaxWidth(), RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.F)
                .padding(14.dp),
        ) {
            Icon(icon as ImageVector, null, tint = tint as Color)
            Spacer(Modifier.width(10.dp))
            Column {
                Text(title as String, fontWeight = FontWeight.R)
                Text(detail as String, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Composable
    private fun BranchScopeChips() {
        val modes = listOf(false to shop.name, true to "Tüm şubeler")
        val reportScopes = branchScopeOptions
        // In this kind the state must already hold a Boolean, where true means all branches and
        // false means the shop's own name.
        val allBranches = state.value as Boolean
        // Selecting a chip writes its Boolean key back into the shared state, which recomposes the
        // row with the new selection.
        val onSelect = remember { { selected: Boolean -> state.value = selected } }
        FilterChipRow(modes, allBranches, onSelect = onSelect)
    }
}
