package pro.elde.app.features.count

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.count.ui.ActionBarContent
import app.count.ui.Banner
import app.count.ui.BannerExpiryHandler
import app.count.ui.BannerTone
import app.count.ui.FeedbackPlayer
import app.count.ui.PreferenceClickAction
import app.count.ui.countStatusItem
import app.shop.ui.BuyerListContent
import androidx.compose.runtime.currentComposer
import app.count.ui.ScanCodeHandler
import app.count.ui.SlotContent
import app.count.ui.foundDeviceItems
import app.count.ui.undoDeviceItems
import app.scan.ScanFlash
import app.shop.FormatUtils
import app.shop.SupabaseClients as Backend
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.Instant as Timestamp
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import screens.rememberCameraState

/** The count's lists: devices not found yet, devices found, codes read outside the stock. */
enum class CountTab { MISSING, FOUND, EXTRA }

/**
 * What the count screen keeps besides its session: the label index (code -> device id), the
 * answers given to codes read before, the camera's last read, the banner's timer, the codes being
 * looked up, and the menu's settings and links.
 */
class CountRepository(
    val shop: Shop,
    val feedback: FeedbackPlayer,
    val barcodeIndex: SnapshotStateMap<String, String>,
    val banners: SnapshotStateMap<String, Banner>,
    val lastScan: MutableState<Pair<String, Long>?>,
    val bannerJob: MutableState<Job?>,
    val pendingCodes: MutableSet<String>,
    val soundEnabled: MutableState<Boolean>,
    val confirmRestart: MutableState<Boolean>,
    val onOpenHistory: () -> Unit,
)

/** Keeps the screen on while the count is shown. */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
}

class CameraPermissionState(val isGranted: Boolean, val isAvailable: Boolean, val request: () -> Unit)

@Composable
fun rememberCameraPermission(): CameraPermissionState {
    val camera = rememberCameraState()
    return CameraPermissionState(camera.granted, camera.hasCamera, camera.requestPermission)
}

fun Device.storageLabel(): String = storageGb?.let { FormatUtils.formatStorage(it) } ?: ""

fun deviceLabel(device: Device): String = listOf(device.model, device.summary).filter { it.isNotBlank() }.joinToString(" · ")

suspend fun expireBanner(banner: Banner, state: MutableState<Banner?>) = BannerExpiryHandler(banner, state).process()

suspend fun lookupCode(
    shop: Shop, payload: String, devices: List<Device>, barcodeIndex: SnapshotStateMap<String, String>, code: String,
    feedback: FeedbackPlayer, pendingCodes: MutableSet<String>, session: MutableState<CountSession>, scope: CoroutineScope,
    bannerJob: MutableState<Job?>, banner: MutableState<Banner?>, remaining: ArrayList<Device>, context: Context,
    lastCountedId: MutableState<String?>, flashCounter: MutableIntState, flashEvent: MutableState<ScanFlash?>,
    banners: SnapshotStateMap<String, Banner>,
) = ScanCodeHandler(
    shop, payload, devices, barcodeIndex, code, feedback, pendingCodes, session, scope, bannerJob, banner, remaining, context,
    lastCountedId, flashCounter, flashEvent, banners,
).process()

/**
 * Loads the shop's label index (tag_index: code -> device). While it loads the camera waits; a
 * failure leaves the count to hand marking and says so.
 */
suspend fun loadBarcodeIndex(
    stock: StockViewModel,
    shop: Shop,
    barcodeIndex: SnapshotStateMap<String, String>,
    indexLoaded: MutableState<Boolean>,
    cameraEnabled: MutableState<Boolean>,
    session: MutableState<CountSession>,
    scope: CoroutineScope,
    bannerJob: MutableState<Job?>,
    banner: MutableState<Banner?>,
) {
    try {
        val rows = Backend.client.from("tag_index").select { filter { eq("shop_id", shop.id) } }.decodeList<Assign>()
        rows.forEach { barcodeIndex[it.code] = it.deviceId }
        indexLoaded.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        cameraEnabled.value = false
        showBanner(scope, bannerJob, banner, Banner(BannerTone.WARNING, "Etiketler yüklenemedi", "Cihazları listeden elle işaretleyin."))
    }
}

