package app.ui.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.loading.LabelSection
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import app.shop.ui2.NetworkShop
import app.ui.SectionContent
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * A section of the shop's main screen as app/ui/screens/ShopScreenContent's variant 5 draws it: the shell's
 * [SectionContent]. [selected] is whether the section is the one shown; the scan section's camera reads codes only
 * then (SectionContent's accent is the flag that keeps it from reading). [detail] is the network shop a link opened.
 */
fun ShopTabContent(
    tab: LabelSection,
    selected: Boolean,
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    sales: SalesViewModel,
    products: ProductsViewModel,
    onBack: () -> Unit,
    detail: NetworkShop?,
    composer: Composer,
    changed: Int,
) = (@Composable { SectionContent(tab, !selected, shop, stock, catalog, sales, products, onBack, detail) } as (Composer, Int) -> Unit)(composer, 0)
