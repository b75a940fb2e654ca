/*
 * Builds the Compose sales screen and its parts: a period selector card, a date-range picker
 * dialog, one row per sale, a summary table and a Turkish locale wrapper. SalesScreen collects the
 * session and store state, asks the store to load and search whenever the shop or trimmed query
 * changes, and merges sales with product sales through SaleGrouping. It passes the merged list and
 * the search list to SalesListContent inside a pull-to-refresh box. It hands down selection, query
 * and range-picking state as MutableState objects so the list can change them. Refreshes go
 * through launchAction and period changes through launchUpdate, both in the screen's coroutine
 * scope.
 */
package app.sales.ui

import app.sales.ui.SalesViewModel as SaleRepository
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.UnfoldMore
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LetterAvatar
import components.ProductTitle
import components.StatusChip
import widgets.ProductSaleDetailSheet
import components.SaleDetailSheet
import components.SummaryTable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.ShopViewModel as AppSession
import pro.elde.app.features.accessories.ProductsViewModel as AccessoryStore
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesRangeSummary
import report.ReportColumn
import app.reports.ui.ReportLine
import app.shop.FormatUtils
import theme.BadgeTone
import androidx.compose.material3.DateRangePicker as MaterialDateRangePicker

/**
 * Shared 24-hour hour:minute formatter; SaleRowItem converts each soldAt into localZone before
 * formatting, so the shown time is local wall-clock time.
 */
@JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", FormatUtils.TURKISH_LOCALE)

/**
 * Shows the current period and lets the user change it. Tapping the card opens a menu of
 * DateRangePreset.presets plus a custom entry, and the close button resets to the default period.
 * For a custom preset the range becomes the title and the day count becomes the subtitle;
 * otherwise the preset label is the title and the range is the subtitle.
 */
@Composable
fun DateRangeCard(
    preset: DateRangePreset,
    range: DayRange,
    onChange: (DateRangePreset) -> Unit,
    onCustom: () -> Unit,
) {
    // Plain remember, so the menu's open flag is lost when the card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    val customSelected = preset is CustomSalesPeriod
    val title = if (customSelected) range.label() else preset.label
    // ChronoUnit.DAYS.between excludes the end day, hence the +1: a range from the 1st to the 7th
    // gives 6 + 1 = 7 days, and a single-day range gives 1.
    val subtitle = if (customSelected) {
        "Özel aralık · ${ChronoUnit.DAYS.between(range.start, range.end).toInt() + 1} gün"
    } else range.label()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight keeps the optional close button at its own size. The Box also anchors the
        // DropdownMenu below the clickable area.
        Box(modifier = Modifier.weight(1f)) {
            // Click and merged semantics sit on this inner Row, so screen readers announce one
            // node reading "title, subtitle"; the icons inside carry no description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClickLabel = "Dönemi değiştir") { expanded = true }
                    .semantics(mergeDescendants = true) { contentDescription = "$title, $subtitle" }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Outlined.CalendarMonth,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
                Spacer(Modifier.width(12.dp))
                // fill = false lets the column shrink to its content so the title ellipsizes
                // instead of pushing the unfold icon out.
                Column(modifier = Modifier.weight(1f, fill = false)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f, fill = false),
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Icon(
                            Icons.Outlined.UnfoldMore,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Each menu action closes the menu first. A preset goes straight to onChange, while
            // the custom entry only calls onCustom and leaves the preset unchanged until a range
            // is chosen.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                DateRangePreset.presets.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.label) },
                        onClick = {
                            expanded = false
                            onChange(option)
                        },
                    )
                }
                DropdownMenuItem(
                    text = { Text("Özel aralık") },
                    onClick = {
                        expanded = false
                        onCustom()
                    },
                )
            }
        }
        // Resetting is only offered when a non-default period is selected.
        if (preset != Last30DaysFilter) {
            IconButton(onClick = { onChange(Last30DaysFilter) }) {
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
        }
    }
}

/**
 * One list row for a sale. list holds the product sale rows attached to it; they add to the shown
 * amount and to the accessory count in the subtitle.
 */
