/*
 * Turns prices, dates, storage sizes and text into Turkish-locale display strings. Lira amounts
 * are rounded to whole numbers and grouped by one shared NumberFormat; every money alias and
 * top-level wrapper ends in formatLira. Day labels convert instants to local dates in the system
 * default zone and compare them with LocalDate.now(), so the results depend on the device clock
 * and zone.
 */
package app.shop

import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.toJavaInstant
import java.text.NumberFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

object FormatUtils {
    private val Timestamp.instant get() = toJavaInstant()
    @JvmField val TURKISH_LOCALE: Locale = Locale.forLanguageTag("tr-TR")
    /**
     * With maximumFractionDigits = 0 and Turkish grouping, 1234.0 formats as "1.234", with a dot
     * as the thousands separator.
     */
    val NUMBER_FORMAT =
        NumberFormat.getNumberInstance(TURKISH_LOCALE).apply { maximumFractionDigits = 0 }

    /**
     * ISO tarih → yerel "dd.MM.yyyy". null/geçersizde null döner.
     */
    fun parseDate(dateStr: String?): String? {
        if (dateStr == null) return null
        return try {
            // Only the first 10 characters are parsed, so a full ISO date-time string reduces to
            // its leading yyyy-MM-dd part before it is re-formatted as dd.MM.yyyy.
            val date = LocalDate.parse(dateStr.take(10))
            date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy", TURKISH_LOCALE))
        } catch (_: Throwable) {
            // Any parse failure, including a string shorter than a full date, gives null.
            null
        }
    }

    /** Verilen andan bugüne geçen gün sayısı (yerel zaman dilimine göre). */
    fun daysSince(createdAt: Timestamp): Long {
        // Both dates are calendar dates in the system zone, so the count is in calendar days, not
        // 24-hour periods; an instant in the future gives a negative count.
        val createdDate = createdAt.instant.atZone(ZoneId.systemDefault()).toLocalDate()
        val today = LocalDate.now()
        return ChronoUnit.DAYS.between(createdDate, today)
    }

    /** Whole-number lira: `₺1.234 · ₺15.000 · —` (null → —). */
    @JvmStatic fun formatLira(price: Double?): String {
        if (price == null) return "—"
        // kotlin.math.round sends ties to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4;
        // adding 0.0 turns the -0.0 that small negatives round to into 0.0.
        val roundedPrice = kotlin.math.round(price) + 0.0
        return "₺${NUMBER_FORMAT.format(roundedPrice)}"
    }

    /** Gün başlığı: Bugün/Dün/6 Haziran (yerel zaman dilimine göre). */
    fun formatDayLabel(timestamp: Timestamp): String {
        val saleDate = timestamp.instant.atZone(ZoneId.systemDefault()).toLocalDate()
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)

        return when {
            saleDate == today -> "Bugün"
            saleDate == yesterday -> "Dün"
            else -> {
                // MMMM gives the full month name, whereas formatRelativeDate uses the short MMM
                // form.
                val formatter = DateTimeFormatter.ofPattern("d MMMM", TURKISH_LOCALE)
                saleDate.format(formatter)
            }
        }
    }

    /** Küçük harfe indirip Türkçe karakterleri Latin karşılıklarına çevirir. */
    @JvmStatic fun normalizeTurkish(s: String): String =
        s.lowercase(TURKISH_LOCALE)
            .replace('ı', 'i')
            .replace('ğ', 'g')
            .replace('ü', 'u')
            .replace('ş', 's')
            .replace('ö', 'o')
            .replace('ç', 'c')

    /** Gün etiketi: Bugün/Dün/3 Haz (yerel zaman dilimine göre). */
    fun formatRelativeDay(timestamp: Timestamp): String {
        val saleDate = timestamp.instant.atZone(ZoneId.systemDefault()).toLocalDate()
        return formatRelativeDate(saleDate)
    }

    /** Gün etiketi (LocalDate): Bugün/Dün/3 Haz. */
    fun formatRelativeDate(date: LocalDate): String {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        return when {
            date == today -> "Bugün"
            date == yesterday -> "Dün"
            else -> DateTimeFormatter.ofPattern("d MMM", TURKISH_LOCALE).format(date)
        }
    }

    /** İşaretli tutar ("+₺500" / "−₺200" / "₺0"). */
    @JvmStatic fun formatSignedLira(amount: Double): String =
        when {
            amount > 0 -> "+" + formatLira(amount)
            // The sign is U+2212, not a hyphen, and the amount is negated so that formatLira adds
            // no sign itself: -200.0 gives "−₺200". Values strictly between -0.5 and 0.5 keep
            // their sign even though they round to ₺0; 0.3 gives "+₺0".
            amount < 0 -> "−" + formatLira(-amount)
            else -> formatLira(amount)
        }

    /** Depolama kapasitesi: 1024'ün katları TB, diğerleri GB olarak. */
    @JvmStatic fun formatStorage(gb: Int): String =
        if (gb >= 1024 && gb % 1024 == 0) "${gb / 1024} TB"
        else "$gb GB"

    // The callers' other names for the locale and the lira format.
    @JvmField val locale: Locale = TURKISH_LOCALE
    /**
     * LOCALE and DATE_LOCALE are getters that return the same Locale object as locale and
     * TURKISH_LOCALE.
     */
    val LOCALE: Locale get() = TURKISH_LOCALE
    val DATE_LOCALE: Locale get() = TURKISH_LOCALE
    /**
     * Each Number alias converts to Double and delegates to formatLira, so null still gives "—"
     * and an Int 1500 gives "₺1.500".
     */
    fun formatMoney(amount: Number?): String = formatLira(amount?.toDouble())
    fun formatCurrency(amount: Number?): String = formatLira(amount?.toDouble())
    fun formatPrice(amount: Number?): String = formatLira(amount?.toDouble())
    fun formatAmount(amount: Number?): String = formatLira(amount?.toDouble())
    fun price(amount: Number?): String = formatLira(amount?.toDouble())
    fun money(amount: Number?): String = formatLira(amount?.toDouble())
    fun formatSignedMoney(amount: Number): String = formatSignedLira(amount.toDouble())
    fun formatNumber(value: Int): String = app.shop.ui.formatInt(value)
}

/** The extension form some callers use. */
fun Int.formatStorage(): String = FormatUtils.formatStorage(this)
/**
 * Both extension forms delegate unchanged to the FormatUtils versions.
 */
fun String.normalizeTurkish(): String = FormatUtils.normalizeTurkish(this)
// The callers' top-level forms of FormatUtils.formatLira (also imported as formatting.formatLira / format.formatLira).
fun formatLira(amount: Number?): String = FormatUtils.formatLira(amount?.toDouble())
/**
 * JvmName is required because this extension and the top-level formatLira(Number?) would otherwise
 * compile to the same static JVM signature.
 */
@JvmName("formatLiraOf") fun Number?.formatLira(): String = FormatUtils.formatLira(this?.toDouble())
