/*
 * Holds one serializable service job record whose JSON keys are snake_case, with raw text fields
 * for status, location and due date kept as stored. Computed getters turn those raw fields into
 * typed values and display labels, and isOverdue combines the parsed status and due date.
 * daysSinceCreated and isOverdue read the current clock on every access, so their results change
 * over time without the record changing.
 */
package pro.elde.app.features.service

import app.shop.FormatUtils
import app.ui.normalizeServiceCode
import app.repair.JobSource
import app.repair.RepairIntakeModel
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.datetime.Instant as Timestamp
import timing.ElapsedUnit
import timing.TimeUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Servis iş emri.
@Serializable
data class ServiceJob(
    val id: String,
    @SerialName("shop_id") val shopId: String,
    val kind: String = "customer",
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("customer_name") val customerName: String? = null,
    @SerialName("customer_phone") val customerPhone: String? = null,
    val brand: String? = null,
    val model: String? = null,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val imei: String? = null,
    val issues: List<String> = emptyList(),
    @SerialName("issue_note") val issueNote: String? = null,  // serbest ariza aciklamasi
    @SerialName("intake_note") val intakeNote: String? = null,
    @SerialName("photo_paths") val photoPaths: List<String> = emptyList(),
    @SerialName("passcode_received") val passcodeReceived: Boolean = false,
    val estimate: Double? = null,
    val deposit: Double = 0.0,                     // Alınan kapora (varsayılan 0)
    @SerialName("due_date") val dueDateRaw: String? = null,                 // süre/termin tarihi (ISO text)
    @SerialName("location") val locationRaw: String = "shop", // shop | external
    val vendor: String? = null,
    @SerialName("status") val statusRaw: String = "received",
    val fee: Double? = null,
    @SerialName("payment_method") val paymentMethodRaw: String? = null,
    @SerialName("tag_code") val tagCode: String? = null,
    @SerialName("created_at") @Serializable(with = InstantSerializer::class) val createdAt: Timestamp,
    @SerialName("ready_at") @Serializable(with = InstantSerializer::class) val readyAt: Timestamp? = null,
    @SerialName("delivered_at") @Serializable(with = InstantSerializer::class) val deliveredAt: Timestamp? = null,
    val cost: Double? = null,
    val profit: Double? = null,
    @SerialName("created_by_name") val createdByName: String? = null,
) {
    // Fotoğrafların depo yolları (ServiceDialogs'un görüntüleyicisinin adı).
    val photoUrls: List<String>
        get() = photoPaths

    // Açılıştan beri geçen gün sayısı.
    val daysSinceCreated: Long
        get() = TimeUtils.elapsed(kotlinx.datetime.Clock.System.now() - createdAt, ElapsedUnit.DAYS)

    // Only the first ten characters are parsed, so a full timestamp text is reduced to its date
    // part; text that still fails to parse gives null instead of throwing.
    val dueDate: LocalDate? get() = dueDateRaw?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    // Ariza etiketi (issues.join(', ')).
    // Serbest ariza (issue_note) yalniz secili madde yokken gosterilir.
    val issueSummary: String
        get() = when {
            // A note that is only whitespace counts as absent and falls back to the fixed
            // placeholder; with issues ["Ekran", "Batarya"] the result is "Ekran, Batarya" and the
            // note is ignored.
            issues.isEmpty() -> issueNote?.takeIf { it.isNotBlank() } ?: "Arıza belirtilmedi"
            else -> issues.joinToString(", ")
        }

    // Only the exact text "external" maps to EXTERNAL; any other value, including different casing
    // or an unknown value, maps to SHOP.
    val source: JobSource
        get() = if (locationRaw == "external") JobSource.EXTERNAL else JobSource.SHOP

    // The raw code is matched against each entry's code, and an unknown code falls back to
    // RECEIVED, so this getter never yields null.
    val status: RepairIntakeModel
        get() = RepairIntakeModel.all.firstOrNull { it.code == statusRaw } ?: RepairIntakeModel.RECEIVED

    // Job üzerindeki model + kapasite, " · " ile birleştirilir.
    val deviceLabel: String
        get() = listOfNotNull(model, storageGb?.let { "${FormatUtils.formatStorage(it)}" }).joinToString(" · ")

    // Etiket kodu çözülebiliyorsa son 4 karakteri önekle; değilse ham kod; kod yoksa id'nin ilk 6 karakteri.
    val tagLabel: String
        get() = tagCode?.let { normalizeServiceCode(it) }
            ?.let { "SRVC-${it.takeLast(4)}" } ?: tagCode ?: id.take(6).uppercase()

    // Açık, hazır olmayan ve termini geçmiş iş.
    val isOverdue: Boolean
        get() {
            // Closed statuses and READY return false before the due date is even parsed.
            if (!status.isOpen || status == RepairIntakeModel.READY) return false
            // A missing or unparseable due date means the job is never reported as overdue.
            val due = dueDate ?: return false
            // The day difference is counted from today in the device's default zone to the due
            // date. A job due today gives 0 and is not overdue, while one due yesterday gives -1
            // and is.
            return ChronoUnit.DAYS.between(LocalDate.now(ZoneId.systemDefault()), due) < 0
        }
}