@Composable
fun SaleRowItem(row: SaleRow, list: List<ProductSaleRow>, onClick: () -> Unit) {
    // Sums itemCount rather than counting rows: two rows with counts 1 and 2 give "+3 aksesuar".
    // An empty list gives null, which listOfNotNull then drops.
    val extra = if (list.isNotEmpty()) "+${list.sumOf { it.itemCount }} aksesuar" else null
    val refunded = row.refundedAt != null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LetterAvatar(row.brand)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            ProductTitle(row.displayName(), row.condition, FontWeight.SemiBold)
            // The subtitle joins time, accessory count, payment and note with " · ", skipping null
            // parts. Any split payments replace the single payment method label with "Parçalı".
            Text(
                listOfNotNull(
                    row.soldAt.toJavaInstant().atZone(localZone).format(timeFormatter),
                    extra,
                    if (row.splitPayments().isNotEmpty()) "Parçalı" else row.paymentMethod().label,
                    row.note,
                ).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // The amount is the sale price plus every attached row's total: a price of 1000 with
            // rows of 150 and 50 shows 1200. A refunded sale is shown struck through in the muted
            // color.
            Text(
                FormatUtils.formatLira(row.price + list.sumOf { it.total }),
                color = if (refunded) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textDecoration = if (refunded) TextDecoration.LineThrough else null,
            )
            // At most one chip is shown, in priority order: voided, then refunded, then trade.
            if (row.voided) StatusChip("İptal (hatalı kayıt)")
            else if (refunded) StatusChip("İade", BadgeTone.WARNING)
            else if (row.isTrade()) StatusChip("Takas", BadgeTone.ACCENT)
        }
    }
}

/**
 * Dialog wrapper around the Material range picker. Dates go in and out as UTC start-of-day millis,
 * and the same UTC offset is used both ways, so a LocalDate survives the round trip without a zone
 * shift.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePicker(
    range: DayRange,
    onClose: () -> Unit,
    onRange: (DayRange) -> Unit,
) {
    val offset = ZoneOffset.UTC
    val today = LocalDate.now(localZone)
    // Today is taken in localZone but expressed at UTC midnight so it compares like for like with
    // the picker's millis; any later day is not selectable.
    val todayUtcStart = today.atStartOfDay(offset).toInstant().toEpochMilli()
    // The state is remembered without keys, so it is built from range only once. SalesScreen
    // composes this dialog only while pickingRange is true, so each opening starts from the
    // store's current range.
    val picker = remember {
        DateRangePickerState(
            locale = Locale("tr", "TR"),
            initialSelectedStartDateMillis = range.start.atStartOfDay(offset).toInstant().toEpochMilli(),
            initialSelectedEndDateMillis = range.end.atStartOfDay(offset).toInstant().toEpochMilli(),
            initialDisplayedMonthMillis = range.end.atStartOfDay(offset).toInstant().toEpochMilli(),
            yearRange = 2020..today.year,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= todayUtcStart
                override fun isSelectableYear(year: Int): Boolean = year <= today.year
            },
        )
    }
    // Converts back with the same UTC offset used to build the initial millis.
    val start = picker.selectedStartDateMillis?.let { Instant.ofEpochMilli(it).atZone(offset).toLocalDate() }
    val end = picker.selectedEndDateMillis?.let { Instant.ofEpochMilli(it).atZone(offset).toLocalDate() }
    // A single picked day counts as a one-day range; the order of the two ends is normalised.
    val selected = if (start != null) {
        // With only a start picked, the end falls back to the start: picking just the 5th gives
        // DayRange(5th, 5th).
        val last = end ?: start
        if (start <= last) DayRange(start, last) else DayRange(last, start)
    } else null
    // Confirm is disabled until a start day exists. Dismissing the dialog and the cancel button
    // both call onClose without changing the range.
    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = { selected?.let(onRange) }, enabled = selected != null) { Text("Tamam") }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text("Vazgeç") }
        },
    ) {
        MaterialDateRangePicker(state = picker)
    }
}

/** The compiled-form callers' name (app/shop/ui/ActionDispatcher.java, kind 2) of the sales screen. */
@Composable
fun SalesContent(session: AppSession, store: SaleRepository, products: AccessoryStore, onSaleChanged: () -> Any?) =
    SalesScreen(session, store, products) { onSaleChanged() }

