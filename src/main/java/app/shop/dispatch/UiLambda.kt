/*
 * A single function object holding three captured values plus a kind; each kind casts them and its
 * argument to its own types. Several branches update Compose state holders, two fill a
 * LazyListScope, and two prepare an outgoing request. One of those adds an Authorization Bearer
 * value; the other builds a storage URL from caller configuration. Kinds 0 and 9 return a
 * CleanupTask built from captured values, kind 13 returns false, and every other kind returns
 * Unit.
 */
package app.shop.dispatch

import accessories.dialogs.NumberText
import accessories.dialogs.TextUtils2
import android.content.Context
import android.net.Uri
import app.accessories.ui.PaymentMethod
import app.accessories.ui.PaymentState
import app.branches.ui.BranchActions
import app.branches.ui.ItemTexts
import app.dratevo.ui.PhotoPicker
import app.keys.CompUtils
import app.sales.ui.DateRangePreset
import app.sales.ui.SalesViewModel as SaleRepository
import app.sales.ui.SalesScreens
import app.shop.ui.BuyerListContent
import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import app.shop.ui.SalesScreenSlots
import app.shop.ui.ShopScreenContent3
import app.shop.ui2.DeviceEntry
import app.shop.ui2.NetworkApi
import app.ui.actions.ChainedAction
import app.util.CollectionUtils
import app.util.PriceFormat
import java.util.concurrent.ExecutorService
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.service.ServiceJob

/**
 * first, second and third must match the kind; a mismatch fails with ClassCastException at invoke
 * time.
 */
class UiLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                val dialogs = first as L0.t_2<Any?>
                val backStackEntry = second as D2.f_2
                val navigator = third as DialogNavigator
                // The entry is added before the CleanupTask is built, and the task receives the
                // same navigator, entry and list.
                dialogs.add(backStackEntry)
                return CleanupTask(navigator, backStackEntry, dialogs, 0)
            }
            1 -> {
                val token = first as String
                val configure = second as (Any?) -> Any?
                val holder = third as N4.H_2
                val request = arg as B5.d_2
                // The Authorization value is "Bearer " plus the token. After it is set, configure
                // and then holder.d (when non-null) run on the request, in that order.
                X3.s_2.a(request, "Authorization", "Bearer " + token)
                configure.invoke(request)
                val extra = holder.d
                if (extra != null) {
                    extra.invoke(request)
                }
                return result
            }
            2 -> {
                val items = first as List<*>
                val selected = second as SaleCategory
                val state = third as B0.g0_2<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                // Key, content type and item content are all built from the arranged list, so the
                // size passed below matches what they index.
                val arranged = CollectionUtils.arrange(items, D2.E_2(6, selected))
                val keySelector = CompUtils(12)
                val size = arranged.size
                val key = B0.e_2(8, keySelector, arranged)
                val contentType = N1.g_2(2, arranged)
                val content = BuyerListContent(arranged, selected, state, 0)
                g0.g_2.o(scope, size, key, contentType, J0.e_2(-632812321, content, true))
                return result
            }
            3 -> {
                val query = first as B0.g0_2<Any?>
                val onSelect = second as (Any?) -> Any?
                val selected = third as SaleCategory
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                // One query header item is emitted first, then one item per category group in
                // SaleCategory.groups order.
                g0.g_2.n(scope, null, J0.e_2(-512219495, ShopScreenContent3(query, 2), true), 3)
                for (group in SaleCategory.groups) {
                    val title = group.first as String
                    val options = group.second as List<*>
                    val filtered = ArrayList<Any?>()
                    for (option in options) {
                        val category = option as SaleCategory
                        // a blank query keeps every option
                        if (!(query.getValue() as String).isBlank() &&
                            !TextUtils2.matches(category.label, query.getValue() as String)
                        ) {
                            continue
                        }
                        filtered.add(option)
                    }
                    // Groups with no matching option emit nothing. A kept group passes its title
                    // to g0.g_2.n along with only the filtered options.
                    if (!filtered.isEmpty()) {
                        val slots = SalesScreenSlots(title, filtered, onSelect, selected, 3)
                        g0.g_2.n(scope, title, J0.e_2(-2043957923, slots, true), 2)
                    }
                }
                return result
            }
            4 -> {
                val image = first as B0.j1_2<Any?>
                val enabledState = second as B0.g0_2<Any?>
                val limitState = third as B0.n0_2
                val enabled = arg as Boolean
                // The toggle only applies while no image bytes are set; with an image, neither
                // state changes.
                if ((image.getValue() as ByteArray?) == null) {
                    enabledState.setValue(enabled)
                    val current = limitState.g()
                    // The limit is only lowered, never raised. Turning off with 30 gives 10, and
                    // turning on with 8 keeps 8.
                    val max = if (enabled) 50 else 10
                    limitState.h(if (current > max) max else current)
                }
                return result
            }
            5 -> {
                val description = first as String
                val onWhatsApp = second as (() -> Any?)?
                val onCall = third as (() -> Any?)?
                val receiver = arg as u1.k_2
                u1.t_2.e(receiver, description)
                u1.t_2.h(receiver, 0)
                // Only actions whose callback is non-null are added, so two null callbacks give an
                // empty list.
                u1.t_2.f(
                    receiver,
                    arrayOf(
                        if (onWhatsApp != null) u1.d_2("WhatsApp'tan sor", ChainedAction(2, onWhatsApp)) else null,
                        if (onCall != null) u1.d_2("Ara", ChainedAction(3, onCall)) else null
                    ).filterNotNull()
                )
                return result
            }
            6 -> {
                val deviceEntry = first as DeviceEntry
                val shop = second as Shop
                val context = third as Context
                val item = arg as NetworkItem
                // The contact comes from the entry's own shop, while the message text uses the
                // passed shop.
                val uri: Uri? = BranchActions.contactUri(
                    deviceEntry.shop.contact,
                    NetworkApi.messageFor(ItemTexts.describe(item), shop)
                )
                if (uri != null) {
                    BranchActions.open(context, uri)
                }
                return result
            }
            7 -> {
                val context = first as Context
                val launcher = second as c.i<*, *>
                val state = third as B0.g0_2<Any?>
                // The picker is launched only when the argument is true; false does nothing.
                if (arg as Boolean) {
                    PhotoPicker.launch(context, launcher, state)
                }
                return result
            }
            8 -> {
                val coroutineScope = first as I7.x_2
                val repository = second as SaleRepository
                val id = third as String
                val preset = arg as DateRangePreset
                SalesScreens.applyPreset(coroutineScope, repository, id, preset)
                return result
            }
            9 -> {
                val executorService = first as ExecutorService
                val scanner = second as w4.a_2
                val state = third as B0.g0_2<Any?>
                // The task is returned without being run.
                return CleanupTask(executorService, scanner, state, 3)
            }
            10 -> {
                val callback = first as (Any?) -> Any?
                val paymentMethod = second as PaymentMethod
                val paymentState = third as PaymentState
                val text = arg as String
                // The parsed number reaches the callback before the payment state changes. CARD
                // opens the card state, and every other method closes it.
                callback.invoke(NumberText.parse(text))
                if (paymentMethod == PaymentMethod.CARD) {
                    paymentState.cardOpen.setValue(true)
                } else {
                    paymentState.close()
                }
                return result
            }
            11 -> {
                val selectedJob = first as ServiceJob
                val priceTypeState = second as B0.g0_2<Any?>
                val textState = third as B0.g0_2<Any?>
                val useBasePrice = arg as Boolean
                priceTypeState.setValue(useBasePrice)
                // False picks alternatePrice, falling back to price when that is null; true always
                // uses price.
                val price = if (useBasePrice) selectedJob.price else selectedJob.alternatePrice ?: selectedJob.price
                textState.setValue(PriceFormat.format(price))
                return result
            }
            12 -> {
                val bucket = first as m5.d_2
                val path = second as String
                val options = third as m5.e_2
                val request = arg as B5.d_2
                val bucketId = bucket.a
                val api = bucket.b
                val transform = m5.g_2()
                val configure = options.a
                configure.invoke(transform)
                val url: String
                // A blank m5.g_2.a() selects the plain object path; otherwise the render path is
                // used, with a non-blank query appended after "?". With bucket id "b" and path
                // "p.png", the blank case passes "object/authenticated/b/p.png" to api.a.
                if (m5.g_2.a().isBlank()) {
                    url = api.a("object/authenticated/" + bucketId + "/" + path)
                } else {
                    configure.invoke(m5.g_2())
                    val query = m5.g_2.a()
                    url = api.a(
                        StringBuilder("render/image/authenticated/").append(bucketId).append('/').append(path)
                            .append(if (!query.isBlank()) "?" + query else "").toString()
                    )
                }
                // The URL is assigned before every options.b action runs on the request, in list
                // order.
                request.d(F5.x_2.b)
                F5.G_2.b(request.a, url)
                for (action in options.b) {
                    (action as (Any?) -> Any?).invoke(request)
                }
                return result
            }
            13 -> {
                val device = first as Device
                val onEndSwipe = second as (Any?) -> Any?
                val onStartSwipe = third as (Any?) -> Any?
                val value = arg as x0.w4_2
                // Ordinal 0 calls onStartSwipe, and ordinal 1 calls onEndSwipe only for a
                // removable device. Any other ordinal calls nothing.
                val ordinal = value.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 && device.isRemovable()) {
                        onEndSwipe.invoke(device)
                    }
                } else {
                    onStartSwipe.invoke(device)
                }
                // the swipe never settles in the dismissed state
                return false
            }
            else -> {
                val controller = first as D2.z_2
                val firstState = second as B0.g0_2<Any?>
                val secondState = third as B0.g0_2<Any?>
                val id = arg as String
                // Both states are set to false before D2.z_2.a receives the route; for example, id
                // "42" gives "device/42".
                val closed = false
                firstState.setValue(closed)
                secondState.setValue(closed)
                D2.z_2.a(controller, "device/" + id)
                return result
            }
        }
    }
}
