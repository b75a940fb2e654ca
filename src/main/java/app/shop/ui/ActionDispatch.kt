/*
 * Packs many small screen callbacks into one callable object: each instance holds three untyped
 * values plus an integer kind, and invoke() casts the values to whatever that kind expects and
 * runs its action. Actions update Compose state, launch coroutine jobs on a given scope, select
 * shops or sign out through ShopViewModel, and build share intents for text, PDF and PNG output.
 * The caller must put each value in the exact slot and type its kind casts to, or invoke() throws
 * ClassCastException. Every kind returns Unit except kind 0, which returns true.
 */
package app.shop.ui

import app.shop.CatalogViewModel
import app.shop.ui2.NetworkOption
import app.shop.ui2.NetworkShop
import app.shop.ui2.NetworkShopEntry
import app.shop.ui2.NetworkShopList
import app.shop.ui2.NetworkShopsLoadJob
import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.shop.common.ShopDataSource
import app.shop.common.ShopsState
import app.branches.ui.ContactUriReader
import app.shop.sections.ShopSection
import app.util.ContactLinks
import app.time.TimeConversions
import app.export.InvoicePdfExporter
import app.auth.ActivityOwner
import app.repair.ReceiptRenderer
import app.sales.ui.DateRangePreset
import app.sales.ui.Last30DaysFilter
import app.sales.ui.SalesViewModel
import app.sales.ui.launchUpdate
import app.notifications.MarkReadContinuation
import app.notifications.NotificationRepository
import app.accessories.ui.PaymentJob
import app.accessories.ui.PaymentMethod
import app.accessories.ui.PaymentState
import app.accessories.ui.ShowProfitCoroutine
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopAccess
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.count.CountRecord
import pro.elde.app.features.count.CountScreens
import pro.elde.app.features.network.GuarantorRow
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.notifications.AppNotification
import pro.elde.app.features.service.ServiceJob
import pro.elde.app.features.accessories.ProductsViewModel
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The slots are named third, second, first in constructor order, and each kind gives them its own
 * meaning; any kind outside 0 to 28 falls to the else branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ActionDispatch(val third: Any?, val second: Any?, val first: Any?, val kind: Int) : () -> Any? {

    /**
     * Reorders arguments: a caller passing (value, function, state) ends up with the function in
     * third and the value in second.
     */
    constructor(second: Any?, third: Function1<*, *>, first: MutableState<*>, kind: Int) : this(third, second, first, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Removes every key whose shop has the same shopId as the key in first, then hands the
            // shorter list to the callback; for ids [1, 2, 1] and a key with id 1, the callback
            // gets [2].
            0 -> {
                (third as (List<ShopPageKey>) -> Unit)((second as List<ShopPageKey>).filterNot { it.shop.shopId == (first as ShopPageKey).shop.shopId })
                return true
            }
            1 -> (third as CoroutineScope).launch(block = ShopSyncJob(second as Shop, first as ProductsViewModel))
            2 -> { (third as ShopViewModel).selectShop(second as Shop); (first as () -> Unit)(); }
            // Clears the flag, runs the callback, then signs out, in that order.
            3 -> { (first as MutableState<Boolean>).value = false; (third as () -> Unit)(); (second as ShopViewModel).signOut(); }
            4 -> { (first as MutableState<Boolean>).value = false; (third as ShopViewModel).selectShop(second as Shop) }
            // An empty platform only raises the flag in second; otherwise an external view intent
            // is started, with any failure swallowed by runCatching.
            5 -> { val a = third as ShopAccess; val g = second as MutableState<Boolean>; val c = first as Context
                       if (a.platform == "") g.value = true
                       else runCatching { c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=SUBSCRIPTION_SKU&package=APP_PACKAGE")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } }
            6 -> (third as CoroutineScope).launch(block = ContactUriReader(second as Context, first as MutableState<String?>))
            7 -> { (third as MutableState<String?>).value = null; (second as MutableState<String>).value = ""; (first as MutableState<String?>).value = null }
            // Builds a plain-text count report: shop name, start time with mode label, found over
            // expected, the manual count only when above zero, and missing and extra sections only
            // when non-empty; each row joins just its non-null parts, and the trimmed text goes to
            // a share chooser.
            8 -> { val r = second as CountRecord; val st = first as State<ShopsState>; val c = third as Context; val t = buildString {
                    appendLine("" + (st.value.currentShop?.shopName ?: ""))
                    appendLine(CountScreens.formatInstant(TimeConversions.toDateTime(r.startedAt)) + "" + r.modeLabel)
                    appendLine()
                    appendLine("Bulunan: ${r.found} / ${r.expected}")
                    if (r.manualAdded > 0) appendLine("Elle işaretlenen: ${r.manualAdded}")
                    if (r.missing.isNotEmpty()) { appendLine(); appendLine("Bulunamayanlar (${r.missing.size}):"); r.missing.forEach { appendLine("" + listOfNotNull(it.productName, it.storage?.let { storage -> FormatUtils.formatStorage(storage) }, it.color, it.condition?.let { cond -> "" + cond }).joinToString("")) } }
                    if (r.extras.isNotEmpty()) { appendLine(); appendLine("Stok dışı okunanlar (${r.extras.size}):"); r.extras.forEach { appendLine("" + listOfNotNull(it.imei, it.serial).joinToString("")) } }
                }.trim(); c.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply{type="text/plain";putExtra(Intent.EXTRA_TEXT,t)},"Sayım raporunu paylaş")) }
            9 -> InvoicePdfExporter.shareExportedFile(third as Context, second as ByteArray, first as String)
            10 -> { (second as MutableState<Boolean>).value = false; (first as MutableState<GuarantorRow?>).value = third as GuarantorRow }
            // Toggles the condition filter: choosing the condition already set clears it to null,
            // choosing another replaces it.
            11 -> (third as (ListingFilters) -> Unit)((second as ListingFilters).copy(condition = if ((second as ListingFilters).condition == first as DeviceCondition) null else (first as DeviceCondition)))
            12 -> { (first as MutableState<Boolean>).value = false; (third as (NetworkOption) -> Unit)(second as NetworkOption) }
            // Resets the filters to only the given shop's id and clears the text field.
            13 -> { (second as MutableState<ListingFilters>).value = ListingFilters(shopId = (third as NetworkShop).shopId); (first as MutableState<String>).value = "" }
            // When buildMessageUri returns null, nothing is opened.
            14 -> ContactLinks.buildMessageUri((third as NetworkShop).phone, CatalogViewModel.buildIntroMessage(emptyList(), second as Shop))?.let { uri -> ContactLinks.open(first as Context, uri) }
            15 -> { (third as MutableState<Boolean>).value = false; (second as MutableIntState).intValue++; (first as MutableIntState).intValue++ }
            // Adds the current shop as a network entry; the location joins district and city with
            // ", ", skipping blank ones, so a blank district and city "B" give "B", and the
            // visible count falls back to 0 without stats.
            16 -> { val s = second as Shop; (third as NetworkShopList).entries.add(NetworkShopEntry(NetworkShop(s.shopId,s.shopName,listOfNotNull(s.networkDistrict?.takeIf{!it.isBlank()},s.networkCity?.takeIf{!it.isBlank()}).joinToString(", "),s.networkPhone,false,false,s.photoPath,(first as NetworkStats?)?.myVisible?:0,s.networkLat,s.networkLng,s.networkAddress,null,s.isOwner), true)) }
            // Removes n from the newline-separated recent list in SharedPreferences, dropping
            // blank lines, then reads the list back into state; stored "a\nb\n\nc" with n = "b"
            // becomes "a\nc". The read-back sees the new value because apply() updates the
            // in-memory copy right away.
            17 -> { val n = second as String
                    val g = first as MutableState<List<String>>
                    (third as Context).applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).edit().putString("net.recent", ((third as Context).applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("net.recent", null)?.split('\n')?.filter{it.isNotBlank()} ?: emptyList()).filterNot{it==n}.joinToString("\n")).apply(); g.value = (third as Context).applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("net.recent", null)?.split('\n')?.filter{it.isNotBlank()} ?: emptyList() }
            // Here the scope sits in second and the callback in third, unlike kinds 1 and 6.
            18 -> (second as CoroutineScope).launch(block = NetworkShopsLoadJob(third as (List<ShopPageKey>) -> Unit, first as MutableState<Boolean>))
            // Marks the notification read only when readAt is null, runs the callback, switches
            // shop only if the notification's shop is in the list and is not already current, and
            // always emits the code afterwards.
            19 -> { val n = third as AppNotification
                    if (n.readAt == null) NotificationRepository.scope.launch(block = MarkReadContinuation(listOf(n.id)))
                    (second as () -> Unit)()
                    (first as ShopViewModel).apply { val code = n.code; shopsState.value.shops.find { shop -> shop.shopId == n.shopId && shop.shopId != shopsState.value.currentShop?.shopId }?.let { selectShop(it) }; pendingCode.tryEmit(code) } }
            // Picker millis are read at UTC so the chosen day stays the same in every device zone;
            // the dialog closes even if nothing was picked.
            20 -> {
                (third as DatePickerState).selectedDateMillis?.let { ms -> (second as MutableState<LocalDate?>).value = Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate() }
                (first as MutableState<Boolean>).value = false
            }
            21 -> { (first as MutableState<Boolean>).value = false; (third as (DateRangePreset) -> Unit)(second as DateRangePreset) }
            22 -> launchUpdate(third as CoroutineScope, second as SalesViewModel, first as String, Last30DaysFilter.preset)
            // A null method starts a new entry: fields are cleared, edit mode is on, state
            // refreshes and the flag in first opens. A non-null method is selected and edit mode
            // ends.
            23 -> { val e = third as PaymentMethod?; val s = second as PaymentState; if (e == null) { s.amountText.value = ""; s.noteText.value = ""; s.confirmed.value = false; s.editing.value = true; s.refresh(); (first as MutableState<Boolean>).value = true } else { s.selected.value = e; s.editing.value = false } }
            24 -> (third as CoroutineScope).launch(block = PaymentJob(second as ActivityOwner, first as MutableState<Boolean>))
            25 -> (third as CoroutineScope).launch(block = ShowProfitCoroutine(second as ShopDataSource, first as State<ShopsState>))
            // Renders a service receipt to PNG and shares it.
            26 -> { val job = second as ServiceJob; val cx = first as State<ShopsState>
                    // Önce yükseklik ölçülür, sonra 3x ölçekte çizilir
                    val bmp = ReceiptRenderer.render(null, job, cx.value.currentShop).let { h -> Bitmap.createBitmap(900, (3f*h).toInt(), Bitmap.Config.ARGB_8888).apply{ val canvas=Canvas(this).apply{scale(3f,3f);drawColor(Color.WHITE)}; ReceiptRenderer.render(canvas, job, cx.value.currentShop) } }
                    // Written at full PNG quality to share/servis-<receiptNo>.png under the cache
                    // directory, replacing any file of the same name.
                    val f = File((third as Context).cacheDir,"share").apply{mkdirs()}.let{ dir -> File(dir,"servis-${job.receiptNo}.png").apply{outputStream().use{stream -> bmp.compress(Bitmap.CompressFormat.PNG,100,stream)} } }
                    // The FileProvider authority is the package name plus ".files"; the chooser
                    // grants read access to that URI.
                    val u = FileProvider.getUriForFile(third as Context,"${(third as Context).packageName}.files",f)
                    (third as Context).startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply{type="image/png";putExtra(Intent.EXTRA_STREAM,u);addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)},"Servis kabul fişi")) }
            // A null vendor becomes an empty string.
            27 -> { (second as MutableState<Boolean>).value = false; (first as MutableState<String>).value = (third as ServiceJob).vendor ?: "" }
            // Same as kind 20 but hands the date to a callback, with the picker in second and the
            // callback in third.
            28 -> {
                (second as DatePickerState).selectedDateMillis?.let { ms -> (third as (LocalDate) -> Unit)(Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate()) }
                (first as MutableState<Boolean>).value = false
            }
            else -> { (second as MutableState<ShopSection?>).value = third as ShopSection?; (first as MutableState<Any?>).value = null }
        }
        return Unit
    }
}