/**
 * Top-level sales screen. It owns the detail-sheet selection, the saved query and the range-picker
 * flag, and it drives store loading, searching and refreshing from them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalesScreen(
    session: AppSession,
    store: SaleRepository,
    products: AccessoryStore,
    onSaleChanged: () -> Unit,
) {
    val context = LocalContext.current
    // The raw MutableState objects are kept alongside the delegated vars because SalesListContent
    // receives the state objects and writes through them. Only the query uses rememberSaveable, so
    // it alone survives activity recreation.
    val selectedSaleState = remember { mutableStateOf<SaleRow?>(null) }
    var selectedSale by selectedSaleState
    val selectedProductSaleState = remember { mutableStateOf<ProductSaleRow?>(null) }
    var selectedProductSale by selectedProductSaleState
    val queryState = rememberSaveable { mutableStateOf("") }
    var query by queryState
    val pickingRangeState = remember { mutableStateOf(false) }
    var pickingRange by pickingRangeState
    var menuOpen by remember { mutableStateOf(false) }
    val appState by session.state.collectAsState()
    val salesUiState = store.state.collectAsState()
    val salesState by salesUiState
    val shop = appState.shop
    val shopId = shop?.id
    // isOwner is false whenever no shop is loaded yet.
    val isOwner = shop != null && shop.isOwner()
    val scope = rememberCoroutineScope()
    val blankQuery = query.isBlank()
    val searching = !blankQuery
    val trimmed = query.trim()
    // Reloads whenever the shop id changes, including to or from null.
    LaunchedEffect(shopId) { store.load(shopId) }
    // Restarts, cancelling the previous search coroutine, on every change of the trimmed query or
    // shop. It also runs when the query is empty.
    LaunchedEffect(trimmed, shopId) { store.search(shopId, trimmed) }
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Recomputed only when one of these five state fields changes.
    val items = remember(
        salesState.sales,
        salesState.productSales,
        salesState.saleAccessories,
        salesState.hasMoreSales,
        salesState.hasMoreProductSales,
    ) {
        val all = SaleGrouping.combineSales(salesState.sales, salesState.productSales, salesState.saleAccessories)
        // While further pages remain, drop merged entries older than the last loaded row of either list.
        val saleCutoff = if (salesState.hasMoreSales) salesState.sales.lastOrNull()?.soldAt else null
        // Example: both lists have more pages, sales were loaded back to 10:00 and product sales
        // back to 12:00. The cutoff is 12:00, so merged entries sold before 12:00 are hidden until
        // further pages arrive.
        val productCutoff = if (salesState.hasMoreProductSales) salesState.productSales.lastOrNull()?.soldAt else null
        val cutoff = listOfNotNull(saleCutoff, productCutoff).maxOrNull()
        // When neither list has more pages, there is no cutoff and every merged entry is shown.
        if (cutoff == null) all else all.filter { it.soldAt >= cutoff }
    }
    // Search results are merged the same way but never cut off.
    val searchItems = remember(salesState.searchSales, salesState.searchProductSales, salesState.saleAccessories) {
        SaleGrouping.combineSales(salesState.searchSales, salesState.searchProductSales, salesState.saleAccessories)
    }
    // False while the store's results still belong to an older query, so the list can tell stale
    // results from fresh ones.
    val searchDone = salesState.searchQuery == trimmed

    // After a change in the sale sheet, the selection is cleared, the current view (search or
    // period) is refreshed and onSaleChanged is notified.
    selectedSale?.let { sale ->
        SaleDetailSheet(
            sale,
            session,
            { selectedSale = null },
            {
                selectedSale = null
                launchAction(scope, shopId, searching, store, trimmed)
                onSaleChanged()
            },
            store,
            products,
        )
    }
    selectedProductSale?.let { productSale ->
        ProductSaleDetailSheet(
            productSale,
            session,
            products,
            { selectedProductSale = null },
            {
                selectedProductSale = null
                // A change to a product sale only refreshes this screen; onSaleChanged is not
                // called.
                launchAction(scope, shopId, searching, store, trimmed)
            },
        )
    }
    if (pickingRange) {
        // Confirming closes the dialog before saving the chosen range as a CustomSalesPeriod.
        DateRangePicker(salesState.range, { pickingRange = false }) { range ->
            pickingRange = false
            launchUpdate(scope, store, shopId, CustomSalesPeriod(range))
        }
    }

    Column(modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = { Text("Satışlar") },
            actions = {
                if (!searching && shop != null) {
                    // The overflow menu appears only outside search and once a shop is loaded.
                    // Sharing is launched with the salesState value captured at that composition.
                    IconButton(onClick = { menuOpen = true }) {
                        Icon(Icons.Outlined.MoreVert, contentDescription = "Diğer")
                    }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        DropdownMenuItem(
                            text = { Text("Paylaş") },
                            onClick = {
                                menuOpen = false
                                scope.launch { shareSalesReport(context, shop, salesState) }
                            },
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                scrolledContainerColor = MaterialTheme.colorScheme.background,
            ),
            scrollBehavior = scrollBehavior,
        )
        // The pull indicator shows only while something is already on screen: search items during
        // a search load, or an existing summary during a period load.
        val refreshing = if (searching) {
            salesState.isSearchLoading && searchItems.isNotEmpty()
        } else {
            salesState.isLoading && salesState.summary != null
        }
        // Pull-to-refresh refreshes whichever mode is active, using the current trimmed query.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { launchAction(scope, shopId, searching, store, trimmed) },
        ) {
            // The list is the first commit's compiled form of this body (SalesListContent): the search with its hint
            // and limit note, the period, its load error with "Tekrar dene", the first load's spinner, the summary,
            // the sales by day and the "more" row (the source form it replaces is in SalesScreensAside.kt).
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = SalesListContent(
                    searching, searchDone, searchItems, items, queryState, salesUiState, scope, store, shopId, trimmed,
                    selectedSaleState, selectedProductSaleState, isOwner, pickingRangeState,
                ),
            )
        }
    }
}

/**
 * Fire-and-forget: the returned Job is not awaited by the callers here, so the saved period shows
 * up only through the store's state flow.
 */
