/*
 * Holds the account screen's fixed composable slots as lambdas of (composer, changed). Each slot
 * casts its first argument to Composer and ignores the second. The theme card reads and writes the
 * shared AppearancePrefs directly, so it keeps no state of its own. The back button is a separate
 * class because it captures `onBack`.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appearance.AppearanceMode
import appearance.AppearancePrefs

/** The account screen's fixed slots: its title, the appearance card and the app card. */
object SettingsComposables {
    /**
     * The title is a fixed text with no parameters.
     */
    @JvmField val title: (Any?, Any?) -> Any? = { c, _ -> x0.compose(c as androidx.compose.runtime.Composer) { Text("Ayarlar") } }

    /** Light, dark or as the phone: AppearancePrefs keeps the choice for the next start. */
    @JvmField val themeCard: (Any?, Any?) -> Any? = { c, _ ->
        x0.compose(c as androidx.compose.runtime.Composer) {
            // Because the mode is collected as state, this card recomposes after
            // AppearancePrefs.set, and that is how the radio selection moves.
            val mode by AppearancePrefs.state.collectAsState()
            // The list order puts "Sistem" first, and a divider goes before every row except the
            // first (i > 0).
            listOf(AppearanceMode.SYSTEM to "Sistem", AppearanceMode.LIGHT to "Açık", AppearanceMode.DARK to "Koyu").forEachIndexed { i, (m, label) ->
                if (i > 0) HorizontalDivider(Modifier.padding(start = 52.dp))
                // Tapping anywhere on the row and tapping the radio itself both call set, so
                // picking by label or by radio gives the same result.
                Row(Modifier.fillMaxWidth().clickable { AppearancePrefs.set(m) }.padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // `selected` compares against the collected mode, so the persisted choice
                    // decides what is ticked.
                    RadioButton(selected = mode == m, onClick = { AppearancePrefs.set(m) })
                    Text(label)
                }
            }
        }
    }

    /** The website build's app rows: the self-update's "Güncellemeleri denetle" (shown when platform.AppDistribution.showAppSection). */
    @JvmField val appCard: (Any?, Any?) -> Any? = { c, _ -> x0.compose(c as androidx.compose.runtime.Composer) { accessories.dialogs.UpdateCheckSection() } }
}

/** The top bar's back button. */
class SettingsIconLambda(val kind: Int, val onBack: () -> Unit) : (Any?, Any?) -> Any? {
    /**
     * `kind` plays no part in the drawing; a tap calls only `onBack`.
     */
    override fun invoke(c: Any?, changed: Any?): Any? = x0.compose(c as androidx.compose.runtime.Composer) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") }
    }
}
