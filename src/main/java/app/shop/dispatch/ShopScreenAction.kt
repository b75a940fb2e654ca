/*
 * Packs several screen callbacks into one Function1 class, where kind picks the branch that invoke
 * runs and the six untyped slots plus flag hold that branch's captured values. Kind 0 builds a
 * transition value for a navigation entry and keeps a z-index table up to date. Kind 1 starts a
 * guarantee save for a record. Kind 2 fills a lazy list with report sections. Kind 3 handles a
 * sale confirmation. Kind 4 creates a preview view and binds the camera once its provider is
 * ready. Any other kind records a chosen service job and launches a loader. Slot meaning depends
 * entirely on kind.
 */
package app.shop.dispatch

import B0.C0_2

import androidx.navigation.compose.ComposeNavigator as i

import W.S_2
import W.T_2
import W.b0_2

import Y3.B0_2
import Y3.O6_2
import Y3.w7_2

import app.shop.ui2.AdminScreenContent
import app.guarantee.GuaranteeRecord
import app.guarantee.GuaranteeSaveTask
import app.shop.ui2.GuaranteeScreensKt
import app.shop.ui2.NetworkShop

import android.content.Context

import app.reports.ui.HeaderComposables
import app.reports.ui.ReportHeaderRenderer
import app.reports.ui.ReportSectionRenderer
import app.sales.ui.SaleRowTask
import app.sales.ui.SalesViewModel
import app.sales.ui.ShopAccessoryTask
import app.scan.CameraBindingTask
import app.scan.ScanMode
import app.repair.ShopLoader
import app.shop.state.ShopUiState

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.reports.ServiceListItems
import pro.elde.app.features.reports.AccessoriesListItems
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.service.ServiceJob

import kotlin.Function1

