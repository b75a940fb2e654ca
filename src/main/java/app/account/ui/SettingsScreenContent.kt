/*
 * Renders one of two pieces of account settings UI, chosen by packId, from a MutableState whose
 * value type must match the branch. Branch 0 reads an IntakeUiState and shows an
 * irreversible-deletion warning whose wording depends on shop.isOwner(). Every other packId reads
 * a Number and draws a notification bell with an unread badge. The casts run during composition,
 * so a state value of the wrong type makes composition fail.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.IntakeUiState
import theme.ShopColors

@Composable
fun SettingsScreenContent(
    packId: Int,
    state: MutableState<*>,
) {
    when (packId) {
            0 -> {
            // Owners lose the whole shop, other members only their account
            val shop = (state.value as IntakeUiState).shop
            // A null shop gets the second, account-only message, the same as a non-owner.
            Text(
                if (shop != null && shop.isOwner())
                    "İşletmeniz stok ve satış kayıtlarıyla birlikte silinir. Ekibiniz varsa önce sahipliği devredin. Bu işlem geri alınamaz."
                else
                    "Hesabınız silinir; işletmenin kayıtları korunur. Bu işlem geri alınamaz."
            )
        }
            else -> {
            Box {
                // Any Number subtype is accepted, and toInt truncates, so 2.7 shows as 2 and a
                // large Long is narrowed.
                val unread = (state.value as Number).toInt()
                // Only a positive count switches to the filled icon and adds the count to the
                // accessibility label. Zero and negative counts get the outline icon, the plain
                // label and no badge.
                Icon(
                    if (unread > 0) Icons.Filled.Notifications else Icons.Outlined.NotificationsNone,
                    contentDescription = if (unread > 0) "Bildirimler, $unread okunmamış" else "Bildirimler",
                )
                // Unread badge, capped at 99+
                if (unread > 0) {
                    // For example, 150 renders "99+" and 7 renders "7". The 12.dp start padding
                    // comes before clip and background, so it offsets the circle rather than
                    // filling it. The 16.dp minimum width keeps one-digit badges from collapsing.
                    Text(
                        if (unread > 99) "99+" else unread.toString(),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(start = 12.dp)
                            .clip(CircleShape)
                            .background(ShopColors.Alert)
                            .defaultMinSize(minWidth = 16.dp)
                            .padding(horizontal = 4.dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
