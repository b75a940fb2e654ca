/*
 * Runs a stock-count session for one shop. Devices that are in stock or reserved are listed as
 * missing or counted, and a scanned code or a manual tap marks them. CountScreen keeps all session
 * state in remembered holders and passes those holders to the plain functions below, which change
 * them directly. A scan goes through handleScan, which drops repeats and normalizes the code. It
 * then either marks a device through markCounted, replays a stored banner, or starts an
 * asynchronous lookup. Functions here save the session with CountSessionStore.save right after
 * assigning it, and they show banners through showBanner, which keeps only one expiry job running.
 */
@file:JvmName("CountScreenKt")

package pro.elde.app.features.count

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.paywall.needsPaywall as requireShopAccess
import components.BrandIcon as BrandLogo
import app.shop.ui3.CodeNormalizer as PayloadParser
import components.StatusBadge
import app.count.ui.Banner
import app.count.ui.BannerTone
import pro.elde.app.features.count.CountTab as CountFilter
import app.count.ui.FeedbackPlayer
import app.count.ui.NavigateLambda
import shared.DeviceStatus
import app.shop.FormatUtils
import app.ui.DeviceDetailScreen
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import app.scan.ScanFlash
import components.BadgeTone
import theme.ShopColors as AppColors
import widgets.RemoteImage

/**
 * Shared 24-hour hour:minute formatter in the FormatUtils locale; formatTime applies it to mark
 * times.
 */
@JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", FormatUtils.locale)

