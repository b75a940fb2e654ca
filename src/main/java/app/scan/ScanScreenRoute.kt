package app.scan

import androidx.navigation.NavController
import app.loading.EventDispatcher
import app.sales.ui.SalesViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The "scan" destination's content as app/auth/PairingCodeLambda's graph builds it from the navigation: the scan
 * screen (ScanScreenContent, kind 0), its results opening as the scan graph's do (app/ui/ScanGraph.kt): a device's
 * card, add-device with the tag or the IMEI (a box barcode's prefill goes through the screen's AddResultHandler).
 */
fun ScanScreenContent(
    shop: ShopViewModel,
    stock: StockViewModel,
    enabled: Boolean,
    nav: NavController,
    sales: SalesViewModel,
    products: ProductsViewModel,
) = ScanScreenContent(
    shop,
    stock,
    enabled,
    EventDispatcher(nav, 1),
    EventDispatcher(nav, 2),
    EventDispatcher(nav, 3),
    { _: String -> },
    sales,
    products,
    0,
)