/** Shared callback whose behaviour is chosen by [kind]; the other slots hold that branch's captured values. */
class ShopScreenAction : Function1<Any?, Any?> {
    /**
     * Values 0 to 4 have their own branches in invoke; any other value falls to the service-job
     * branch.
     */
    val kind: Int
    val first: Any?
    val flag: androidx.compose.runtime.MutableState<Any?>
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        kind: Int,
        flag: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.MutableState<Any?>,
        sixth: androidx.compose.runtime.MutableState<Any?>,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ) {
        // Slots are assigned exactly as given; a slot whose type does not match the casts in the
        // chosen kind's branch fails with ClassCastException only when invoke runs.
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fixes kind 0, placing zIndices, navigator, the enter, exit and size-transform factories, the
     * visible-entries state and busy in the slots that branch reads.
     */
    constructor(
        zIndices: U.F_2,
        navigator: i,
        enter: Function1<Any?, Any?>,
        exit: Function1<Any?, Any?>,
        sizeTransform: Function1<Any?, Any?>,
        visibleEntries: androidx.compose.runtime.State<*>,
        busy: androidx.compose.runtime.MutableState<Any?>,
    ) {
        kind = 0
        first = zIndices
        second = navigator
        third = enter
        fourth = exit
        fifth = sizeTransform
        sixth = visibleEntries
        flag = busy
    }

    /**
     * Same slot assignment as the first constructor, but with kind passed last and flag in fourth
     * position.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        flag: androidx.compose.runtime.MutableState<Any?>,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fixes kind 1; flag, fifth and sixth are later passed straight through to runGuaranteeAction.
     */
    constructor(
        shop: Shop,
        networkShop: NetworkShop,
        shopViewModel: ShopViewModel,
        scope: CoroutineScope,
        flag: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.MutableState<Any?>,
        sixth: androidx.compose.runtime.MutableState<Any?>,
    ) {
        kind = 1
        first = shop
        second = networkShop
        third = shopViewModel
        fourth = scope
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Returns a transition value for kind 0 and the created view for kind 4; every other kind
     * returns Unit.
     */
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val zIndices = first as U.F_2
                val navigator = second as i
                @Suppress("UNCHECKED_CAST")
                val enter = third as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val exit = fourth as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val sizeTransform = fifth as Function1<Any?, Any?>
                val visibleEntries = sixth as androidx.compose.runtime.State<*>
                val busy = flag
                val scope = p0 as W.r_2
                // Only entries still in the visible list get a real transition; any other entry
                // falls through to S_2.None and T_2.None at the end.
                if ((visibleEntries.value as List<*>).contains(scope.a())) {
                    val entryId = (scope.a() as D2.f_2).S
                    // A non-negative result means the z-index is read from zIndices.c at that
                    // position; otherwise entryId is recorded with 0 and 0 is used.
                    val index = zIndices.c(entryId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(entryId, 0.0f)
                        zIndex = 0.0f
                    }
                    // When the two entries' S ids differ, the z-index moves by one. It goes up
                    // when neither the navigator's c state nor busy is set and down otherwise, so
                    // a stored 2.0 becomes 3.0 when idle and 1.0 when busy.
                    if ((scope.c() as D2.f_2).S != (scope.a() as D2.f_2).S) {
                        zIndex = if (!(navigator.c.value as Boolean) && !(busy.value as Boolean)) {
                            zIndex + 1.0f
                        } else {
                            zIndex - 1.0f
                        }
                    }
                    // Stored under the c() entry's id, so a later call whose a() entry has that
                    // same S reads this value back as its starting point.
                    zIndices.e((scope.c() as D2.f_2).S, zIndex)
                    return W.B_2(
                        enter.invoke(scope) as S_2,
                        exit.invoke(scope) as T_2,
                        zIndex,
                        sizeTransform.invoke(scope) as b0_2
                    )
                }
                return androidx.compose.animation.a_2.c(S_2.None, T_2.None)
            }
            1 -> {
                val shop = first as Shop
                val networkShop = second as NetworkShop
                val shopViewModel = third as ShopViewModel
                val scope = fourth as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val fifthState = fifth as androidx.compose.runtime.MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val sixthState = sixth as androidx.compose.runtime.MutableState<Any?>
                // A fresh GuaranteeSaveTask is built on each call around the passed record and
                // handed to runGuaranteeAction together with the captured states.
                val record = p0 as GuaranteeRecord
                GuaranteeScreensKt.runGuaranteeAction(
                    scope,
                    shopViewModel,
                    flag,
                    shop,
                    networkShop,
                    fifthState,
                    sixthState,
                    GuaranteeSaveTask(shop, networkShop, record, shopViewModel, null)
                )
            }
            2 -> {
                val shopViewModel = first as ShopViewModel
                val report = second as androidx.compose.runtime.MutableState<*>
                val list = third as List<*>
                val shop = fourth as Shop
                @Suppress("UNCHECKED_CAST")
                val fifthState = fifth as androidx.compose.runtime.MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val errorState = sixth as androidx.compose.runtime.MutableState<Any?>
                val listScope = p0 as androidx.compose.foundation.lazy.LazyListScope
                // The AdminScreenContent item bound to flag is added first, ahead of every report,
                // error or loading item.
                g0.g_2.n(listScope, null, J0.e_2(-1655704592, AdminScreenContent(flag, 12), true), 3)
                // There are three outcomes: a loaded report renders its sections, otherwise a
                // non-null error string shows the error item, otherwise the loading placeholder is
                // shown.
                val value = report.value as ShopReport?
                if (value != null) {
                    val summary = value.summary
                    g0.g_2.n(listScope, null, J0.e_2(1272395752, ReportHeaderRenderer(value, 1), true), 3)
                    var accessories = summary.accessories
                    if (accessories != null) {
                        // An accessories summary with a count of zero or less is treated as
                        // absent, so no accessories items are added.
                        if (accessories.count <= 0) {
                            accessories = null
                        }
                        if (accessories != null) {
                            g0.g_2.n(
                                listScope,
                                null,
                                J0.e_2(1075974515, AccessoriesListItems(value, accessories), true),
                                3
                            )
                        }
                    }
                    val salesCount = summary.salesCount
                    // A null accessories summary counts as zero. Sales and accessories both at
                    // zero show the empty header, while zero sales with accessories above zero add
                    // neither the empty header nor any sales sections.
                    if (salesCount == 0 && (summary.accessories?.count ?: 0) == 0) {
                        g0.g_2.n(listScope, null, HeaderComposables.empty, 3)
                    } else if (salesCount > 0) {
                        g0.g_2.n(listScope, null, J0.e_2(-676177172, ReportHeaderRenderer(value, 2), true), 3)
                        g0.g_2.n(listScope, null, J0.e_2(1057034659, ReportHeaderRenderer(value, 3), true), 3)
                        // The variant-4 header is added only when the report's item list is
                        // non-empty.
                        if (!value.items.isEmpty()) {
                            g0.g_2.n(listScope, null, J0.e_2(30232007, ReportHeaderRenderer(value, 4), true), 3)
                        }
                        g0.g_2.n(listScope, null, J0.e_2(753177124, ReportHeaderRenderer(value, 5), true), 3)
                    }
                    // The shop-list section is built from the captured list, shop and flag, and
                    // only when hasShopList() is true.
                    if (shopViewModel.hasShopList()) {
                        g0.g_2.n(
                            listScope,
                            null,
                            J0.e_2(794411450, ReportSectionRenderer(list, shop, flag, 0), true),
                            3
                        )
                    }
                    // These two items are added for every loaded report, whatever the sales and
                    // accessories counts.
                    g0.g_2.n(listScope, null, J0.e_2(976292127, ReportHeaderRenderer(value, 0), true), 3)
                    g0.g_2.n(listScope, null, J0.e_2(-1158118624, AdminScreenContent(fifthState, 10), true), 3)
                    var service = value.service
                    if (service != null) {
                        // The service section is kept when either the active count or the count is
                        // positive; with both at 0 it is dropped.
                        if (!(service.activeCount > 0 || service.count > 0)) {
                            service = null
                        }
                        if (service != null) {
                            g0.g_2.n(
                                listScope,
                                null,
                                J0.e_2(-873623441, ServiceListItems(value, service), true),
                                3
                            )
                        }
                    }
                } else if (errorState.value as String? != null) {
                    g0.g_2.n(listScope, null, J0.e_2(1095829201, AdminScreenContent(errorState, 11), true), 3)
                } else {
                    g0.g_2.n(listScope, null, HeaderComposables.loading, 3)
                }
                return Unit
            }
            3 -> {
                val shopViewModel = first as ShopViewModel
                val scope = second as CoroutineScope
                val onDone = third as Function0<*>
                val accessory = fourth as ProductsViewModel?
                val salesViewModel = fifth as SalesViewModel
                val row = sixth as SaleRow
                val confirmed = p0 as Boolean
                // The flag is cleared first, whatever the confirmation value.
                flag.value = false
                val shop = (shopViewModel.store.state.value as ShopUiState).shop
                // The accessory task runs whenever a shop is loaded and an accessory view model is
                // present, regardless of confirmed; the sale task runs only when confirmed.
                if (shop != null && accessory != null) {
                    scope.launch(block = ShopAccessoryTask(null, shop, accessory))
                }
                if (confirmed) {
                    scope.launch(block = SaleRowTask(salesViewModel, row, null))
                }
                // Called right after the launches, so it does not wait for either task to finish.
                onDone.invoke()
            }
            4 -> {
                val service = first as ExecutorService
                val analyzer = second as w4.a_2
                val scanMode = third as ScanMode
                @Suppress("UNCHECKED_CAST")
                val cameraState = fourth as androidx.compose.runtime.MutableState<Any?>
                val lifecycleOwner = androidx.lifecycle.u_2.of(fifth as androidx.lifecycle.LifecycleOwner)
                @Suppress("UNCHECKED_CAST")
                val errorState = sixth as androidx.compose.runtime.MutableState<Any?>
                val context = p0 as Context
                // The view is returned at once with FILL_CENTER scaling; the camera is bound to it
                // later, when the chained future completes.
                val preview = Q.j_2(context).apply {
                    setScaleType(
                        Q.h_2.FILL_CENTER
                    )
                }
                val provider = P.d_2.g
                // The camera provider future is created once and reused.
                val providerFuture = synchronized(provider.a) {
                    var current = provider.b
                    if (current == null) {
                        val cameraX = A.y(context)
                        current = O6_2.a(A.w_2(provider, cameraX))
                        provider.b = current
                    }
                    current
                }
                val initializer = C0_2(8, context)
                val setup = A.F_2(7, initializer)
                val executor = B0_2.a()
                // The provider future is chained through the setup step on executor.
                // CameraBindingTask is then attached to the result with the view, analyzer, scan
                // mode, flag and the camera and error states, and it runs on w7_2.c(context).
                val ready = F.i.f(providerFuture, z3.i(5, setup), executor)
                ready.a(
                    CameraBindingTask(
                        ready,
                        service,
                        preview,
                        analyzer,
                        scanMode,
                        flag,
                        cameraState,
                        lifecycleOwner,
                        errorState
                    ),
                    w7_2.c(context)
                )
                return preview
            }
            else -> {
                val scope = first as CoroutineScope
                val shop = second as Shop
                @Suppress("UNCHECKED_CAST")
                val thirdState = third as androidx.compose.runtime.MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val fourthState = fourth as androidx.compose.runtime.MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val fifthState = fifth as androidx.compose.runtime.MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val sixthState = sixth as androidx.compose.runtime.MutableState<Any?>
                val job = p0 as ServiceJob
                // The selected job's id is written to flag before the loader is launched.
                flag.value = job.id
                // ShopLoader receives all four captured states, and the launch is not awaited.
                scope.launch(block = ShopLoader(shop, thirdState, fourthState, fifthState, sixthState, null))
            }
        }
        return Unit
    }
}
