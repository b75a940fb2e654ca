/*
 * Wraps one captured flag as a single-argument function whose effect is picked by a numeric kind:
 * it flips the sign of an integer, sets one NotificationPrefs flag on a copy, or passes the flag
 * to t_2.
 */
package app.ui.actions

import pro.elde.app.features.account.NotificationPrefs
import u1.k_2
import u1.t_2

/** Small callbacks that apply the captured [enabled] flag; [kind] picks which one runs. */
class PrefToggle(private val kind: Int, private val enabled: Boolean) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0, 1 -> {
            val value = o as Int
            // Kinds 0 and 1 negate only when enabled, so o = 5 gives -5 when enabled and 5
            // otherwise.
            if (enabled) -value else value
        }
        // Kinds 2 to 9 return a changed copy; the prefs object passed in keeps its old values.
        2 -> (o as NotificationPrefs).copy(teamSales = enabled)
        3 -> (o as NotificationPrefs).copy(dailySummary = enabled)
        4 -> (o as NotificationPrefs).copy(stockCounts = enabled)
        5 -> (o as NotificationPrefs).copy(applicationUpdates = enabled)
        6 -> (o as NotificationPrefs).copy(guarantorship = enabled)
        7 -> (o as NotificationPrefs).copy(purchaseConfirmations = enabled)
        8 -> (o as NotificationPrefs).copy(networkSales = enabled)
        9 -> (o as NotificationPrefs).copy(networkManagement = enabled)
        11 -> {
            t_2.e(o as k_2, if (enabled) "Kapak fotoğrafı" else "Fotoğraf")
            Unit
        }
        else -> {
            t_2.i(o as k_2, enabled)
            Unit
        }
    }
}
