package app.ui

import accessories.dialogs.AccessoryFormScreen
import accessories.ui.AccessoryFormMode
import androidx.compose.runtime.Composable
import app.shop.CatalogViewModel
import app.shop.ui4.ProductKind
import app.ui.screens.AddPrefill
import app.ui.screens.DeviceEntryScreen
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/** The stock entry screen of a kind as the compiled-form callers draw it (app/accessories/ui/ActionLambda.java). */
object ProductKindScreens {
    /**
     * A phone's add form, or an accessory's new-product form; [onDone] hears whether something was saved
     * (the accessory form's close without saving is false).
     */
    @JvmStatic
    @Composable
    fun render(
        kind: ProductKind, session: ShopViewModel, stock: StockViewModel, catalog: CatalogViewModel,
        products: ProductsViewModel, onDone: (Boolean) -> Unit,
    ) = when (kind) {
        ProductKind.DEVICE -> DeviceEntryScreen(AddPrefill(), session, stock, catalog, onDone)
        ProductKind.ACCESSORY -> AccessoryFormScreen(session, products, AccessoryFormMode.New, { onDone(false) }, { onDone(true) })
    }

    /** The add form's phone / accessory chips (compiled form, app/shop/ui4/CountScreenContent.java): a tap switches [host]'s kind. */
    @JvmStatic
    fun KindChipRow(host: app.shop.ui4.KindState, composer: androidx.compose.runtime.Composer, changed: Int) = x0.compose(composer) {
        chips.FilterChipRow(listOf(ProductKind.DEVICE to "Telefon", ProductKind.ACCESSORY to "Aksesuar"), host.kind.value) { host.kind.value = it }
    }
}
