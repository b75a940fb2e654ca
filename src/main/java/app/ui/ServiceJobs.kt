package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.shop.CatalogViewModel
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.datetime.Instant
import pro.elde.app.core.ShopViewModel

/**
 * The summary's repair card in compiled form (PhoneSectionContent): the current shop's [ServiceSummary] for the month of
 * [at], its tap setting [open] (the service list, which the summary opens with the catalog). Nothing without a shop.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun renderRepairSummary(app: ShopViewModel, catalog: CatalogViewModel, at: Instant, open: Any?, composer: Composer, changed: Int) =
    x0.compose(composer) {
        val shop = app.state.collectAsState().value.shop
        if (shop != null) {
            ServiceSummary(shop, open as MutableState<Boolean>, YearMonth.from(java.time.Instant.ofEpochMilli(at.toEpochMilliseconds()).atZone(ZoneId.systemDefault())))
        }
    }
