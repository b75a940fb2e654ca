package app.admin.review

import androidx.compose.runtime.Composable
import app.ui.LabeledValue
import app.compose.StatusTone
import app.shop.FormatUtils
import app.ui.StatusText
import pro.elde.app.features.network.admin.AdminShop

// kind 0: status badges, 1: shop details card, otherwise: statistics card
class AdminShopSections(private val shop: AdminShop, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 draws the statistics card.
        when (kind) {
            0 -> {
                // Each badge is checked on its own, so several can show together; a count of zero
                // shows no notification badge.
                if (shop.notificationCount > 0) StatusText("${shop.notificationCount} bildirim", StatusTone.WARNING)
                if (shop.pendingName != null) StatusText("Ad değişti", StatusTone.WARNING)
                if (shop.verificationStatus == "pending") StatusText("Satıcı doğrulaması", StatusTone.ACCENT)
                if (shop.status == "pending") StatusText("Yeni başvuru", StatusTone.ACCENT)
                if (shop.status == "suspended") StatusText("Askıda", StatusTone.NEUTRAL)
            }
            1 -> {
                // Read once into locals so the null check below also covers the values passed to
                // LocationCard.
                val latitude = shop.latitude
                val longitude = shop.longitude
                LabeledValue("İşletme", shop.name)
                LabeledValue("Konum", shop.locationText())
                // A null or blank address shows no row at all.
                shop.address?.takeIf { it.isNotBlank() }?.let { LabeledValue("Adres", it) }
                // The map needs both coordinates; if either is null, an "Eklenmemiş" row shows
                // instead.
                // The map card (app.shop.ui2.LocationCard, out of the build; the first commit's call is in AdminShopSectionsAside.kt): the coordinates stand in its place.
                if (latitude != null && longitude != null) LabeledValue("Harita konumu", "%.5f, %.5f".format(latitude, longitude))
                else LabeledValue("Harita konumu", "Eklenmemiş")
                shop.whatsapp?.let { LabeledValue("WhatsApp", it) }
                shop.ownerName?.let { LabeledValue("Sahip", it) }
            }
            else -> {
                LabeledValue("Hesap yaşı", "${FormatUtils.daysSince(shop.createdAt)} gün")
                LabeledValue("Ekip", "${shop.teamSize} kişi")
                LabeledValue("Stok / paylaşılan", "${shop.stockCount} / ${shop.sharedCount}")
                LabeledValue("Satış", shop.salesCount.toString())
            }
        }
    }
}
