/*
 * Builds a chronological history of one stock device for display by merging four sources loaded in
 * parallel: the device's timeline rows, its recorded field changes, the sale it was traded in with
 * and its service jobs. Each source is mapped into TimelineEvent entries with an icon, Turkish
 * title, optional description, tint and, for price changes, a signed difference. The field changes
 * are needed twice: once early to find the price the device was first listed at, and once at the
 * end to produce edit, status, deposit and sharing events. All events go into one list that is
 * sorted before it is returned.
 */
package app.shop.ui4

import accessories.dialogs.AddIcon
import accessories.dialogs.DepositIcon
import accessories.dialogs.ExitIcon
import accessories.dialogs.FieldIcon
import accessories.dialogs.PhoneIcon
import accessories.dialogs.PriceIcon
import app.sales.ui.CategoryLookup as ReasonLabels
import accessories.dialogs.SoldIcon
import accessories.dialogs.TradeIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.ui.graphics.Color
import app.accessories.ui.PaymentMethod
import app.icons.NetworkIcon
import app.sales.ui.CategoryLookup
import app.shop.SupabaseClients
import app.shop.formatLira
import theme.ShopColors
import app.ui.UiIcons
import app.ui.formatDeviceField
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.datetime.Instant
import pro.elde.app.core.Device
import pro.elde.app.features.stock.DeviceChange

/**
 * Keeps no state between calls besides the device, so build can be run again to rebuild the
 * history from fresh data.
 */
class DeviceHistoryBuilder(val device: Device) {
    companion object {
        // Looks up a change of the given field recorded within two seconds of the anchor change.
        private fun findNearbyValue(changes: List<DeviceChange>, anchor: DeviceChange, field: String): String? {
            // Takes the first match in list order, before or after the anchor; the window is
            // strict, so an exit_reason 1500 ms from the anchor matches but one exactly 2000 ms
            // away does not.
            return changes.find { it.field == field && abs(it.changedAt.toEpochMilliseconds() - anchor.changedAt.toEpochMilliseconds()) < 2000 }?.newValue
        }
    }

