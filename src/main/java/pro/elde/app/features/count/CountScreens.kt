/*
 * Holds the count screens: a history view and a summary view. The history view loads past counts
 * for the current shop over a Supabase RPC and opens one record in a detail dialog. The summary
 * view turns a live count session into shareable text and hands saving to CountSaveScreen. Both
 * are drawn inside FullScreen, a full-size dialog with a top bar. The history view keeps its list,
 * error and selection in remembered state that loadCountHistory fills, and a non-null selection
 * swaps the list for the detail. The JvmName annotations set the names Java callers use, and
 * formatCountTime gives every caption the same pattern.
 */
@file:JvmName("CountScreens")

package pro.elde.app.features.count

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import app.count.ui.LazyItemContent
import app.count.ui.ShareOrDialAction
import app.count.ui.SlotContent
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.shop.FormatUtils as AppLocale
import app.shop.SupabaseClients as Backend
import app.shop.IntakeUiState as ShopState
import io.github.jan.supabase.postgrest.postgrest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import theme.ShopColors as ThemeColors
import accessories.dialogs.errorMessage
import kotlinx.datetime.toJavaInstant

/**
 * Uses the full month name in the app's locale and 24-hour time, rendered in the device zone by
 * formatCountTime; it is built once so every caption shares it.
 */
val countTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy HH:mm", AppLocale.locale)
/** [countTimeFormatter] as the first commit's count lambdas read it (CountScreens.dateTimeFormatter). */
@JvmField val dateTimeFormatter: DateTimeFormatter = countTimeFormatter

/** Its restart lambda (app/count/ui/CountActionLambda.java) calls it StockScreen. */
@JvmName("StockScreen")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountHistoryScreen(
    shopVm: ShopViewModel,
    stock: StockViewModel,
    onOpenDevice: (Device) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val shopState = shopVm.state.collectAsStateWithLifecycle()
    // Read by the tap handler below to find a stock device by id; the inventory State collects the
    // same flow again so the rows can read it themselves.
    val devices by stock.devices.collectAsStateWithLifecycle()
    // null means not loaded yet and shows the loading row; an empty list means the load found
    // nothing or failed before anything was loaded.
    val records = remember { mutableStateOf<List<CountRecord>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // A non-null value switches the whole screen to that record's detail dialog, and going back
    // clears it.
    val selected = remember { mutableStateOf<CountRecord?>(null) }
    val scope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }
    // The stock as the record's rows read it (LazyItemContent mode 0), and the flag they lower when one is opened.
    val inventory = stock.devices.collectAsStateWithLifecycle()
    val sheetShown = remember { mutableStateOf(true) }

    val shopId = shopState.value.shop?.id
    // Keyed on the shop id, so history reloads when the shop changes. While the id is null the
    // load returns at once and records stay null, which leaves the loading row up.
    LaunchedEffect(shopId) {
        loadCountHistory(shopState, records, error)
    }

    val record = selected.value
    if (record != null) {
        // The detail title uses a shorter day, month and time pattern than the list rows, built on
        // each composition.
        val title = record.finishedAt.toJavaInstant()
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("d MMM HH:mm", AppLocale.locale))
        FullScreen(
            title = title,
            onBack = { selected.value = null },
            actions = {
                // The first commit's share (ShareOrDialAction kind 0): the chooser is titled "Sayım raporunu paylaş".
                IconButton(onClick = { ShareOrDialAction(0, context, record.summary).invoke() }) {
                    Icon(Icons.Filled.Share, contentDescription = "Paylaş")
                }
            },
        ) {
            LazyColumn(modifier = Modifier.weight(1f)) {
                // The first commit's record body (CountRecordContent, LazyItemContent mode 0, SlotContent, ExtrasRenderer):
                // the header, every missing device with "Hâlâ stokta" (tappable) or "Stokta değil", then the codes read
                // outside the stock.
                item { CountResultHeader(record.isComplete, record.total - record.found, record.found, record.total, record.manual, "") }
                if (record.missing.isNotEmpty()) {
                    item {
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            SlotContent.notFoundTitle(this)
                            SlotContent.notFoundHeader(this)
                            SlotContent.notFoundBody(this)
                        }
                    }
                    // Every element handed to this callback must be a CountRecord.Missing because
                    // of the cast. The device is looked up by id in the current stock, and if it
                    // is no longer there, nothing opens.
                    val onMissing: (Any?) -> Unit = { missing ->
                        MissingItemClickAction(
                            { id -> devices.devices.firstOrNull { it.id == id }?.let(onOpenDevice) },
                            missing as CountRecord.Missing, selected,
                        ).invoke()
                    }
                    items(record.missing.size) { index ->
                        Box(Modifier.padding(horizontal = 16.dp)) {
                            // The content built for the missing list is invoked right away with
                            // this item's scope and index, so each lazy row draws one missing
                            // device.
                            LazyItemContent(record.missing, onMissing, inventory, sheetShown, 0)(this@items, index)
                        }
                    }
                }
                if (record.extras.isNotEmpty()) {
                    item {
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            SlotContent.outOfStockHeader(this)
                            // Saved extras are wrapped in a throwaway session with an empty id and
                            // zero timestamps so the session-based renderer can draw them. A null
                            // title or detail falls back to the code itself.
                            ExtrasRenderer(
                                CountSession("", 0L, extras = record.extras.map { CountSession.Extra(it.code, it.title ?: it.code, it.detail ?: it.code, 0L) }),
                            ).invoke(B0.s_2.wrap(currentComposer), 0)
                        }
                    }
                }
            }
        }
        // Returning here keeps the history list dialog out of composition while a record is open,
        // so only one dialog is shown.
        return
    }

    FullScreen("Sayım geçmişi", onBack) {
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {
                scope.launch {
                    // The indicator stays on while the load runs; a failed refresh keeps the
                    // records already shown and only sets the error.
                    refreshing.value = true
                    loadCountHistory(shopState, records, error)
                    refreshing.value = false
                }
            },
            modifier = Modifier.weight(1f),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The error row sits above whatever records are kept, so a failed refresh shows
                // both the message and the old list.
                val message = error.value
                if (message != null) {
                    item {
                        Text(text = message, modifier = Modifier.padding(16.dp), color = ThemeColors.danger)
                    }
                }
                // The first commit's loading row and empty card (SlotContent 5 and 6: "Henüz sayım yok").
                if (records.value == null) item { SlotContent.summaryLayout(this) }
                // The loading row shows only before the first load finishes. The empty hint is
                // hidden while an error is set, so a failed first load, which leaves an empty
                // list, shows only the message.
                if (records.value?.isEmpty() == true && message == null) item { SlotContent.emptyCountHint(this) }
                // Each record is one row showing its finish time, and tapping it sets the
                // selection, which opens the detail.
                items(records.value.orEmpty()) { item ->
                    Text(
                        text = formatCountTime(item.finishedAt.toJavaInstant()),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selected.value = item }
                            .padding(16.dp),
                    )
                }
            }
        }
    }
}