@Composable
fun BannerCard(banner: Banner) {
    // The tone picks the icon and tint; any tone not listed falls to the else branch and gets the
    // info icon in white.
    val (icon, tint) = when (banner.tone) {
        BannerTone.SUCCESS -> Icons.Filled.CheckCircle to Color(0xFF34C759)
        BannerTone.REPEATED -> Icons.Filled.CheckCircle to Color.White.copy(alpha = 0.8f)
        BannerTone.WARNING -> Icons.Filled.Warning to Color(0xFFFF9F0A)
        else -> Icons.Filled.Info to Color.White
    }
    // A translucent dark pill keeps the white text readable over whatever lies behind the banner.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black.copy(alpha = 0.62f))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = tint)
        Spacer(Modifier.width(10.dp))
        // The title is held to one line with an ellipsis; the subtitle below may take up to three
        // lines and is left out when null.
        Column {
            Text(
                banner.title,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            val subtitle = banner.subtitle
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = Color.White.copy(alpha = 0.85f),
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Its restart lambda (app/count/ui/CountMarkLambda.java) calls it DeviceCard. */
@JvmName("DeviceCard")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeviceRow(
    device: Device,
    hasLabel: Boolean,
    mark: CountSession.Mark?,
    highlighted: Boolean,
    onLongClick: () -> Unit,
    onToggle: () -> Unit,
) {
    // Draws one device in the count list: a photo or brand logo, the model, a detail line, status
    // and mark info, and a toggle button. A highlighted row gets a light success tint instead of
    // the normal surface colour.
    val background = if (highlighted) AppColors.Success.copy(alpha = 0.12f) else MaterialTheme.colorScheme.surfaceContainerHigh
    // Only a long press does anything on the row body. The tap handler is an empty lambda kept in
    // remember, so the same instance is reused across recompositions. Toggling is left to the
    // trailing IconButton.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(background)
            .combinedClickable(onLongClick = onLongClick, onClick = remember { {} })
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first photo path is shown if there is one; with an empty list, a tinted box with the
        // brand logo takes its place.
        val photo = device.photoPaths.firstOrNull()
        if (photo != null) {
            RemoteImage(photo, Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)))
        } else {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center,
            ) {
                BrandLogo(device.brand, 20)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                device.model,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            val storage = device.storageLabel()
            val imei = device.imei
            // Builds the detail line from the parts that exist, joined with " · ". For example,
            // storage "128 GB", a condition label and an IMEI ending 4821 give "128 GB · label ·
            // IMEI ••4821". Blank storage and a null IMEI are dropped.
            val info = listOfNotNull(
                if (storage.isBlank()) null else storage,
                device.condition.label,
                if (imei != null) "IMEI ••" + imei.takeLast(4) else null,
            ).joinToString(" · ")
            Text(
                info,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reserved devices carry a badge but can still be counted, since CountScreen
                // includes RESERVED in its eligible list.
                if (device.status == DeviceStatus.RESERVED) {
                    StatusBadge("Ayrıldı", BadgeTone.ACCENT)
                }
                // A mark shows its source and local time, so a scan at 14:05 reads "QR · 14:05".
                // The unlabeled warning appears only for an unmarked device whose hasLabel is
                // false.
                if (mark != null) {
                    Text(
                        (if (mark.manual) "Elle" else "QR") + " · " + formatTime(mark.time),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else if (!hasLabel) {
                    Text(
                        "⌗ Etiketsiz",
                        color = AppColors.Warning,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // This trailing button is the only tap target in the row that calls onToggle.
        IconButton(onClick = onToggle) {
            // The first commit's toggle icon (MarkStatusText): 28 dp, "Bulundu olarak işaretle" or "Bulunamadı olarak geri al".
            MarkStatusText(mark).invoke(B0.s_2.wrap(currentComposer), 0)
        }
    }
    // The spacer is emitted after the Row, so the gap between rows comes from each row and not
    // from the list.
    Spacer(Modifier.height(8.dp))
}

/**
 * A small muted label that separates groups in the list.
 */
@Composable
fun SectionHeader(text: String) {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 10.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Wraps a row so that a swipe from end to start runs onAction, and lets the content open a
 * dropdown of extra actions. Swiping from start to end is turned off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("ScanSection")
fun SwipeActionItem(
    actionLabel: String,
    actionColor: Color,
    onAction: () -> Unit,
    menuItems: List<Pair<String, () -> Unit>>,
    content: @Composable (openMenu: () -> Unit) -> Unit,
) {
    // menuOpen is local to this item, so each row tracks its own menu.
    var menuOpen by remember { mutableStateOf(false) }
    // The swipe state and its confirm callback are created once. They read onAction through this
    // updated state, so they call the latest lambda and not the one from the first composition.
    val currentOnAction = rememberUpdatedState(onAction)
    // confirmValueChange always returns false, so the box springs back instead of staying
    // dismissed; the swipe only serves as a trigger.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                currentOnAction.value()
            }
            false
        }
    )
    Box {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                Box(
                    modifier = Modifier.fillMaxSize().background(actionColor),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Text(actionLabel, color = Color.White, modifier = Modifier.padding(horizontal = 16.dp))
                }
            },
            modifier = Modifier.semantics {
                // Screen-reader users get the same action as a custom accessibility action, which
                // calls onAction directly and reports it as handled.
                customActions = listOf(
                    CustomAccessibilityAction(actionLabel) {
                        onAction()
                        true
                    }
                )
            },
            enableDismissFromStartToEnd = false,
        ) {
            // content receives an openMenu callback. The callback does nothing when menuItems is
            // empty, so rows without extra actions can call it freely.
            content {
                if (menuItems.isNotEmpty()) {
                    menuOpen = true
                }
            }
        }
        // Each menu item closes the menu before running its action.
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            menuItems.forEach { (label, action) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        menuOpen = false
                        action()
                    },
                )
            }
        }
    }
}

/**
 * Full-screen count flow for the current shop. It returns early, drawing nothing, when
 * requireShopAccess rejects or no shop is selected. Otherwise it builds the session state, derives
 * the missing and counted lists on each recomposition, and shows the count UI along with the
 * detail, restart and summary dialogs.
 */