/** When the last device is found: one success banner and sound (again only after the list grew). */
fun onMissingChanged(
    missing: ArrayList<Device>,
    sorted: List<Device>,
    feedback: FeedbackPlayer,
    allCountedShown: MutableState<Boolean>,
    cameraEnabled: MutableState<Boolean>,
    scope: CoroutineScope,
    bannerJob: MutableState<Job?>,
    banner: MutableState<Banner?>,
) {
    if (missing.isEmpty() && sorted.isNotEmpty() && !allCountedShown.value && cameraEnabled.value) {
        allCountedShown.value = true
        feedback.confirm()
        showBanner(scope, bannerJob, banner, Banner(BannerTone.SUCCESS, "Tüm stok bulundu", "${sorted.size} cihazın hepsi yerinde"))
    }
    if (missing.isNotEmpty()) allCountedShown.value = false
}

/** A code read by the camera or typed: the same path for both. */
fun onCodeScanned(
    code: String, repository: CountRepository, devices: List<Device>, session: MutableState<CountSession>, scope: CoroutineScope,
    banner: MutableState<Banner?>, missing: ArrayList<Device>, context: Context, lastCountedId: MutableState<String?>,
    flashCounter: MutableIntState, flashEvent: MutableState<ScanFlash?>, shop: Shop,
) = with(repository) {
    handleScan(
        barcodeIndex, feedback, banners, lastScan, devices, session, scope, bannerJob, banner, missing, context,
        lastCountedId, flashCounter, flashEvent, pendingCodes, shop, code,
    )
}

/**
 * A typed code as the first commit's keyboard action hands it on (KeyboardSubmitAction, in the first commit's argument
 * order): read once, it goes the way a read does. The read codes' lists, the last code and the marked shelves of that
 * form are not kept by this count (its session holds the marks).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun submitCode(
    scanned: SnapshotStateList<Any?>, repository: CountRepository, log: SnapshotStateList<Any?>, lastCode: MutableState<String?>,
    devices: List<Any?>, session: MutableState<Any?>, scope: CoroutineScope, lastScanAt: MutableState<Any?>, banner: MutableState<Any?>,
    missing: ArrayList<Any?>, context: Context, lastCountedId: MutableState<Any?>, flashCounter: MutableIntState,
    flashEvent: MutableState<Any?>, marked: Set<Any?>, shop: Shop, code: String,
) {
    repository.lastScan.value = null
    onCodeScanned(code, repository, devices as List<Device>, session as MutableState<CountSession>, scope, banner as MutableState<Banner?>,
        missing as ArrayList<Device>, context, lastCountedId as MutableState<String?>, flashCounter, flashEvent as MutableState<ScanFlash?>, shop)
}

fun submitManualCode(
    manualInput: MutableState<String>, repository: CountRepository, devices: List<Device>, session: MutableState<CountSession>,
    scope: CoroutineScope, banner: MutableState<Banner?>, missing: ArrayList<Device>, context: Context,
    lastCountedId: MutableState<String?>, flashCounter: MutableIntState, flashEvent: MutableState<ScanFlash?>, shop: Shop,
) {
    val code = manualInput.value.trim()
    if (code.isEmpty()) return
    manualInput.value = ""
    // A typed code is read once: the camera's repeat window does not hold it back.
    repository.lastScan.value = null
    onCodeScanned(code, repository, devices, session, scope, banner, missing, context, lastCountedId, flashCounter, flashEvent, shop)
}

/** Back: the count is kept on the device (or dropped when empty), see closeCount. */
@Composable
fun CountNavigationIcon(context: Context, shop: Shop, app: ShopViewModel, onBack: () -> Unit, session: MutableState<CountSession>) {
    IconButton(onClick = { closeCount(context, shop, app, onBack, session) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
    }
}

/** "Bitir" opens the summary; the menu holds the sound setting, the history and starting over. */
@Composable
fun CountActions(
    showMenu: MutableState<Boolean>,
    showFinishDialog: MutableState<Boolean>,
    context: Context,
    onFinish: () -> Unit,
    repository: CountRepository,
    session: MutableState<CountSession>,
) {
    // The first commit's pieces: "Bitir" (SlotContent 15), the menu icon, "Sayım geçmişi" and "Baştan başla" (ActionBarContent
    // 8, 10 and 6), the sound switch (PreferenceClickAction kind 0).
    TextButton(onClick = onFinish) { SlotContent.finishButton(this) }
    IconButton(onClick = { showMenu.value = true }) { ActionBarContent.MORE_ICON.invoke(B0.s_2.wrap(currentComposer), 0) }
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        val sound = repository.soundEnabled
        DropdownMenuItem(
            text = { Text(if (sound.value) "Sesi kapat" else "Sesi aç") },
            onClick = {
                @Suppress("UNCHECKED_CAST")
                PreferenceClickAction(context, sound as MutableState<Any?>, 0).invoke()
                // The vibration answers every change, so the setting is felt at once.
                repository.feedback.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                showMenu.value = false
            },
        )
        DropdownMenuItem(
            text = { ActionBarContent.HISTORY_TITLE.invoke(B0.s_2.wrap(currentComposer), 0) },
            onClick = { showMenu.value = false; repository.onOpenHistory() },
        )
        if (session.value.marks.isNotEmpty() || session.value.extras.isNotEmpty()) {
            DropdownMenuItem(
                text = { ActionBarContent.RESTART_LABEL.invoke(B0.s_2.wrap(currentComposer), 0) },
                onClick = { showMenu.value = false; repository.confirmRestart.value = true },
            )
        }
    }
}

