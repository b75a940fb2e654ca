/*
 * Renders one of three pieces of Compose content from a single callable object, chosen by the
 * variant that the constructor used sets. All three constructors write into the same fields, most
 * typed Any, so a field such as shop or query holds a different kind of value in each variant, and
 * h casts every field back according to variant. Variant 1 builds a fresh variant-0 instance as
 * its inner content and passes its own remembered refresh action beside it. Variant 2 chooses
 * which device menu entries to emit from the device's flag, its status, the access rights and the
 * current list state.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.ui.Modifier as FillElement
import devicemenu.DeviceMenuSingletons
import devicemenu.DeviceStatusAction
import devices.DeviceLaunchAction
import devices.DeviceMenuAction
import devicestatus.DeviceListState
import devicestatus.DeviceStatus
import pro.elde.app.core.AccessRights
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkModelGroup

/**
 * Composable content shared by three call sites, selected by [variant]:
 * 0 = list inside the pull-to-refresh box, 1 = dialog body with the pull-to-refresh box,
 * 2 = dropdown menu items for a single device.
 */
class ShopContentLambda2 : n6.o_2 {
    /**
     * Set only by the constructors, to 1, 2 or 0. h dispatches on it, and any value other than 0
     * or 1 falls into the device menu branch.
     */
    val variant: Int
    /**
     * Holds the query String in variants 0 and 1 but the remove-dialog state in variant 2, so
     * every read must cast it to match variant.
     */
    val query: Any
    /**
     * The only untyped input besides the dialog states that keeps the same meaning in all three
     * variants; it is a remember key wherever it is passed on.
     */
    val scope: I7.x_2
    /**
     * A Shop in variants 0 and 1, and the refresh target of type t2.v_2 in variant 2.
     */
    val shop: Any
    /**
     * A ListingFacetsLoader in variants 0 and 1, and the manage-dialog state in variant 2.
     */
    val loader: Any
    /**
     * Its value is read as a Boolean in variants 1 and 2; in variant 2 it also picks between the
     * refresh and refreshing entries and serves as a remember key for both.
     */
    val refreshing: B0.g0_2
    val infoDialog: B0.g0_2
    val menuExpanded: B0.g0_2
    val flaggedDialog: B0.g0_2
    val reserveDialog: B0.g0_2
    val releaseDialog: B0.g0_2
    val inStockDialog: B0.g0_2
    /**
     * A NetworkModelGroup in variants 0 and 1, and the Device whose menu is built in variant 2.
     */
    val group: Any
    /**
     * A Context in variants 0 and 1, and the AccessRights checked by the menu in variant 2.
     */
    val context: Any
    /**
     * A BoundedQueue in variants 0 and 1, and in variant 2 a B0.j1_2 whose value is read as a
     * DeviceListState.
     */
    val queue: Any

    /**
     * Builds variant 1. Each argument lands in the field of the same name, which is the layout the
     * variant-1 branch of h casts against.
     */
    constructor(
        query: String, scope: I7.x_2, shop: Shop, loader: ListingFacetsLoader, refreshing: B0.g0_2,
        infoDialog: B0.g0_2, menuExpanded: B0.g0_2, flaggedDialog: B0.g0_2, reserveDialog: B0.g0_2,
        releaseDialog: B0.g0_2, inStockDialog: B0.g0_2, group: NetworkModelGroup, context: Context,
        queue: BoundedQueue
    ) {
        variant = 1
        this.query = query
        this.scope = scope
        this.shop = shop
        this.loader = loader
        this.refreshing = refreshing
        this.infoDialog = infoDialog
        this.menuExpanded = menuExpanded
        this.flaggedDialog = flaggedDialog
        this.reserveDialog = reserveDialog
        this.releaseDialog = releaseDialog
        this.inStockDialog = inStockDialog
        this.group = group
        this.context = context
        this.queue = queue
    }

    /**
     * Builds variant 2 and stores the menu inputs in fields named for other things: device in
     * group, access in context, target in shop, manageDialog in loader, removeDialog in query and
     * listState in queue. The else branch of h reads each one back from exactly that field, so
     * moving an assignment here needs the matching cast changed there.
     */
    constructor(
        device: Device, access: AccessRights, refreshing: B0.g0_2, scope: I7.x_2, target: t2.v_2,
        infoDialog: B0.g0_2, menuExpanded: B0.g0_2, flaggedDialog: B0.g0_2, reserveDialog: B0.g0_2,
        releaseDialog: B0.g0_2, inStockDialog: B0.g0_2, manageDialog: B0.g0_2, removeDialog: B0.g0_2,
        listState: B0.j1_2
    ) {
        variant = 2
        this.group = device
        this.context = access
        this.refreshing = refreshing
        this.scope = scope
        this.shop = target
        this.infoDialog = infoDialog
        this.menuExpanded = menuExpanded
        this.flaggedDialog = flaggedDialog
        this.reserveDialog = reserveDialog
        this.releaseDialog = releaseDialog
        this.inStockDialog = inStockDialog
        this.loader = manageDialog
        this.query = removeDialog
        this.queue = listState
    }

