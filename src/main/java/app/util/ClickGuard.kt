package app.util

import android.os.SystemClock
import app.compose.TimestampHolder

/** The written sheets' name for the first commit's throttle holder (TimestampHolder). */
typealias ClickGuard = TimestampHolder

/**
 * Drops a tap that comes within half a second of the last one it let through, as the first commit's
 * throttled buttons do (DebounceAction, a TimestampHolder set to uptime + 500 ms).
 */
fun ClickGuard.click(action: () -> Unit) {
    val now = SystemClock.uptimeMillis()
    if (now < timestamp) return
    timestamp = now + 500
    action()
}
