/*
 * Runs one action on a text value, chosen by kind: share it through a chooser, dial it as is, dial
 * only its digits, or copy it.
 */
package app.count.ui

import android.content.Context
import android.net.Uri
import app.ui.ScreenComponents
import pro.elde.app.features.count.CountIntents

class ShareOrDialAction(val kind: Int, val context: Context, val text: String) : () -> Any? {
    override fun invoke(): Any? {
        val c = context
        val s = text
        when (kind) {
            0 -> {
                val formatter = CountIntents.dateFormatter
                val i = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "text/plain" ; putExtra(android.content.Intent.EXTRA_TEXT, s)
                }
                c.startActivity(android.content.Intent.createChooser(i, "Sayım raporunu paylaş"))
            }
            // runCatching drops any failure of startActivity, such as a missing dialer, but kind 0
            // has no such guard.
            1 -> { runCatching { c.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL,
                    Uri.parse("tel:$s")))
            } }
            2 -> runCatching { val digits =
                s.filter { it.isDigit() }; c.startActivity(android.content.Intent( android.content.Intent.ACTION_DIAL, Uri.parse("tel:$digits") )) }
            else -> ScreenComponents.copyToClipboard(c, if (s.length == 8) s.take(4) + "-" + s.drop(4) else s)
        }
        return Unit
    }
}