    /**
     * Declared on CoroutineScope so the four async loads run as children of the caller's scope and
     * all start before any of them is awaited.
     */
    suspend fun CoroutineScope.build(): List<TimelineEvent> {
        val supabase = SupabaseClients.supabase
        val deviceTimelineJob = async { with(DeviceTimelineFetch(supabase, device)) { fetch() } }
        val deviceChangesJob = async { loadDeviceChanges(supabase, device) }
        val tradeOriginJob = async { loadTradeOrigin(supabase, device) }
        val aServiceJobsJob = async { loadServiceJobs(supabase, device) }
        // Changes are awaited first because the initial list price worked out from them is needed
        // by the "added" timeline row further down.
        val changes = deviceChangesJob.await()
        // The earliest list price change holds the price the device was added with.
        val firstListPriceChange = changes.filter { it.field == "list_price" }.minByOrNull { it.changedAt }
        // For example, if the earliest list_price change went from "12500" to "13000", the device
        // was added at 12500.0; a null or unparsable old value leaves this null.
        val initialListPrice = firstListPriceChange?.oldValue?.toDoubleOrNull()
        val events = mutableListOf<TimelineEvent>()
        val grayTint = Color(0xFF8E8E93)
        val purpleTint = Color(0xFF5B4BE8)
        val orangeTint = Color(0xFFFF9500)
        val serviceJobs = aServiceJobsJob.await()
        for (job in serviceJobs) {
            // Joins the issue list with a non-blank free-text note, e.g. issues ["Ekran"] and note
            // "kırık" give "Ekran, kırık"; an empty result becomes null.
            val notes = ((job.issues ?: emptyList()) + listOfNotNull(job.issueNote?.takeIf { !it.isBlank() })).joinToString(", ").takeIf { !it.isBlank() }
            // The vendor is appended after " · " only for external jobs; with no notes and no
            // vendor the description is an empty string, not null.
            val timelineEvent = TimelineEvent(job.createdAt, PhoneIcon(), "Servise gönderildi", listOfNotNull(notes, if (job.location == "external") job.vendor else null).joinToString(" · "), orangeTint, null)
            val eventIcon = timelineEvent
            events.add(eventIcon)
            val returnDate = job.deliveredAt
            if (returnDate != null) {
                // A job with a delivery date yields a second event; its title depends on whether
                // the job ended as "delivered", and the cost is shown only when present.
                val timelineEvent2 = TimelineEvent(returnDate, SoldIcon(), if (job.status == "delivered") "Servisten döndü" else "Servis kapatıldı", job.cost?.let { "Masraf " + formatLira(it) }, orangeTint, null)
                events.add(timelineEvent2)
            }
        }
        // Only the first trade-origin row is used; any further rows are ignored.
        val tradeOrigin = tradeOriginJob.await().firstOrNull()
        if (tradeOrigin != null) {
            // Shown one second after the sale the device was traded in with.
            val eventDate = Instant.fromEpochMilliseconds(tradeOrigin.soldAt.toEpochMilliseconds() + 1000)
            val eventIcon2 = TradeIcon()
            val title = "Takasla alındı"
            // Names the model that was sold when this device was taken in trade, followed by the
            // value credited for it.
            val description = "" + tradeOrigin.model + " satışında · " + formatLira(tradeOrigin.tradeInValue)
            val eventIconTint = TimelineEvent(eventDate, eventIcon2, title, description, orangeTint, null)
            events.add(eventIconTint)
        }
        val additionalField2 = deviceTimelineJob.await()
        // The detail field means something different per event type: a business name for network
        // rows, a category key for returns and a payment method code for sales; unlisted event
        // types add nothing.
        for (string in additionalField2) {
            val additionalField = string.event
            val salePrice = string.amount
            val targetUid = string.detail
            when (additionalField) {
                "network_bought" -> {
                    val timelineEvent3 = TimelineEvent(string.at, NetworkIcon(), "Bayi Hattı · " + (targetUid ?: "Bir işletme") + " işletmesinden alındı", "Teslim onaylandı", Color(0xFF30B0C7), null)
                    events.add(timelineEvent3)
                }
                "returned" -> {
                    val timelineEvent4 = TimelineEvent(string.at, UiIcons.defaultIcon(), "İade alındı", listOf(
                        targetUid?.let { CategoryLookup.labelFor(it) },
                        salePrice?.let { "İade " + formatLira(it) }
                    ).filterNotNull().joinToString(" · "), ShopColors.returnedTint, null)
                    events.add(timelineEvent4)
                }
                "network_sold" -> {
                    val timelineEvent5 = TimelineEvent(string.at, NetworkIcon(), "Bayi Hattı · " + (targetUid ?: "Alıcı") + " teslim aldı", "Alıcı işletme onayladı", Color(0xFF30B0C7), null)
                    events.add(timelineEvent5)
                }
                "sold" -> {
                    // The description lists the sale amount and the matching payment method label,
                    // dropping whichever is missing.
                    val timelineEvent6 = TimelineEvent(string.at, SoldIcon(), "Satıldı", listOf(
                        salePrice?.let { formatLira(it) },
                        PaymentMethod.entries.find { it.code == targetUid }?.label
                    ).filterNotNull().joinToString(" · "), ShopColors.soldTint, null)
                    events.add(timelineEvent6)
                }
                "added" -> {
                    // The timeline amount is used only when no list_price change was ever
                    // recorded; if one exists but its old value does not parse, the event carries
                    // no price at all.
                    val listPriceValue = if (firstListPriceChange != null) initialListPrice else salePrice
                    val timelineEvent7 = TimelineEvent(string.at, AddIcon(), "Stoğa giriş", listPriceValue?.let { "Satış fiyatı " + formatLira(listPriceValue) }, purpleTint, null)
                    events.add(timelineEvent7)
                }
            }
        }
        // Branches are tried in order and the first match wins, so each change adds at most one
        // event; list_price and status changes never reach the generic edit branch below.
        for (deviceChange in changes) {
            val changeField = deviceChange.field
            val newValue = deviceChange.newValue
            val oldValue = deviceChange.oldValue
            val changeKind = deviceChange.changedByName
            when {
                // The title follows which side parses: a missing old price means the price was
                // entered, a missing new price means it was removed.
                changeField == "list_price" -> {
                    val listPriceNewValue = newValue?.toDoubleOrNull()
                    val oldValueParsed = oldValue?.toDoubleOrNull()
                    val cause = deviceChange.changedAt
                    val priceChangeIcon = PriceIcon()
                    val title2 = when {
                        oldValueParsed == null -> "Fiyat girildi"
                        listPriceNewValue == null -> "Fiyat kaldırıldı"
                        else -> "Fiyat güncellendi"
                    }
                    val rawText = if (oldValueParsed == null) formatLira(listPriceNewValue) else formatLira(oldValueParsed) + " → " + formatLira(listPriceNewValue)
                    // The difference is kept only when both sides parse, e.g. 12000 to 12500 gives
                    // 500.0, passed as the event's last argument.
                    val baseValue = if (oldValueParsed != null && listPriceNewValue != null) listPriceNewValue - oldValueParsed else null
                    val changeEvent = TimelineEvent(cause, priceChangeIcon, title2, rawText, purpleTint, baseValue)
                    events.add(changeEvent)
                }
                changeField == "status" && newValue == "removed" -> {
                    // Reason and note come from the status change itself, or else from an
                    // exit_reason or exit_note change saved within two seconds; those fields are
                    // excluded from the generic branch, so they show only here.
                    val removedReason = deviceChange.reason ?: findNearbyValue(changes, deviceChange, "exit_reason")
                    val extraField = deviceChange.note ?: findNearbyValue(changes, deviceChange, "exit_note")
                    val doubleValue = deviceChange.changedAt
                    val returnIcon = ExitIcon()
                    // Reason "return" gets its own title, and the reason label comes from
                    // ReasonLabels, the same lookup used for returns above; blank note or actor
                    // values are left out of the description.
                    val status = if (removedReason == "return") "İade edildi" else "Stoktan çıkarıldı"
                    val transformedReason = removedReason?.let { "Sebep: " + ReasonLabels.labelFor(it) }
                    val textResponse = listOf(
                        transformedReason,
                        extraField?.let { if (!it.isBlank()) "Not: " + it else null },
                        changeKind?.let { if (!it.isBlank()) "Yapan: " + it else null }
                    ).filterNotNull().joinToString(" · ")
                    val networkConfirmedAtItem = TimelineEvent(doubleValue, returnIcon, status, textResponse, ShopColors.removedTint, null)
                    events.add(networkConfirmedAtItem)
                }
                // Moving out of "removed" counts as taking the device back into stock, showing who
                // did it when known.
                changeField == "status" && oldValue == "removed" -> {
                    val string2 = deviceChange.changedAt
                    val icon = UiIcons.defaultIcon()
                    val changeTitle = "Stoğa geri alındı"
                    val actorValue = changeKind?.let { if (!it.isBlank()) "Yapan: " + it else null }
                    val timelineEvent8 = TimelineEvent(string2, icon, changeTitle, actorValue, purpleTint, null)
                    events.add(timelineEvent8)
                }
                // Handles every remaining status change, but adds nothing when the new value is
                // null or when either side is "sold" or "in_service"; e.g. in_stock to reserved
                // gives a bookmark event, reserved to in_stock gives the unreserve title, sold to
                // in_stock gives none.
                changeField == "status" -> {
                    if (newValue != null) {
                        if (newValue != "sold") {
                            if (newValue != "in_service") {
                                if (oldValue != "sold" && oldValue != "in_service") {
                                    val timelineEvent9 = TimelineEvent(deviceChange.changedAt, if (newValue == "reserved") {
                                        Icons.Outlined.Bookmark
                                    } else {
                                        UiIcons.defaultIcon()
                                    }, if (newValue == "reserved") "Müşteriye ayrıldı" else if (newValue == "in_stock") "Ayırma kaldırıldı, stokta" else formatDeviceField("status", newValue), null, grayTint, null)
                                    events.add(timelineEvent9)
                                }
                            }
                        }
                    }
                }
                changeField == "reserved_deposit" -> {
                    val depositAmount = newValue?.toDoubleOrNull()
                    // Only a deposit that parses and is above zero is shown, so clearing it, "0"
                    // or an unparsable value adds no event.
                    val validAmount = depositAmount?.let { if (it > 0.0) it else null }
                    if (validAmount != null) {
                        val amount = validAmount
                        val icon = DepositIcon()
                        val depositTitle = "Kapora alındı"
                        val depositLabel = formatLira(amount)
                        val timelineEvent10 = TimelineEvent(deviceChange.changedAt, icon, depositTitle, depositLabel, grayTint, null)
                        events.add(timelineEvent10)
                    }
                }
                changeField == "network_shared" -> {
                    val icon2 = NetworkIcon()
                    // Any value other than exactly "true" is shown as removal from the network
                    // listing.
                    val title = if (newValue == "true") "Bayi Hattı'nda gösterildi" else "Bayi Hattı'ndan kaldırıldı"
                    val newValueParsed = Color(0xFF30B0C7)
                    val timelineEvent11 = TimelineEvent(deviceChange.changedAt, icon2, title, null, newValueParsed, null)
                    events.add(timelineEvent11)
                }
                // Changes to the listed fields are dropped; every other field gets a generic
                // "edited" event showing the old and new values.
                changeField !in listOf("purchase_price", "photo_paths", "model_id", "network_confirmed_at", "exit_reason", "exit_note", "exited_at", "shop_id") -> {
                    val stringResponse = deviceChange.changedAt
                    val eventIcon3 = FieldIcon()
                    val labels = mapOf(
                        "imei" to "IMEI",
                        "imei2" to "IMEI 2",
                        "brand" to "Marka",
                        "model" to "Model",
                        "storage_gb" to "Hafıza",
                        "color" to "Renk",
                        "condition" to "Durum",
                        "battery_health" to "Pil sağlığı",
                        "accessories" to "Kutu ve aksesuar",
                        "warranty" to "Garanti notu",
                        "warranty_type" to "Garanti",
                        "invoice_type" to "Fatura",
                        "abroad" to "Yurtdışı",
                        "warranty_until" to "Garanti bitişi",
                        "description" to "Açıklama",
                        "list_price" to "Satış fiyatı",
                        "network_price" to "Ağ fiyatı",
                        "status" to "Stok durumu"
                    )
                    // Fields missing from the label map fall back to their raw column name in the
                    // title.
                    val fieldLabels = labels[changeField] ?: changeField
                    val eventTitle = fieldLabels + " düzenlendi"
                    // Both sides go through formatDeviceField, so the description reads as the
                    // formatted old value, an arrow and the formatted new value.
                    val formatted = formatDeviceField(changeField, oldValue)
                    val after = "" + formatted + " → " + formatDeviceField(changeField, newValue)
                    val detailItem = TimelineEvent(stringResponse, eventIcon3, eventTitle, after, grayTint, null)
                    events.add(detailItem)
                }
            }
        }
        // The list above is grouped by source rather than by time, so this sort is the only step
        // that orders the events.
        return events.sortedWith(SortComparator(0))
    }

}