    /**
     * Builds variant 0 with every argument in its same-named field. The variant-1 branch calls
     * this constructor on every pass to create its inner content.
     */
    constructor(
        group: NetworkModelGroup, context: Context, shop: Shop, loader: ListingFacetsLoader, query: String,
        scope: I7.x_2, queue: BoundedQueue, refreshing: B0.g0_2, infoDialog: B0.g0_2, menuExpanded: B0.g0_2,
        flaggedDialog: B0.g0_2, reserveDialog: B0.g0_2, releaseDialog: B0.g0_2, inStockDialog: B0.g0_2
    ) {
        variant = 0
        this.group = group
        this.context = context
        this.shop = shop
        this.loader = loader
        this.query = query
        this.scope = scope
        this.queue = queue
        this.refreshing = refreshing
        this.infoDialog = infoDialog
        this.menuExpanded = menuExpanded
        this.flaggedDialog = flaggedDialog
        this.reserveDialog = reserveDialog
        this.releaseDialog = releaseDialog
        this.inStockDialog = inStockDialog
    }

    /**
     * Only o1 and o2 are read: o1 is cast to the composer and o2 to a Number whose Int value gives
     * the flags, while o is ignored. Every branch returns Y5.A_2.a.
     */
    override fun h(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val queue = this.queue as BoundedQueue
                val group = this.group as NetworkModelGroup
                val composer = o1 as B0.s_2
                val flags = (o2 as Number).toInt()
                // Only when the flags masked with 0x11 equal exactly 16 and composer.E() returns
                // true does this branch call composer.U() and emit nothing else. For example,
                // flags 16 meets the test, while 17 (masked result 17) and 0 (masked result 0) do
                // not.
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The list gets padding of 16 on each of four sides and a spacing of 10, and
                    // is passed to a4.w0_2.a together with the fill modifier and this state.
                    val listState = compose.lazy.D_2.a(0, 3, composer)
                    val f = 16f
                    val padding = e0.i0_2(f, f, f, f)
                    val spacing = e0.k_2.g(10f)
                    composer.a0(-1224400529)
                    // Each of the seven inputs is checked. Kotlin's Boolean or does not
                    // short-circuit, so every check call runs on every pass even after one has
                    // returned true.
                    val invalid = composer.j(group) or composer.j(this.context as Context) or
                        composer.h(this.shop as Shop) or composer.j(this.loader as ListingFacetsLoader) or
                        composer.h(this.query as String) or composer.j(scope) or composer.h(queue)
                    val loader = this.loader as ListingFacetsLoader
                    val shop = this.shop as Shop
                    val context = this.context as Context
                    val query = this.query as String
                    var remembered = composer.O()
                    // A new ShopListContent is built when any check reported true or composer.O()
                    // returned the B0.l_2.a marker; otherwise the stored instance is reused.
                    // Refreshing and the dialog states are not among the checks, so replacing only
                    // those keeps the earlier instance.
                    if (invalid || remembered === B0.l_2.a) {
                        val content = ShopListContent(
                            query, scope, shop, loader, refreshing, infoDialog, menuExpanded,
                            flaggedDialog, reserveDialog, releaseDialog, inStockDialog, group, context, queue
                        )
                        // Handed to composer.l0 before being used, the order every remembered
                        // value in this class follows.
                        composer.l0(content)
                        remembered = content
                    }
                    val listContent = remembered as n6.k_2
                    // Closes the group opened by a0 above. Each a0 in h has a matching q(false),
                    // and keeping them paired matters when editing a branch.
                    composer.q(false)
                    a4.w0_2.a(fill, listState, padding, spacing, null, null, false, null, listContent, composer, 24966, 488)
                }
                return Y5.A_2.a
            }
            1 -> {
                val composer = o1 as B0.s_2
                val flags = (o2 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Read on every pass that gets past the flags test, before the remember block,
                    // so the box always receives the current Boolean.
                    val isRefreshing = refreshing.value as Boolean
                    composer.a0(-1224400529)
                    // Only query, scope, shop and loader are checked here. The dialog states and
                    // refreshing are captured by ShopRefreshAction without being checked, so
                    // changing only them does not rebuild it.
                    val invalid = composer.h(this.query as String) or composer.j(scope) or
                        composer.h(this.shop as Shop) or composer.j(this.loader as ListingFacetsLoader)
                    val query = this.query as String
                    val loader = this.loader as ListingFacetsLoader
                    val shop = this.shop as Shop
                    var remembered = composer.O()
                    val releaseDialog = this.releaseDialog
                    val menuExpanded = this.menuExpanded
                    val infoDialog = this.infoDialog
                    if (invalid || remembered === B0.l_2.a) {
                        val refresh = ShopRefreshAction(
                            query, scope, loader, infoDialog, menuExpanded, shop, flaggedDialog,
                            reserveDialog, releaseDialog, inStockDialog, refreshing
                        )
                        composer.l0(refresh)
                        remembered = refresh
                    }
                    val onRefresh = remembered as n6.a_2
                    composer.q(false)
                    // From here on the fields are cast again for the nested call: a new variant-0
                    // ShopContentLambda2, created on every pass rather than remembered, is wrapped
                    // by J0.f_2.d and passed to z0.g_2.a with isRefreshing and the remembered
                    // refresh action.
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val group = this.group as NetworkModelGroup
                    val context = this.context as Context
                    val shop1 = this.shop as Shop
                    val loader1 = this.loader as ListingFacetsLoader
                    val query1 = this.query as String
                    val queue = this.queue as BoundedQueue
                    val reserveDialog = this.reserveDialog
                    val refreshing = this.refreshing
                    // The list content receives the states in a different slot order.
                    z0.g_2.a(
                        isRefreshing, onRefresh, fill, null, null, null,
                        J0.f_2.d(
                            102446072,
                            ShopContentLambda2(
                                group, context, shop1, loader1, query1, scope, queue, inStockDialog,
                                releaseDialog, flaggedDialog, infoDialog, menuExpanded, reserveDialog, refreshing
                            ),
                            composer
                        ),
                        composer, 1573248, 56
                    )
                }
                return Y5.A_2.a
            }
            else -> {
                val composer = o1 as B0.s_2
                val flags = (o2 as Number).toInt()
                // These three casts mirror the variant-2 constructor, where shop holds target,
                // context holds access and group holds device. They run before the flags test.
                val target = this.shop as t2.v_2
                val access = this.context as AccessRights
                val device = this.group as Device
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Every conditional entry below sits between an a0 call and a q(false) call
                    // that run whether or not its condition holds. Adding or removing an entry
                    // should keep that pair outside the if.
                    composer.a0(-390262673)
                    val flagged = device.isFlagged()
                    val status = device.status
                    val empty = B0.l_2.a
                    val menuExpanded = this.menuExpanded
                    // Entries come out in a fixed order: flagged, reserve, release, in stock,
                    // manage, remove, refresh or refreshing, then info. For example, an unflagged
                    // IN_STOCK device, without manage rights and with no shop in the list state,
                    // shows reserve, in stock, remove and info. A flagged RESERVED device shows
                    // flagged, release, remove and info.
                    if (flagged) {
                        val text = DeviceMenuSingletons.flaggedItemText
                        composer.a0(-1633490746)
                        var remembered = composer.O()
                        if (remembered === empty) {
                            // Built only when the marker is seen, with no other check, so it keeps
                            // the state objects from its first pass. The codes 20 to 25 passed to
                            // DeviceMenuAction differ for each entry.
                            remembered = DeviceMenuAction(20, menuExpanded, flaggedDialog)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.flaggedItemIcon, null, false, null, null, composer, 3126, 500)
                    }
                    composer.q(false)
                    composer.a0(-390256163)
                    val inStock = DeviceStatus.IN_STOCK
                    // The reserve and release entries are rebuilt whenever composer.j(access)
                    // reports true. DeviceStatusAction receives 0 for reserve and 1 for release
                    // along with its own dialog state.
                    if (status == inStock) {
                        val text = DeviceMenuSingletons.reserveItemText
                        composer.a0(-1746271574)
                        val accessChanged = composer.j(access)
                        var remembered = composer.O()
                        if (accessChanged || remembered === empty) {
                            remembered = DeviceStatusAction(access, menuExpanded, reserveDialog, 0)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.reserveItemIcon, null, false, null, null, composer, 3078, 500)
                    }
                    composer.q(false)
                    composer.a0(-390246231)
                    if (status == DeviceStatus.RESERVED) {
                        val text = DeviceMenuSingletons.releaseItemText
                        composer.a0(-1746271574)
                        val accessChanged = composer.j(access)
                        var remembered = composer.O()
                        if (accessChanged || remembered === empty) {
                            remembered = DeviceStatusAction(access, menuExpanded, releaseDialog, 1)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.releaseItemIcon, null, false, null, null, composer, 3078, 500)
                    }
                    composer.q(false)
                    composer.a0(-390232146)
                    // Tests IN_STOCK again, so an in-stock device always gets this entry next to
                    // the reserve entry.
                    if (status == inStock) {
                        val text = DeviceMenuSingletons.inStockItemText
                        composer.a0(-1633490746)
                        var remembered = composer.O()
                        if (remembered === empty) {
                            remembered = DeviceMenuAction(21, menuExpanded, inStockDialog)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.inStockItemIcon, null, false, null, null, composer, 3126, 500)
                    }
                    composer.q(false)
                    composer.a0(-390224730)
                    // Needs both manage rights and IN_STOCK. Its dialog state comes from the
                    // loader field, where the variant-2 constructor put it.
                    if (access.canManage() && status == inStock) {
                        val text = DeviceMenuSingletons.manageItemText
                        composer.a0(-1633490746)
                        val manageDialog = this.loader as B0.g0_2
                        var remembered = composer.O()
                        if (remembered === empty) {
                            remembered = DeviceMenuAction(22, menuExpanded, manageDialog)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.manageItemIcon, null, false, null, null, composer, 3126, 500)
                    }
                    composer.q(false)
                    composer.a0(-390216606)
                    // Shown for every status except REMOVED, including IN_STOCK and RESERVED. Its
                    // dialog state comes from the query field.
                    if (status != DeviceStatus.REMOVED) {
                        val text = DeviceMenuSingletons.removeItemText
                        composer.a0(-1633490746)
                        val removeDialog = this.query as B0.g0_2
                        var remembered = composer.O()
                        if (remembered === empty) {
                            remembered = DeviceMenuAction(23, menuExpanded, removeDialog)
                            composer.l0(remembered)
                        }
                        val onClick = remembered as n6.a_2
                        composer.q(false)
                        x0.o_2.b(text, onClick, null, DeviceMenuSingletons.removeItemIcon, null, false, null, null, composer, 3126, 500)
                    }
                    composer.q(false)
                    composer.a0(-390209301)
                    // The shop in the list state's current value decides the refresh entries. A
                    // null shop, or one whose supportsRefresh() returns false, suppresses both of
                    // them.
                    val currentShop = ((this.queue as B0.j1_2).value as DeviceListState).shop
                    if (currentShop != null && currentShop.supportsRefresh()) {
                        val refreshing = this.refreshing
                        // Each side opens its own a0 group, nested inside the outer one and closed
                        // with q(false) before the outer close. While refreshing holds true, code
                        // 24 targets the refreshing state itself; otherwise DeviceLaunchAction is
                        // rebuilt when scope, target or refreshing reports a change.
                        if (refreshing.value as Boolean) {
                            composer.a0(-390206928)
                            val text = DeviceMenuSingletons.refreshingItemText
                            composer.a0(-1633490746)
                            val refreshingChanged = composer.h(refreshing)
                            var remembered = composer.O()
                            if (refreshingChanged || remembered === empty) {
                                remembered = DeviceMenuAction(24, menuExpanded, refreshing)
                                composer.l0(remembered)
                            }
                            val onClick = remembered as n6.a_2
                            composer.q(false)
                            x0.o_2.b(text, onClick, null, DeviceMenuSingletons.refreshingItemIcon, null, false, null, null, composer, 3078, 500)
                            composer.q(false)
                        } else {
                            composer.a0(-390200213)
                            val text = DeviceMenuSingletons.refreshItemText
                            composer.a0(-1224400529)
                            val scope = this.scope
                            val invalid = composer.j(scope) or composer.j(target) or composer.h(refreshing)
                            var remembered = composer.O()
                            if (invalid || remembered === empty) {
                                remembered = DeviceLaunchAction(menuExpanded, scope, target, refreshing)
                                composer.l0(remembered)
                            }
                            val onClick = remembered as n6.a_2
                            composer.q(false)
                            x0.o_2.b(text, onClick, null, DeviceMenuSingletons.refreshItemIcon, null, false, null, null, composer, 3078, 500)
                            composer.q(false)
                        }
                    }
                    composer.q(false)
                    // Emitted on every pass that gets past the flags test and after all
                    // conditional entries, so it is always the last item. It is rebuilt only when
                    // composer.h(infoDialog) reports true.
                    val text = DeviceMenuSingletons.infoItemText
                    composer.a0(-1633490746)
                    val infoDialog = this.infoDialog
                    val infoChanged = composer.h(infoDialog)
                    var remembered = composer.O()
                    if (infoChanged || remembered === empty) {
                        remembered = DeviceMenuAction(25, menuExpanded, infoDialog)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as n6.a_2
                    composer.q(false)
                    x0.o_2.b(text, onClick, null, DeviceMenuSingletons.infoItemIcon, null, false, null, null, composer, 3078, 500)
                }
                // Same return value as the other two branches, whether or not the flags test took
                // the U() path.
                return Y5.A_2.a
            }
        }
    }
}
