package dates

import app.shop.FormatUtils
import kotlinx.datetime.Instant

/** A moment as the day it fell on: "Bugün", "Dün" or "3 Haz" (FormatUtils.formatRelativeDay), as the stale devices' rows show "Son teyit". */
fun formatRelative(at: Instant): String = FormatUtils.formatRelativeDay(at)
