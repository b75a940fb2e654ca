package status

import androidx.compose.ui.graphics.Color
import theme.ShopColors

/**
 * The label and colour of a mailbox row's status. A cancelled sale tells who ended it ([resolution] is the
 * cancel reason: "seller", "expired", "returned").
 */
fun mailboxStatusLabel(status: String, kind: String, resolution: String?): Pair<String, Color> = when (status) {
    "pending" -> (if (kind == "sale") "Teslim onayı bekleniyor" else "Yanıt bekleniyor") to ShopColors.warning
    "confirmed", "accepted", "approved" -> (if (kind == "sale") "Teslim alındı" else "Onaylandı") to ShopColors.success
    "rejected", "declined" -> "Reddedildi" to ShopColors.destructive
    "expired" -> "Süresi doldu" to ShopColors.grey
    "cancelled" -> when (resolution) {
        "expired" -> "Süresi doldu"
        "returned" -> "İade edildi"
        else -> "İptal edildi"
    } to ShopColors.grey
    "completed" -> "Tamamlandı" to ShopColors.grey
    else -> status to ShopColors.grey
}
