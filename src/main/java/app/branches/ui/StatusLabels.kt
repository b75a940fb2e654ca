/*
 * Maps a status string to Turkish badge text and a theme color, where the declined wording depends
 * on kind and the cancelled wording depends on reason.
 */
package app.branches.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ShopColors

/** Durum rozeti için metin + renk. */
@Composable
fun createStatusLabel(status: String, kind: String, reason: String?):
        Pair<String, Color> {
    // The neutral color comes from the current Material theme and is used for expired, cancelled
    // and any unrecognized status.
    val muted = MaterialTheme.colorScheme.onSurfaceVariant
    return when (status) {
        "pending" -> "Bekliyor" to ShopColors.warning
        "approved" -> "Teyit edildi" to ShopColors.success
        "declined" -> (if (kind == "guarantor") "Reddedildi" else "Teyit edilmedi") to
                ShopColors.danger
        "accepted" -> "Kabul edildi" to ShopColors.success
        "rejected" -> "Reddedildi" to ShopColors.danger
        "confirmed" -> "Onaylandı" to ShopColors.success
        "expired" -> "Süresi doldu" to muted
        "cancelled" -> {
            // A null or unrecognized reason falls back to the generic cancelled text.
            val label = when (reason) {
                "returned" -> "İade edildi"
                "voided" -> "İptal · hatalı kayıt"
                else -> "İptal edildi"
            }
            label to muted
        }
        "completed" -> "Satış gerçekleşti" to ShopColors.success
        else -> status to muted
    }
}
