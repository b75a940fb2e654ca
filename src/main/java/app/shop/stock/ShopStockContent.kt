/*
 * Builds the stock screen as a lazy list, adding items in a fixed order: an optional access
 * notice, section content, a stock summary, an optional label, location levels, an optional report
 * header, sales slots, shop actions, a static item and a stale-device list. Constructor fields are
 * captured values handed straight to the item composables. The state holders are read each time
 * the list content runs, so which optional items appear follows their values at that moment.
 */
package app.shop.stock

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reports.ui.ReportHeaderRenderer
import app.repair.StaleDeviceListContent
import app.shop.CatalogViewModel
import app.shop.ui.SalesScreenSlots
import app.shop.ui2.LazyItemHost
import app.shop.ui2.ShopActionsItem
import app.shop.ui4.LabelTextItem
import app.shop.ui4.ShopSectionContent
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopAccess
import pro.elde.app.core.ShopViewModel

class ShopStockContent(
    private val vm: ShopViewModel,
    private val language: State<ShopAccess?>,
    private val ownerId: MutableState<String?>,
    private val saving: Boolean,
    private val success: Double?,
    private val scrollBehavior: Double,
    private val price: Int,
    private val accentColor: Int,
    private val textColor: MutableState<String?>,
    private val locationLevels: MutableState<Any?>,
    private val reservedItems: List<Any?>,
    private val screen: Shop?,
    private val itemsState: CatalogViewModel,
    private val viewState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val errorProvider: List<Any?>,
    private val modifier: Function1<LazyListScope, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // A null access value skips the notice item entirely.
        val access = language.value
        // Enforced access that is neither active nor comped gets its own item at the top
        if (access != null && access.enforced && !access.isActive && !access.isComped) {
            p1.item { LazyItemHost(vm, 2) }
        }
        p1.item { ShopSectionContent(ownerId, 4) }
        p1.item { StockSummaryItem(saving, success, scrollBehavior, price, accentColor, ownerId) }
        // A null label adds no item at all, rather than an empty one.
        val label = textColor.value
        if (label != null) {
            p1.item { LabelTextItem(label, 1) }
        }
        p1.item { ShopSectionContent(locationLevels, 5) }
        // The report header is added only when the view model reports more than one shop.
        if (vm.hasMultipleShops) {
            p1.item { ReportHeaderRenderer(reservedItems, screen, ownerId, 1) }
        }
        p1.item { SalesScreenSlots(vm, itemsState, ownerId, viewState, 15) }
        p1.item { ShopActionsItem(screen, errorState, filterState, 1) }
        // This item takes the prebuilt content from PrefFormat instead of a new lambda built here.
        p1.item(content = PrefFormat.staticItem)
        // The stale-device list comes last and receives the outer modifier function unchanged.
        p1.item { StaleDeviceListContent(1, errorProvider, modifier) }
    }
}
