/*
 * Picks the Turkish label for a paywall button by its index; any index outside 0 to 4, negatives
 * included, shows the retry label.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.PaywallButtonContent(buttonIndex: Int) = when (buttonIndex) {
    0 -> Text("Gizlilik Politikası")
    1 -> Text("Kullanım Koşulları")
    2 -> Text("Abone ol")
    3 -> Text("Test: süreyi bitir")
    4 -> Text("Tamam")
    else -> Text("Tekrar dene")
}
