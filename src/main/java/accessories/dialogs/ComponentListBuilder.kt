package accessories.dialogs

import androidx.compose.runtime.Composer
import pro.elde.app.features.accessories.ProductCategory

/** The category filter's chip as the compiled-form rows call it (app.shop.ui.BuyerListContent, kind 0): CategoryChip. */
object ComponentListBuilder {
    @JvmStatic
    fun filterItem(category: ProductCategory, count: Int, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        x0.compose(composer) { CategoryChip(category, count, selected) { onClick() } }
}
