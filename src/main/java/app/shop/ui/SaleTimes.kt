package app.shop.ui

import app.shop.FormatUtils
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/** A sale's day ("05.03.2026") and time ("14:30") on the device's clock, as the sale sheets show them. */
fun formatDate(at: Instant): String =
    at.toJavaInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy", FormatUtils.TURKISH_LOCALE))

fun formatTime(at: Instant): String =
    at.toJavaInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm", FormatUtils.TURKISH_LOCALE))
