/*
 * Two static entry points draw sections of the label screens inside a Composer handed in by the
 * caller. Neither keeps state of its own. configSection reads the shop from the view model's state
 * flow and leaves the expanded flag to the caller. toggleSection shows the value it is given and
 * sends each flip back through onToggle.
 */
package app.branches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SectionCard
import pro.elde.app.core.ShopViewModel

/** The label screens' sections as their compiled-form content calls them (app/labels/ConfigAction, ToggleAction). */
object SectionComposables {
    /** The shop's settings header: a tap on it opens or closes the section ([expanded] turns its arrow). */
    @JvmStatic
    fun configSection(config: ShopViewModel, expanded: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) = x0.compose(composer) {
        // collectAsState subscribes to the view model's state, so the header redraws when the shop
        // changes; shop is null until one is loaded.
        val shop = config.state.collectAsState().value.shop
        SectionCard {
            // clickable comes before padding, so the padded area also reacts to a tap and shows
            // the ripple.
            Row(
                Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) takes the row's spare width, which keeps the arrow at the right edge.
                Column(Modifier.weight(1f)) {
                    Text("Ayarlar", fontWeight = FontWeight.SemiBold)
                    // Without a loaded shop only the title line shows.
                    if (shop != null) Text(shop.name, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The icon and its spoken description both follow expanded: an up arrow with
                // "Kapat" when open, a down arrow with "Aç" when closed.
                Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = if (expanded) "Kapat" else "Aç")
            }
        }
    }

    /** A switch that shows [enabled] and hands each change to [onToggle]; nothing while not [visible]. */
    @JvmStatic
    fun toggleSection(enabled: Boolean, visible: Boolean, onToggle: (Boolean) -> Any?, composer: Composer, changed: Int) = x0.compose(composer) {
        // When not visible nothing is emitted, so the switch takes no space.
        if (visible) {
            // The switch holds no state of its own: it keeps showing enabled until the caller
            // passes a new value.
            Switch(checked = enabled, onCheckedChange = { onToggle(it) })
        }
    }
}
