package decor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The account screen's divider between its groups of sections. */
object SettingsDecor {
    @JvmStatic
    fun divider(changed: Int, composer: Composer) = x0.compose(composer) { HorizontalDivider(Modifier.padding(vertical = 16.dp)) }
}