fun launchUpdate(scope: CoroutineScope, repo: SaleRepository, shopId: String?, preset: DateRangePreset): Job =
    scope.launch { repo.savePeriod(preset, shopId) }

/**
 * Runs store.refresh for either the search or the period view in the given scope; callers do not
 * wait on the returned Job.
 */
fun launchAction(
    scope: CoroutineScope,
    shopId: String?,
    searching: Boolean,
    repo: SaleRepository,
    query: String
): Job =
    scope.launch { repo.refresh(shopId, searching, query) }

/**
 * Builds the summary table rows and columns from summary.lines. Cost and profit columns and the
 * missing-cost note appear only when showCost is true.
 */
@Composable
fun SummarySection(summary: SalesRangeSummary, showCost: Boolean) {
    // Folds summary lines into the new, used and accessory rows plus total and missing-cost rows,
    // recomputed when showCost or summary changes.
    val lines = remember(showCost, summary) {
        var newLine = ReportLine("new", "Sıfır")
        var usedLine = ReportLine("used", "2. El")
        var accessoryLine = ReportLine("accessory", "Aksesuar")
        var unknown = ReportLine("missing", "Alışı yok")
        var hasAcc = false
        for (l in summary.lines) {
            if (l.kind == "accessory") hasAcc = true
            // With costs visible, sales lacking a purchase price are kept apart from the totals.
            if (showCost && !l.hasCost) {
                // Missing-cost sales add only count and revenue to their own row, so they never
                // reach the cost or profit of the other rows.
                unknown = unknown.copy(qty = unknown.count + l.count, revenue = unknown.revenue + l.revenue)
            } else {
                // With costs hidden, cost is accumulated as zero, so no row carries a cost.
                val cost = if (showCost) l.cost else 0.0
                // Any kind other than "new" or "used" is accumulated into the accessory row.
                when (l.kind) {
                    "new" -> newLine = SalesRangeSummary.accumulate(newLine, l.count, l.revenue, cost)
                    "used" -> usedLine = SalesRangeSummary.accumulate(usedLine, l.count, l.revenue, cost)
                    else -> accessoryLine = SalesRangeSummary.accumulate(accessoryLine, l.count, l.revenue, cost)
                }
            }
        }
        // The new and used rows are always listed, even with zero sales. The accessory row is
        // added only if some line has kind "accessory".
        val lines = arrayListOf(newLine, usedLine)
        if (hasAcc) lines.add(accessoryLine)
        // The total sums only the listed rows: new 3 sales / 30000 plus used 2 / 20000 gives 5 /
        // 50000. The missing-cost row is added after the total and is not part of it.
        var total = ReportLine("total", "Toplam")
        for (line in lines) {
            total = SalesRangeSummary.accumulate(total, line.count, line.revenue, line.cost)
        }
        lines.add(total)
        // The missing-cost row is shown only when at least one sale fell into it.
        if (unknown.count > 0) lines.add(unknown)
        lines
    }
    // The revenue column is always present. Cost and profit columns surround it only when costs
    // are visible.
    val columns = buildList {
        if (showCost) add(ReportColumn("Maliyet", { FormatUtils.formatLira(it.cost) }, costColumnStyle, true))
        add(ReportColumn({ FormatUtils.formatLira(it.revenue) }))
        if (showCost) add(ReportColumn("Kâr", { FormatUtils.formatLira(it.profit) }, profitColumnStyle, true))
    }
    Column {
        Text(
            "Özet",
            modifier = Modifier.padding(start = 6.dp, end = 6.dp, bottom = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        SummaryTable(lines, columns)
        // The footnote names the count of the first row flagged isMissing, or explains the cost
        // formula when no such row exists.
        val missing = lines.firstOrNull { it.isMissing }
        if (showCost) {
            Text(
                if (missing != null) {
                    "Alış fiyatı girilmemiş ${missing.count} satış maliyet ve kâra katılmadı."
                } else {
                    "Maliyet: alış + servis masrafı + kart komisyonu."
                },
                modifier = Modifier.padding(start = 6.dp, top = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Wraps content in a copy of the current configuration with the tr-TR locale, and in a context
 * created from it. Resources and locale-aware formatting inside content then use Turkish
 * regardless of the device locale. Both objects are rebuilt only when the base configuration or
 * context changes.
 */
@Composable
fun TurkishLocaleProvider(content: @Composable () -> Unit) {
    val base = LocalConfiguration.current
    val context = LocalContext.current
    val configuration = remember(base) {
        Configuration(base).apply { setLocale(Locale("tr", "TR")) }
    }
    val localizedContext = remember(context, configuration) {
        context.createConfigurationContext(configuration)
    }
    CompositionLocalProvider(
        LocalConfiguration provides configuration,
        LocalContext provides localizedContext,
        content = content,
    )
}

/**
 * Emits one lazy item per SalesListItem, keyed by its key so item state follows the entry when the
 * list changes. LazyColumn rejects duplicate keys, so keys must be unique within list.
 */
fun LazyListScope.salesItemsList(
    list: List<SalesListItem>,
    onSaleClick: (SaleRow, List<ProductSaleRow>) -> Unit,
    onProductSaleClick: (ProductSaleRow) -> Unit,
    onSaleLongClick: (SaleRow) -> Unit,
) {
    items(list, key = { it.key }) { item ->
        SalesListEntry(item, onSaleClick, onProductSaleClick, onSaleLongClick)
    }
}
