package app.ui

import app.shop.FormatUtils
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.toJavaInstant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Bir anın gün adı (Bugün/Dün/6 Haziran) ve saati (14:05), yerel saat diliminde. */
object DateLabels {
    private val TIME = DateTimeFormatter.ofPattern("HH:mm", FormatUtils.TURKISH_LOCALE)

    fun formatRelativeDay(at: Timestamp): String = FormatUtils.formatRelativeDay(at)

    fun formatTime(at: Timestamp): String = at.toJavaInstant().atZone(ZoneId.systemDefault()).format(TIME)
}
