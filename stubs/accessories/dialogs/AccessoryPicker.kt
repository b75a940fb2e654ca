// Facade: accessories.dialogs.AccessoryPicker is navigation-compose's DialogHost.kt under a made-up name: pick is its
// PopulateVisibleList (a dialog entry joins the visible list when its lifecycle starts and leaves it when it stops).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package accessories.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList

object AccessoryPicker {
    @JvmStatic
    fun pick(visible: MutableList<NavBackStackEntry>, transitions: Collection<NavBackStackEntry>, composer: Composer, changed: Int) =
        (@Composable { visible.PopulateVisibleList(transitions) } as (Composer, Int) -> Unit)(composer, changed)
}
