/*
 * Shared formatters and helpers that turn counts, integers and kotlinx Instants into display
 * strings using the Turkish locale from FormatUtils; date helpers first move the instant into the
 * device's default zone.
 */
package app.shop.ui

import app.shop.FormatUtils
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import java.text.NumberFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

val integerFormat: NumberFormat = NumberFormat.getIntegerInstance(FormatUtils.TURKISH_LOCALE)
val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("", FormatUtils.TURKISH_LOCALE)
val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("", FormatUtils.TURKISH_LOCALE)

/** Pozitif değeri en yakın tam sayıya yuvarlayıp gösterir; boş veya pozitif değilse boş döner. */
fun formatCount(value: Double?) = if (value != null && value > 0) Math.round(value).toString() else ""

/**
 * Digits are grouped by the locale's rules.
 */
fun formatInt(value: Int): String = integerFormat.format(value)

/**
 * Compares calendar days in the device zone: the same day as today gives "Bugün", the day before
 * gives its own label, and any other day is formatted with dateFormat.
 */
fun formatRelativeDate(timestamp: Instant) = timestamp.toJavaInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate().let { date ->
    val today = LocalDate.now()
    when (date) {
        today -> "Bugün"
        today.minusDays(1) -> ""
        else -> date.format(dateFormat)
    }
}

fun formatDateTime(timestamp: Instant): String = dateTimeFormat.format(timestamp.toJavaInstant().atZone(java.time.ZoneId.systemDefault()))
