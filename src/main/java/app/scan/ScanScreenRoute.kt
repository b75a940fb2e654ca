package app.scan

import androidx.navigation.NavController
import app.sales.ui.SalesViewModel
import app.ui.Tracker
import app.ui.navigateToAddDevice
import app.ui.screens.AddPrefill
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The "scan" destination's content as app/auth/PairingCodeLambda's graph builds it from the navigation: the scan
 * screen (ScanScreenContent, kind 0), its results opening as the scan graph's do (app/ui/ScanGraph.kt): a device's
 * card, add-device with the tag or the IMEI, and a box barcode as the add screen's product code.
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
    { id: String -> nav.navigate("device/$id") },
    { tag: String -> nav.navigateToAddDevice(tag = tag) },
    { imei: String -> nav.navigateToAddDevice(imei = imei) },
    { code: String ->
        Tracker.lastPrefill = AddPrefill(productCode = code)
        nav.navigateToAddDevice()
    },
    sales,
    products,
    0,
)