@Composable
fun CountScreen(
    app: ShopViewModel,
    stock: StockViewModel,
    onOpenHistory: () -> Unit,
    onClose: () -> Unit,
    onEditDevice: (String) -> Unit,
    canManage: Boolean,
) {
    // KeepScreenOn is called before the access check, so it runs on every composition, including
    // those that return early.
    KeepScreenOn()
    if (!requireShopAccess(app, onClose)) return
    val context = LocalContext.current
    val view = LocalView.current
    val appState by app.state.collectAsState()
    val stockState by stock.state.collectAsState()
    val shop = appState.shop ?: return
    val shopId = shop.id
    val scope = rememberCoroutineScope()
    // The session is restored from CountSessionStore. When none is stored, a new one is started
    // now and saved straight away. remember has no keys, so this runs once for the screen's
    // composition.
    val session = remember {
        var saved = CountSessionStore.load(context, shopId)
        if (saved == null) {
            saved = CountSession(shopId, System.currentTimeMillis())
            CountSessionStore.save(context, saved)
        }
        mutableStateOf(saved)
    }
    // barcode -> device id
    val barcodeIndex = remember { mutableStateMapOf<String, String>() }
    val indexLoaded = remember { mutableStateOf(false) }
    val cameraEnabled = remember { mutableStateOf(true) }
    val torchOn = remember { mutableStateOf(false) }
    val tab = remember { mutableStateOf(CountFilter.MISSING) }
    val banner = remember { mutableStateOf<Banner?>(null) }
    val lastCountedId = remember { mutableStateOf<String?>(null) }
    // scanned code -> last banner shown for it
    val banners = remember { mutableStateMapOf<String, Banner>() }
    // Holds the codes whose asynchronous lookup is in flight. It is a plain set, so changing it
    // causes no recomposition, and LinkedHashSet keeps insertion order.
    val pendingCodes = remember { LinkedHashSet<String>() }
    val menuOpen = remember { mutableStateOf(false) }
    val confirmRestart = remember { mutableStateOf(false) }
    val showSummary = remember { mutableStateOf(false) }
    // The sound preference is read once from the "elde" preferences, defaulting to true.
    // FeedbackPlayer's lambda reads the same key each time it asks.
    val soundEnabled = remember {
        mutableStateOf(context.getSharedPreferences("elde", 0).getBoolean("stockCountSound", true))
    }
    val allCountedShown = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val cameraPermission = rememberCameraPermission()
    val flashEvent = remember { mutableStateOf<ScanFlash?>(null) }
    val flashCounter = remember { mutableIntStateOf(0) }
    val detailDeviceId = remember { mutableStateOf<String?>(null) }
    val feedback = remember {
        FeedbackPlayer(view) { context.getSharedPreferences("elde", 0).getBoolean("stockCountSound", true) }
    }
    // The tone generator held by feedback is released when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { feedback.toneGenerator?.release() }
    }
    // Only in-stock and reserved devices are counted; in-service ones are just tallied in
    // inServiceCount.
    val eligible = stockState.devices.filter { it.status == DeviceStatus.IN_STOCK || it.status == DeviceStatus.RESERVED }
    val byStatus = remember<(Device) -> Comparable<*>?> { { it.status } }
    val byModel = remember<(Device) -> Comparable<*>?> { { it.model } }
    val byStorage = remember<(Device) -> Comparable<*>?> { { it.storageLabel() } }
    val byId = remember<(Device) -> Comparable<*>?> { { it.id } }
    // Devices are ordered by status, then model, storage label and id, so the list order stays the
    // same between recompositions. Two devices with the same status and model are split by
    // storage, then by id.
    val sorted = eligible.sortedWith(compareBy(byStatus, byModel, byStorage, byId))
    // missing is an ArrayList because markCounted and handleScan take it as the remaining list and
    // read its size.
    val missing = sorted.filterTo(ArrayList()) { session.value.marks[it.id] == null }
    // Counted devices show the newest mark first. sortedWith is stable, so equal times keep the
    // status and model order.
    val counted = sorted.filter { session.value.marks[it.id] != null }
        .sortedWith(compareByDescending { session.value.marks[it.id]?.time })
    val inServiceCount = stockState.devices.count { it.status == DeviceStatus.IN_SERVICE }
    // unlabeledCount counts missing devices whose id is not a value in barcodeIndex. It stays 0
    // until the index has loaded, so nothing is reported as unlabeled while loading.
    val indexedIds = barcodeIndex.values.toSet()
    val unlabeledCount = if (indexLoaded.value) missing.count { !indexedIds.contains(it.id) } else 0
    val bannerJob = remember { mutableStateOf<Job?>(null) }
    // last scanned payload and when, to drop repeated camera reads
    val lastScan = remember { mutableStateOf<Pair<String, Long>?>(null) }
    // Keyed on shopId, so the index load restarts only when the shop changes.
    LaunchedEffect(shopId) {
        loadBarcodeIndex(stock, shop, barcodeIndex, indexLoaded, cameraEnabled, session, scope, bannerJob, banner)
    }
    // Keyed on whether missing is empty and on the device count. It reruns when the last device is
    // counted, when one is unmarked again, or when the stock size changes, not on every mark.
    LaunchedEffect(missing.isEmpty(), sorted.size) {
        onMissingChanged(missing, sorted, feedback, allCountedShown, cameraEnabled, scope, bannerJob, banner)
    }
    // Dismissing the count dialog goes through closeCount, which either keeps or drops the stored
    // session.
    Dialog(
        onDismissRequest = { closeCount(context, shop, app, onClose, session) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // CountContent receives the state holders themselves, so its changes land in this screen's
        // state; CountRepository bundles the holders the scan path needs.
        CountContent(
            sorted, counted, missing, context,
            CountRepository(shop, feedback, barcodeIndex, banners, lastScan, bannerJob, pendingCodes, soundEnabled, confirmRestart, onOpenHistory),
            scope, session.value.marks.keys, shop, app, onClose, session, menuOpen, showSummary, { showSummary.value = true },
            cameraPermission, showSummary.value, remember { mutableStateOf(!cameraEnabled.value) },
            remember { derivedStateOf { !indexLoaded.value } }, remember { mutableStateOf<String?>(null) }, flashEvent,
            banner, lastCountedId, flashCounter, query, unlabeledCount, inServiceCount, tab, detailDeviceId,
        )
    }
    // The device detail dialog stays open while detailDeviceId holds an id; closing it clears the
    // id.
    val detailId = detailDeviceId.value
    if (detailId != null) {
        Dialog(
            onDismissRequest = { detailDeviceId.value = null },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // "Düzenle" and "Sat" clear the selection and open "edit/<id>" or "sell/<id>" (the first commit's NavigateLambda).
            DeviceDetailScreen(
                detailId, app, stock, { detailDeviceId.value = null },
                { NavigateLambda(onEditDevice, detailId, detailDeviceId, 0).invoke() },
                { NavigateLambda(onEditDevice, detailId, detailDeviceId, 1).invoke() },
            )
        }
    }
    // Restart replaces the session with an empty one for this shop and saves it. It then resets
    // the last counted id, the tab, the all-counted flag and the per-code banners, so earlier
    // outside-stock codes are handled as new.
    if (confirmRestart.value) {
        AlertDialog(
            onDismissRequest = { confirmRestart.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmRestart.value = false
                    val fresh = CountSession(shop.id, System.currentTimeMillis())
                    session.value = fresh
                    CountSessionStore.save(context, fresh)
                    lastCountedId.value = null
                    tab.value = CountFilter.MISSING
                    allCountedShown.value = false
                    banners.clear()
                }) {
                    Text("Sıfırla")
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmRestart.value = false }) {
                    Text("Vazgeç")
                }
            },
            title = { Text("Sayımı sıfırla") },
            text = { Text("${counted.size} cihazın sayımı silinecek.") },
        )
    }
    // Finishing from the summary saves the count with the current lists, removes the stored
    // session, then closes. Backing out only hides the summary.
    if (showSummary.value) {
        CountSummaryScreen(
            session.value,
            sorted,
            missing,
            counted,
            shop.name,
            { showSummary.value = false },
            {
                saveCount(shop, session.value, sorted, missing)
                CountSessionStore.delete(context, shop.id)
                onClose()
            },
        )
    }
}