@Composable
@JvmName("CountSummary") // Java (app/count/ui/CountSessionLambda) calls it CountScreens.CountSummary.
fun CountSummaryScreen(
    session: CountSession,
    devices: List<Device>,
    notFoundDevices: ArrayList<Device>,
    foundDevices: List<Device>,
    shopName: String,
    onBack: () -> Unit,
    onFinish: suspend () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isStockOnly = remember { mutableStateOf(false) }
    val summaryText = remember { mutableStateOf<String?>(null) }

    // Yalnızca stokta bulunan cihazlar için elle işaretlenenler sayılır
    val manualCount = session.marks.count { (id, mark) -> mark.manual && devices.any { it.id == id } }
    val extras = session.extras

    // Manual marks count only for ids in the stock list: three manual marks where one id is not in
    // devices give 2, and the "Elle işaretlenen" line appears only above zero. Each missing device
    // line ends with its IMEI masked to the last four digits when it has one, and trim drops the
    // final newline.
    val summary = buildString {
        appendLine("Stok sayımı · $shopName")
        append(formatCountTime(Instant.now()))
        append("\n\n")
        appendLine("Bulunan: ${foundDevices.size} / ${devices.size}")
        if (manualCount > 0) {
            appendLine("Elle işaretlenen: $manualCount")
        }
        if (notFoundDevices.isNotEmpty()) {
            appendLine()
            appendLine("Bulunamayanlar (${notFoundDevices.size}):")
            for (device in notFoundDevices) {
                val imei = device.imei
                appendLine(
                    "• " + listOfNotNull(
                        deviceLabel(device),
                        if (imei != null) "IMEI ••" + imei.takeLast(4) else null,
                    ).joinToString(" · ")
                )
            }
        }
        if (extras.isNotEmpty()) {
            appendLine()
            appendLine("Stok dışı okunanlar (${extras.size}):")
            for (extra in extras) {
                appendLine("• ${extra.code} · ${extra.title}")
            }
        }
    }.trim()

    // The share button sends this same text as plain text through the system chooser, with no
    // chooser title.
    FullScreen(
        title = "Sayım özeti",
        onBack = onBack,
        actions = {
            IconButton(onClick = {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, summary)
                context.startActivity(Intent.createChooser(intent, null))
            }) {
                Icon(Icons.Filled.Share, contentDescription = "Paylaş")
            }
        },
    ) {
        // The manual count computed here is what the save screen's header shows as the manual
        // count.
        CountSaveScreen(
            notFoundDevices,
            devices,
            foundDevices,
            manualCount,
            session,
            scope,
            onFinish,
            summaryText,
            isStockOnly,
        )
    }
}

