package app.util

import android.os.SystemClock

/**
 * Drops a tap that comes within half a second of the last one it let through, as the first commit's
 * throttled buttons do (DebounceAction, a TimestampHolder set to uptime + 500 ms).
 */
class ClickGuard {
    var timestamp: Long = 0L

    fun click(action: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (now < timestamp) return
        timestamp = now + 500
        action()
    }
}