/**
 * Records a scanned code that matches no counted device as an extra in the session. Only the first
 * scan of a code adds an Extra, placed at the front of the list, and saves the session. The
 * warning banner is stored under the code in banners every time.
 */
fun recordOutsideStock(
    banners: SnapshotStateMap<String, Banner>,
    feedback: FeedbackPlayer,
    session: MutableState<CountSession>,
    context: Context,
    flashCounter: MutableIntState,
    flashEvent: MutableState<ScanFlash?>,
    scope: CoroutineScope,
    bannerJob: MutableState<Job?>,
    banner: MutableState<Banner?>,
    code: String,
    title: String,
    subtitle: String,
    payload: String?,
) {
    val isNew = session.value.extras.none { it.code == code }
    if (isNew) {
        val updated = session.value.copy(
            extras = listOf(CountSession.Extra(code, title, subtitle, System.currentTimeMillis(), payload)) + session.value.extras
        )
        session.value = updated
        CountSessionStore.save(context, updated)
    }
    // The stored banner has the suffix added to its subtitle; handleScan replays this stored copy
    // for later scans of the same code.
    val warning = Banner(BannerTone.WARNING, title, subtitle + " · Stok dışı'na eklendi")
    banners[code] = warning
    // A new extra gets the reject sound and a flash. flashCounter is bumped first so each
    // ScanFlash carries a distinct number: a counter of 4 becomes 5 and gives ScanFlash(5, true).
    // A repeat gets only a haptic tick.
    if (isNew) {
        feedback.reject()
        flashCounter.intValue = flashCounter.intValue + 1
        flashEvent.value = ScanFlash(flashCounter.intValue, true)
    } else {
        feedback.hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
    // A repeat shows the REPEATED tone with the plain subtitle, without the suffix.
    showBanner(scope, bannerJob, banner, if (!isNew) warning.copy(tone = BannerTone.REPEATED, subtitle = subtitle) else warning)
}

/** Its compiled-form click lambda (app/count/ui/DeviceCountLambda.java) calls it recordDevice. */
@JvmName("recordDevice")
fun markCounted(
    feedback: FeedbackPlayer,
    remaining: ArrayList<Device>,
    session: MutableState<CountSession>,
    context: Context,
    lastCountedId: MutableState<String?>,
    flashCounter: MutableIntState,
    flashEvent: MutableState<ScanFlash?>,
    scope: CoroutineScope,
    bannerJob: MutableState<Job?>,
    banner: MutableState<Banner?>,
    device: Device,
    manual: Boolean,
) {
    // Marks one device as counted. An existing mark wins: a second call for the same id returns at
    // once and changes neither the time nor the source.
    val id = device.id
    if (session.value.marks[id] != null) {
        return
    }
    val current = session.value
    // The mark holds the current time and whether it was manual; the new map is saved right after
    // it is assigned.
    val mark = CountSession.Mark(System.currentTimeMillis(), manual)
    val updated = current.copy(marks = session.value.marks + Pair(id, mark))
    session.value = updated
    CountSessionStore.save(context, updated)
    lastCountedId.value = id
    // A manual mark gives only a keyboard-tap haptic. A scan plays the confirm sound and bumps the
    // flash counter for a non-reject flash.
    if (manual) {
        feedback.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    } else {
        feedback.confirm()
        flashCounter.intValue = flashCounter.intValue + 1
        flashEvent.value = ScanFlash(flashCounter.intValue, false)
    }
    // remaining is the missing list from before this mark, so it still holds this device. With 3
    // missing, left is 2 and the subtitle reports 2 left. With 1 missing, left is 0 and the "Son
    // cihaz" text is used.
    val left = remaining.size - 1
    showBanner(
        scope,
        bannerJob,
        banner,
        Banner(
            BannerTone.SUCCESS,
            device.displayTitle(),
            if (left <= 0) "Son cihaz"
            else if (manual) "Elle işaretlendi · " + left + " cihaz kaldı"
            else "" + left + " cihaz kaldı",
        ),
    )
}

/** Its compiled-form callers (app/count/ui/StockCheckCoroutine.java) call it setMessageJob. */
@JvmName("setMessageJob")
fun showBanner(scope: CoroutineScope, bannerJob: MutableState<Job?>, banner: MutableState<Banner?>, value: Banner) {
    // Shows the value at once and starts its expiry in scope. The previous job is cancelled first,
    // so only the newest banner's expiry job keeps running.
    bannerJob.value?.cancel()
    banner.value = value
    bannerJob.value = scope.launch { expireBanner(value, banner) }
}

/**
 * An untouched session, with no marks and no extras, is deleted from the store. Otherwise it is
 * kept and the user gets a message. onClose runs in both cases.
 */
fun closeCount(context: Context, shop: Shop, app: ShopViewModel, onClose: () -> Unit, session: MutableState<CountSession>) {
    if (session.value.marks.isEmpty() && session.value.extras.isEmpty()) {
        CountSessionStore.delete(context, shop.id)
    } else {
        app.showMessage("Sayım kaydedildi; Stok ekranından devam edebilirsiniz")
    }
    onClose()
}

/**
 * Processes one raw scan payload, in this order: drop a repeat of the same payload within 2000 ms,
 * normalize the code, match the barcode index, replay a stored banner for a known unmatched code,
 * and finally start a lookup once per pending code.
 */
@JvmName("handleScanPayload") // SubmitActionLambda calls it by this name
fun handleScan(
    barcodeIndex: SnapshotStateMap<String, String>,
    feedback: FeedbackPlayer,
    banners: SnapshotStateMap<String, Banner>,
    lastScan: MutableState<Pair<String, Long>?>,
    devices: List<Device>,
    session: MutableState<CountSession>,
    scope: CoroutineScope,
    bannerJob: MutableState<Job?>,
    banner: MutableState<Banner?>,
    remaining: ArrayList<Device>,
    context: Context,
    lastCountedId: MutableState<String?>,
    flashCounter: MutableIntState,
    flashEvent: MutableState<ScanFlash?>,
    pendingCodes: MutableSet<String>,
    shop: Shop,
    payload: String,
) {
    val now = System.currentTimeMillis()
    val previous = lastScan.value
    // The window is measured from the last accepted read, because dropped reads don't update
    // lastScan. Reads at 1000, 2500 and 3100 ms keep the first, drop the second (1500 ms later)
    // and keep the third (2100 ms later).
    if (previous?.first == payload) {
        if (now - lastScan.value!!.second < 2000L) {
            return
        }
    }
    // The raw payload, before trimming, is what the next read is compared against.
    lastScan.value = Pair(payload, now)
    val trimmed = payload.trim()
    // A code extracted from the payload takes precedence over the whole trimmed text. Either one
    // is normalized when normalizeCode returns a result, and used as it is otherwise.
    val extracted = PayloadParser.extractCode(trimmed)
    val code = if (extracted != null) {
        PayloadParser.normalizeCode(extracted) ?: extracted
    } else {
        PayloadParser.normalizeCode(trimmed) ?: trimmed
    }
    // A code that is in the index but whose device is no longer in devices falls through to the
    // banner and lookup steps.
    val deviceId = barcodeIndex[code]
    val device = if (deviceId != null) devices.firstOrNull { it.id == deviceId } else null
    if (device != null) {
        // Scanning a device that is already counted gives a tick and a REPEATED banner, and leaves
        // its mark untouched.
        if (session.value.marks[device.id] != null) {
            feedback.hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            showBanner(scope, bannerJob, banner, Banner(BannerTone.REPEATED, "Zaten sayıldı", device.displayTitle()))
            return
        }
        markCounted(feedback, remaining, session, context, lastCountedId, flashCounter, flashEvent, scope, bannerJob, banner, device, false)
        return
    }
    // A code seen before and stored with a banner is answered from that banner; WARNING becomes
    // REPEATED, and other tones stay as they are.
    if (banners[code] != null) {
        feedback.hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        val known = banners[code]!!
        val tone = known.tone
        // A fresh nanoTime id makes the replayed banner differ from the stored one.
        showBanner(
            scope,
            bannerJob,
            banner,
            known.copy(tone = if (tone == BannerTone.WARNING) BannerTone.REPEATED else tone, id = System.nanoTime()),
        )
        return
    }
    // A code already in pendingCodes is ignored. A new code is added before the launch, so a
    // second read during its lookup cannot start another.
    if (!pendingCodes.contains(code)) {
        pendingCodes.add(code)
        // lookupCode receives the original payload as well as the normalized code.
        scope.launch {
            lookupCode(
                shop, payload, devices, barcodeIndex, code, feedback, pendingCodes, session, scope, bannerJob, banner,
                remaining, context, lastCountedId, flashCounter, flashEvent, banners,
            )
        }
        return
    }
}

/**
 * Reads the banner currently held.
 */
fun currentBanner(state: MutableState<Banner?>): Banner? {
    return state.value
}

/** Its compiled-form click lambda (app/count/ui/DeviceLoadLambda.java) calls it removeDevice. */
@JvmName("removeDevice")
fun unmarkCounted(
    session: MutableState<CountSession>,
    lastCountedId: MutableState<String?>,
    feedback: FeedbackPlayer,
    context: Context,
    device: Device,
) {
    // Removes the device's mark and saves the session. Removing an id that has no mark leaves the
    // map as it was. lastCountedId is cleared only if it pointed at this device.
    val current = session.value
    val updated = current.copy(marks = session.value.marks - device.id)
    session.value = updated
    CountSessionStore.save(context, updated)
    if (lastCountedId.value == device.id) {
        lastCountedId.value = null
    }
    feedback.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

/**
 * Formats epoch millis as hour:minute in the system default zone, so a mark at 9:05 local time
 * gives "09:05".
 */
fun formatTime(millis: Long): String {
    return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(timeFormatter)
}

/**
 * Joins the model, the formatted list price and the colour with " · ". A missing price and a null
 * or blank colour are left out, so a model with no price and colour "Blue" gives "model · Blue".
 * The price goes through toInt() before FormatUtils.formatPrice.
 */
fun Device.displayTitle(): String {
    val price = listPrice
    val priceText = if (price != null) FormatUtils.formatPrice(price.toInt()) else null
    val color = color
    return listOfNotNull(model, priceText, if (color != null && !color.isBlank()) color else null).joinToString(" · ")
}