// Tam ekran diyalog: başlık çubuğu ve altında içerik
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreen(
    title: String,
    onBack: () -> Unit,
    actions: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // usePlatformDefaultWidth = false lets the Surface fill the whole window. Both a dialog
    // dismissal and the back arrow call onBack, so callers close the dialog by changing their own
    // state.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(text = title) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
                        }
                    },
                    actions = { actions() },
                )
                content()
            }
        }
    }
}

/**
 * [FullScreen] as its restart lambda (app/shop/ui/CountBlockLambda.java, kind 1) calls it: the title, the back
 * action, the top bar's actions and the content in compiled form, the caller's Composer; [defaults] leaves the
 * actions at their default when its bit 2 is set.
 */
fun TitledScaffold(
    title: String, onBack: () -> Any?, actions: Any?, content: Any,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = x0.compose(composer) {
    // onBack's return value is dropped so it fits FullScreen's Unit callback, and a null actions
    // argument also leaves the top bar's actions empty.
    FullScreen(
        title,
        { onBack() },
        if (actions == null || defaults and 4 != 0) ({}) else x0.content(actions),
        x0.content1<ColumnScope>(content),
    )
}

/** Its restart lambda (app/count/ui/CountDataLambda.java) calls it CountHeader. */
@JvmName("CountHeader")
@Composable
fun CountResultHeader(
    allFound: Boolean,
    notFoundCount: Int,
    foundCount: Int,
    total: Int,
    manualCount: Int,
    caption: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // allFound alone picks the icon, its tint and the headline. The counts line adds the
        // manual part only when positive, so 8, 10 and 2 give "8 / 10 cihaz bulundu · 2 elle".
        Icon(
            imageVector = if (allFound) Icons.Filled.CheckCircle else Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = if (allFound) ThemeColors.success else ThemeColors.danger,
        )
        Text(
            text = if (allFound) "Tüm stok yerinde" else "$notFoundCount cihaz bulunamadı",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "$foundCount / $total cihaz bulundu" + (if (manualCount > 0) " · $manualCount elle" else ""),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = caption,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@JvmName("loadStockCounts")
suspend fun loadCountHistory(
    shopState: State<ShopState>,
    records: MutableState<List<CountRecord>?>,
    error: MutableState<String?>,
) {
    // With no shop selected, nothing is requested and neither state is touched.
    val shopId = shopState.value.shop?.id ?: return
    try {
        // Calls the stock_counts_list database function with the shop id as p_shop and decodes the
        // JSON result into records.
        val result = Backend.client.postgrest.rpc(
            "stock_counts_list",
            buildJsonObject { put("p_shop", shopId) },
        )
        records.value = result.decodeAs<List<CountRecord>>()
        // The error is cleared only after a successful decode, so a message stays until a later
        // load succeeds.
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
        // Records already loaded are kept on failure. Only a failed first load turns null into an
        // empty list, so the loading row goes away.
        if (records.value == null) {
            records.value = emptyList()
        }
    }
}

/**
 * Converts in the device's current time zone, so the same record can show different times on
 * devices set to different zones.
 */
fun formatCountTime(instant: Instant): String =
    instant.atZone(ZoneId.systemDefault()).format(countTimeFormatter)
