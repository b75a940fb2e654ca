package components

import androidx.compose.runtime.Composer
import pro.elde.app.features.network.admin.AdminShop

// Rows of the lazy lists as their compiled-form item content calls them (app/ui/screens/ShopCallbacks.kt).

/** A chip of a list of choices: app.branches.ui.drawChip. */
fun drawChip(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    x0.compose(composer) { app.branches.ui.drawChip(text, selected, onClick) }

/** A shop of the admin's list: app.branches.ui.ShopSummary; a tap calls [onClick]. */
fun ShopSummary(shop: AdminShop, onClick: () -> Unit, composer: Composer, changed: Int) =
    x0.compose(composer) { app.branches.ui.ShopSummary(shop, onClick) }