@Composable
fun ScanToast(banner: MutableState<Banner?>) {
    banner.value?.let { BannerCard(it) }
}

@Composable
fun <T> SegmentedTabs(tabs: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceContainer).padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        tabs.forEach { (tab, label) ->
            val on = tab == selected
            TextButton(
                onClick = { onSelect(tab) },
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 4.dp),
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                    .background(if (on) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceContainer),
            ) {
                Text(label, fontWeight = if (on) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1,
                    style = if (tabs.size > 2) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelLarge,
                    color = if (on) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** The menu opener of the row MarkRowEntry draws, for its content's long press. */
val LocalRowMenu = staticCompositionLocalOf<() -> Unit> { {} }

/** A count list's row: SwipeActionItem (the swipe runs [onAction], a long press in [content] opens [menuItems]). */
@Composable
fun MarkRowEntry(actionLabel: String, actionColor: Color, onAction: () -> Unit, menuItems: List<Pair<String, () -> Unit>>, content: @Composable () -> Unit) {
    SwipeActionItem(actionLabel, actionColor, onAction, menuItems) { openMenu ->
        CompositionLocalProvider(LocalRowMenu provides openMenu) { content() }
    }
}

/** The device whose details are open, as the rows' menus set it: the detail id of the count screen. */
private class DetailDevice(private val id: MutableState<String?>) : MutableState<Device?> {
    override var value: Device?
        get() = null
        set(device) { id.value = device?.id }
    override fun component1() = value
    override fun component2(): (Device?) -> Unit = { value = it }
}

/** A count list's hint line (the first commit's SectionTitle of the count's slots). */
@Composable
fun SectionTitle(text: String) {
    Text(text, Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

/**
 * The selected list: missing devices (the circle marks one by hand), found ones (a swipe or the
 * circle takes the mark back), and codes read outside the stock (a swipe removes one).
 */
fun LazyListScope.countListItems(
    missing: ArrayList<Device>,
    found: List<Device>,
    selectedTab: MutableState<CountTab>,
    session: MutableState<CountSession>,
    devices: List<Device>,
    context: Context,
    repository: CountRepository,
    scope: CoroutineScope,
    lastCountedId: MutableState<String?>,
    flashCounter: MutableIntState,
    flashEvent: MutableState<ScanFlash?>,
    banner: MutableState<Banner?>,
    markedIds: Set<String>,
    detailId: MutableState<String?>,
) {
    val labeled = repository.barcodeIndex.values.toSet()
    when (selectedTab.value) {
        CountTab.MISSING -> {
            if (missing.isEmpty()) {
                // The first commit's empty state (CountResultsContent): "Hepsi bulundu", or "Sayılacak cihaz yok".
                countStatusItem(devices)
                return
            }
            item { SlotContent.markedByHandHint(this) }
            with(repository) {
                foundDeviceItems(missing, context, feedback, missing, scope, session, lastCountedId, flashCounter, flashEvent, bannerJob,
                    banner, DetailDevice(detailId), labeled, detailId)
            }
        }
        CountTab.FOUND -> {
            if (found.isEmpty()) {
                item { SlotContent.emptyScannedHint(this) }
                return
            }
            item { SlotContent.scanHint(this) }
            undoDeviceItems(found, context, repository.feedback, session, lastCountedId, DetailDevice(detailId))
        }
        CountTab.EXTRA -> {
            item { SlotContent.defaultHint(this) }
            // The first commit's rows (BuyerListContent kind 1): a swipe "Listeden kaldır", a divider below each.
            val extras = session.value.extras
            items(extras.size) { index ->
                BuyerListContent(extras, context, session, 1).invoke(this, index, B0.s_2.wrap(currentComposer), 0)
            }
        }
    }
}

/** The count screens' formatters under the name the first commit's lambdas read them by. */
object CountIntents {
    @JvmField val dateFormatter = countTimeFormatter
}

/** The row stock_counts keeps of a finished count (what stock_counts_list reads back as a CountRecord). */
@kotlinx.serialization.Serializable
private data class CountRow(
    @kotlinx.serialization.SerialName("shop_id") val shopId: String,
    @kotlinx.serialization.SerialName("counted_by") val countedBy: String?,
    @kotlinx.serialization.SerialName("started_at") val startedAt: String,
    @kotlinx.serialization.SerialName("finished_at") val finishedAt: String,
    val total: Int,
    val found: Int,
    val manual: Int,
    val missing: List<CountRecord.Missing>,
    val extras: List<CountRecord.Extra>,
)

/** Saves a finished count to the history (stock_counts); the stock itself is not changed. */
suspend fun saveCount(shop: Shop, session: CountSession, devices: List<Device>, missing: List<Device>) {
    val row = CountRow(
        shopId = shop.id,
        countedBy = Backend.client.auth.currentUserOrNull()?.id,
        startedAt = Timestamp.fromEpochMilliseconds(session.startedAt).toString(),
        finishedAt = Timestamp.fromEpochMilliseconds(System.currentTimeMillis()).toString(),
        total = devices.size,
        found = devices.size - missing.size,
        manual = session.marks.count { (id, mark) -> mark.manual && devices.any { it.id == id } },
        missing = missing.map {
            CountRecord.Missing(it.id, it.brand, it.model, it.storageGb, it.color, it.condition, it.imei?.takeLast(4),
                it.status == shared.DeviceStatus.RESERVED)
        },
        extras = session.extras.map { CountRecord.Extra(it.code, it.title, it.subtitle) },
    )
    Backend.client.from("stock_counts").insert(row)
}

val CountRecord.missingIds: List<String> get() = missing.map { it.deviceId }

/** A past count as shareable text, in the form of the running count's summary. */
val CountRecord.summary: String
    get() = buildString {
        appendLine("Stok sayımı · " + counterNameOrDefault())
        appendLine(formatCountTime(java.time.Instant.ofEpochMilli(finishedAt.toEpochMilliseconds())) + " · " + formatElapsed())
        appendLine()
        appendLine("Bulunan: $found / $total")
        if (manual > 0) appendLine("Elle işaretlenen: $manual")
        if (missing.isNotEmpty()) {
            appendLine()
            appendLine("Bulunamayanlar (${missing.size}):")
            missing.forEach { m ->
                appendLine("• " + listOfNotNull("${m.brand} ${m.model}", m.storageGb?.let { FormatUtils.formatStorage(it) }, m.color,
                    m.imeiLast4?.let { "IMEI ••$it" }).joinToString(" · "))
            }
        }
        if (extras.isNotEmpty()) {
            appendLine()
            appendLine("Stok dışı okunanlar (${extras.size}):")
            extras.forEach { appendLine("• " + listOfNotNull(it.code, it.title).joinToString(" · ")) }
        }
    }.trim()

/** The stock list's note of a count left running on the device (CountTracker): how far it got, and "Devam et" to open it. */
@Composable
fun RunningCountCard(running: CountSession, showCount: MutableState<Boolean>) {
    if (running.marks.isEmpty() && running.extras.isEmpty()) return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(start = 14.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text("Süren sayım", fontWeight = FontWeight.SemiBold)
            SectionTitle("${running.marks.size} cihaz işaretlendi · başlangıç ${formatTime(running.startedAt)}")
        }
        TextButton(onClick = { showCount.value = true }) { Text("Devam et") }
    }
}
