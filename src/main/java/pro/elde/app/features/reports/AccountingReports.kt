@file:JvmName("AccountingReportsKt")

package pro.elde.app.features.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.reports.ui.ButtonComposables
import app.ui.screens.ShopActionTask
import app.reports.ui.FullScreenDialogContent
import app.reports.ui.DeleteExpenseJob
import app.reports.ui.EntryKind
import app.reports.ui.ReportShareTask
import app.reports.ui.ReportDialogContent
import androidx.compose.ui.platform.LocalContext
import app.shop.FormatUtils
import app.shop.FormatUtils.formatLira
import app.shop.SupabaseClients
import app.shop.ui2.ScreenSlotContent
import app.shop.ui2.ShopFormContent
import app.ui.AppDialog
import app.ui.ReportComponents
import accessories.dialogs.errorMessage
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import java.time.LocalDate
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import app.reports.ui.DatePickerContent
import app.reports.ui.DateRangeFilter
import app.reports.ui.ExpenseFormContent
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.UUID

/** A month's name as the reports write it: "Aralık 2026". */
internal fun monthTitle(month: YearMonth): String =
    month.month.getDisplayName(TextStyle.FULL_STANDALONE, app.shop.FormatUtils.TURKISH_LOCALE) + " " + month.year

/** The month's expenses of the shop, newest first, into [list]; a failure's message into [error]. */
suspend fun fetchExpenses(shop: Shop, month: YearMonth, list: MutableState<List<Expense>>, error: MutableState<String?>) {
    try {
        list.value = SupabaseClients.supabase.from("shop_expenses").select(Columns.raw("id,category,amount,spent_on,note,recurring")) {
            filter {
                eq("shop_id", shop.shopId)
                gte("spent_on", month.atDay(1).toString())
                lte("spent_on", month.atEndOfMonth().toString())
            }
            order("spent_on", Order.DESCENDING)
        }.decodeList<Expense>()
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

/**
 * "Muhasebe": a month's income and expense report (monthly_report) in the first commit's body
 * (ReportDialogContent: the month switch, the sections, pull to refresh), reloaded on each month.
 */
@Composable
fun MonthlyReportScreen(viewModel: ShopViewModel, onClose: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val month = remember { mutableStateOf(YearMonth.now()) }
    val report = remember { mutableStateOf<MonthlyReport?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val lastRange = remember { mutableStateOf<Pair<LocalDate, LocalDate>?>(null) }
    // An owner of several shops of the business sees them together (business_monthly_report) or one by one.
    val branches = remember(shop.id) { ArrayList(viewModel.getSubscribedShops()) }
    val allBranches = remember { mutableStateOf(false) }
    val exporting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(month.value, allBranches.value) {
        loadMonthlyReport(allBranches.value, shop, month, report, error, loading, lastRange)
    }
    fun share(pdf: Boolean) = report.value?.let { r ->
        scope.launch { ReportShareTask(pdf, context, r, shop, allBranches.value, branches, exporting, month, error)() }
    }
    AppDialog("Muhasebe", onClose, scroll = false, actions = {
        app.auth.ScreenAction(app.functions.Callback { share(true) }, exporting.value, app.functions.Callback { share(false) }, 0, 1)
            .invoke(B0.s_2.wrap(currentComposer), 0)
    }) {
        if (branches.size > 1) {
            ShopFormContent(5, shop, allBranches as MutableState<Any?>)(this)
        }
        val reload = { scope.launch { loadMonthlyReport(allBranches.value, shop, month, report, error, loading, lastRange) }; Unit }
        CompositionLocalProvider(LocalReportReload provides reload) {
            ReportDialogContent(scope, allBranches.value, shop, loading, report, month, lastRange, error, false, month, month)
        }
    }
}

/** Reloads the month that Muhasebe shows; the month's expenses call it as they close. */
private val LocalReportReload = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * Loads the month in [month] (business_monthly_report over the branches when [isBusinessMode]) into
 * [report], its first and last day into [range]; a failure's message goes to [error] and the last
 * report stays.
 */
suspend fun loadMonthlyReport(
    isBusinessMode: Boolean,
    shop: Shop,
    month: MutableState<YearMonth>,
    report: MutableState<MonthlyReport?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    range: MutableState<Pair<LocalDate, LocalDate>?>,
) {
    val m = month.value
    loading.value = true
    try {
        report.value = MonthlyReport.fetch(shop.shopId, m, isBusinessMode)
        range.value = m.atDay(1) to m.atEndOfMonth()
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        loading.value = false
    }
}

/** A signed amount as the month's rows write it: income "₺1.500", a cost "−₺1.500". */
private fun signedAmount(amount: Double): String = if (amount < 0) "−" + formatLira(-amount) else formatLira(amount)

/** One figure of the month: its label (with the count, when there is one), an optional icon and the signed amount. */
@Composable
fun AmountRow(label: String, amount: Double, count: Int? = null, icon: ImageVector? = null) {
    ReportComponents.showInfoRow(if (count != null) "$label ($count)" else label, signedAmount(amount), icon = icon)
}

/** A section's result line: [bold] ones (the profits) in the colour of their sign. */
@Composable
fun ValueRow(label: String, value: Double, bold: Boolean = false) {
    ReportComponents.showInfoRow(label, signedAmount(value), if (bold) ReportComponents.amountColorOf(value) else null, bold = bold)
}

/** A first-commit row lambda of the month (MonthlyCashRow, ...) as a section's row. */
@Suppress("UNCHECKED_CAST")
private fun row(content: Function2<*, *, *>): @Composable (Modifier) -> Unit = { (content as Function2<Any?, Any?, Any?>)(currentComposer, 0) }

/** The month's result: gross profit, the expenses and the net profit (or loss). */
@Composable
fun ReportProfitSummary(report: MonthlyReport) {
    ReportComponents.showSectionRows("Özet", null, listOf(
        row(MonthlyGrossProfitRow(report)), row(MonthlyExpensesRow(report)), row(MonthlyNetProfitRow(report)),
    ))
}

/** The last months' net profit side by side (the business view's previous month and this one). */
@Composable
fun ReportBarChart(trend: List<MonthlyReport.Totals>) {
    val max = trend.maxOf { kotlin.math.abs(it.netProfit) }.takeIf { it > 0 } ?: 1.0
    ReportComponents.showSectionRows("Net kâr", null, listOf { modifier ->
        Row(modifier.padding(16.dp).height(120.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
            trend.forEachIndexed { i, t ->
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(signedAmount(t.netProfit), style = MaterialTheme.typography.bodySmall)
                    Box(Modifier.fillMaxWidth().height((80 * kotlin.math.abs(t.netProfit) / max).dp)
                        .background(ReportComponents.amountColorOf(t.netProfit)))
                    Text(if (i == trend.lastIndex) "Bu ay" else "Geçen ay", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    })
}

/** "Gelirler": new and used phones, accessories and service, then the total. */
@Composable
fun ReportRevenue(report: MonthlyReport, onSelect: () -> Unit) {
    ReportComponents.showSectionRows("Gelirler", null, listOf(
        row(MonthlyNewPhonesRow(report)), row(MonthlyUsedPhonesRow(report)), row(MonthlyAccessoriesRow(report)),
        row(MonthlyServiceRow(report)), row(MonthlyTotalIncomeRow(report)),
    ))
}

/** "Satışların maliyeti": what the month's sales cost, the card fees, then the gross profit. */
@Composable
fun ReportCostOfSales(report: MonthlyReport) {
    ReportComponents.showSectionRows("Satışların maliyeti", null, listOf(
        row(MonthlyPhonePurchaseRow(report)), row(MonthlyDeviceServiceCostRow(report)), row(MonthlyAccessoryPurchaseRow(report)),
        row(MonthlyRepairCostRow(report)), row(MonthlyCardCommissionRow(report)), row(MonthlyGrossProfitRow(report)),
    ))
}

/** "Kasa hareketi": the money in by method, the money out, and the month's net cash. */
@Composable
fun ReportCashMovements(report: MonthlyReport) {
    ReportComponents.showSectionRows("Kasa hareketi", null, listOf(
        row(MonthlyCashRow(report)), row(MonthlyCardRow(report)), row(MonthlyTransferRow(report)),
        row(MonthlyCustomerRefundRow(report)), row(MonthlyRefundsRow(report)), row(MonthlyExpensesRow(report)),
        { ValueRow("Net kasa", report.netCash(), true) },
    ))
}

/** "Stok": the devices and accessories bought, the trade-ins, and the phone stock at cost. */
@Composable
fun ReportStock(report: MonthlyReport, month: YearMonth = YearMonth.now()) {
    ReportComponents.showSectionRows("Stok", null, listOf(
        row(MonthlyReceivedDeviceRow(report)), row(MonthlyReceivedAccessoryRow(report)), row(MonthlyTradeInRow(report)),
        { PhoneStockSection(month, report)() },
    ))
}

/** The report's stock section under the name the compiled-form restart lambda calls (app/shop/dispatch/ActionDispatcher.java, kind 13). */
@Composable
fun StockSection(report: MonthlyReport, month: YearMonth) = ReportStock(report, month)

/** The month's operating expenses; their row opens the month's expenses over the report. */
@Composable
fun ReportOperatingExpenses(report: MonthlyReport, month: YearMonth) {
    // The app's view model, the activity's (a navigation destination has a store of its own).
    val viewModel = ViewModelProvider.create(LocalContext.current as ViewModelStoreOwner)[ShopViewModel::class]
    val shop = viewModel.state.collectAsState().value.shop
    val open = remember { mutableStateOf(false) }
    val reload = LocalReportReload.current
    OperatingExpensesSection(report) { open.value = true }
    if (open.value && shop != null) ExpensesScreen(viewModel, month) { open.value = false; reload() }
}

/** The month's operating expenses by category, and the row that opens them for editing. */
@Composable
fun OperatingExpensesSection(report: MonthlyReport, onOpenExpenses: () -> Unit) {
    val rows = buildList<@Composable (Modifier) -> Unit> {
        EntryKind.entries.forEach { kind ->
            report.expenses.byCategory[kind.raw]?.let { amount -> add { ReportComponents.showInfoRow(kind.label, formatLira(amount)) } }
        }
        add { ExpensesSection(onOpenExpenses, report)() }
    }
    ReportComponents.showSectionRows("İşletme giderleri", "Net kâr bu giderler düşülerek hesaplanır.", rows)
}

/**
 * The month's expenses, in the first commit's list (FullScreenDialogContent over ExpenseFormContent): each opens its
 * form, a swipe deletes one, "Gider ekle" adds one, "Sabit giderleri kopyala" copies the previous month's recurring
 * ones (copy_recurring_expenses). Read-only access checks the subscription instead of writing.
 */
@Composable
fun ExpensesScreen(viewModel: ShopViewModel, month: YearMonth, onClose: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val expenses = remember { mutableStateOf<List<Expense>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val editing = remember { mutableStateOf<Expense?>(null) }
    val adding = remember { mutableStateOf(false) }
    LaunchedEffect(month) {
        fetchExpenses(shop, month, expenses, error)
        loading.value = false
    }
    fun guarded(action: () -> Unit) = if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription() else action()
    AppDialog("Giderler · ${monthTitle(month)}", onClose, scroll = false, actions = {
        IconButton(onClick = { guarded { adding.value = true } }) { ButtonComposables.addExpenseContent.invoke(currentComposer, 0) }
    }, bottomBar = {
        OutlinedButton(onClick = { ShopActionTask(viewModel, scope, shop, month, expenses, message, error).invoke() },
            modifier = Modifier.fillMaxWidth()) {
            Text("Sabit giderleri kopyala")
        }
    }) {
        FullScreenDialogContent(expenses.value.sumOf { it.amount }, expenses, editing, error, loading, scope, month, viewModel, shop)(this)
    }
    if (adding.value || editing.value != null) {
        ExpenseForm(viewModel, editing.value, month, { adding.value = false; editing.value = null }) {
            app.account.ui.AccountCallback(scope, expenses, shop, month, error, 8)()
        }
    }
}

/** One expense: its category and note, the day, the amount; a recurring one says so. */
@Composable
fun ExpenseItem(expense: Expense, onClick: () -> Unit) {
    val kind = expense.toCategory()
    val caption = listOfNotNull(
        expense.parseSpentOn().let { "${it.dayOfMonth} ${monthTitle(YearMonth.from(it)).substringBefore(' ')}" },
        expense.note?.takeIf { it.isNotBlank() },
        if (expense.recurring) "Her ay" else null,
    ).joinToString(" · ")
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        ReportComponents.showInfoRow(kind.label, formatLira(expense.amount), caption = caption)
    }
}

/**
 * An expense's form: the category, the amount in whole liras (saving waits for one), the day, a
 * note and whether it recurs monthly (rent and salary do by default). An existing expense can be
 * deleted.
 */
@Composable
fun ExpenseForm(viewModel: ShopViewModel, expense: Expense?, month: YearMonth, onClose: () -> Unit, onSaved: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val category = remember { mutableStateOf(expense?.toCategory() ?: EntryKind.RENT) }
    val amount = remember { mutableStateOf(expense?.amount?.toLong()?.toString() ?: "") }
    val date = remember {
        mutableStateOf(expense?.parseSpentOn() ?: if (month == YearMonth.now()) LocalDate.now() else month.atDay(1))
    }
    val note = remember { mutableStateOf(expense?.note ?: "") }
    val recurring = remember { mutableStateOf(expense?.recurring ?: true) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val list = remember { mutableStateOf<List<Expense>>(emptyList()) }
    val id = remember { expense?.id ?: UUID.randomUUID().toString() }
    val parsed = amount.value.filter { it.isDigit() }.toLongOrNull() ?: 0L
    val pickingDate = remember { mutableStateOf(false) }
    // The bar's spinner or "Kaydet" (enabled once an amount is given) and its save: the first commit's ExpenseFormContent.
    AppDialog(if (expense == null) "Yeni gider" else "Gideri düzenle", onClose, actions = {
        B0.s_2.content(ExpenseFormContent(parsed, saving, error, category, date, note, recurring, scope, id, onSaved, onClose, shop, expense))()
    }) {
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            EntryKind.entries.forEach { kind ->
                FilterChip(selected = category.value == kind, onClick = {
                    category.value = kind
                    if (expense == null) recurring.value = kind == EntryKind.RENT || kind == EntryKind.SALARY
                }, label = { Text(kind.label) })
            }
        }
        OutlinedTextField(
            amount.value, { amount.value = it.filter { c -> c.isDigit() } },
            label = { Text("Tutar (₺)") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth(),
        )
        Row(Modifier.fillMaxWidth().clickable { pickingDate.value = true }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Tarih", Modifier.weight(1f))
            Text(date.value.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.TURKISH_LOCALE)), color = MaterialTheme.colorScheme.primary)
        }
        if (pickingDate.value) ExpenseDatePicker(date, month) { pickingDate.value = false }
        OutlinedTextField(
            note.value, { note.value = it },
            label = B0.s_2.content(ScreenSlotContent(category as MutableState<Any?>, 21)),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Her ay tekrarlanır")
                Text("Sabit giderleri kopyala ile sonraki aya eklenir.", style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Switch(recurring.value, { recurring.value = it })
        }
        if (expense != null) {
            TextButton(onClick = {
                if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription()
                else scope.launch {
                    list.value = listOf(expense)
                    DeleteExpenseJob(expense, list, error)(this)
                    if (error.value == null) { onSaved(); onClose() }
                }
            }) { Text("Sil ve Kapat", color = theme.ShopColors.Danger) }
        }
    }
}

/** The expense's day, kept to [month]: the first commit's DatePickerContent (no mode toggle) over DateRangeFilter, with its "Tamam" and "Vazgeç". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExpenseDatePicker(date: MutableState<LocalDate>, month: YearMonth, onClose: () -> Unit) {
    val toMillis = { day: LocalDate -> day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
    val state = remember {
        DatePickerState(
            locale = FormatUtils.TURKISH_LOCALE,
            initialSelectedDateMillis = toMillis(date.value),
            initialDisplayedMonthMillis = toMillis(month.atDay(1)),
            yearRange = month.year..month.year,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = DateRangeFilter(toMillis, month.atDay(1), month.atEndOfMonth(), month),
        )
    }
    val content = remember(state) { DatePickerContent(state, 0) }
    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let { date.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
                onClose()
            }, content = B0.s_2.content1(ButtonComposables.dateLabel))
        },
        dismissButton = { TextButton(onClick = onClose, content = B0.s_2.content1(ButtonComposables.amountLabel)) },
    ) { content(this) }
}

/** The reports' profit colours: a gain, a loss (ReportComponents.amountColor's two). */
@JvmField
val profitColors: List<androidx.compose.ui.graphics.Color> = listOf(theme.ShopColors.positive, theme.ShopColors.negative)

/** The month's sections under the names that MonthlyReportLambda (a restart entry) calls, in ReportSectionItem's order. */
@Composable fun ProfitSummary(report: MonthlyReport) = ReportProfitSummary(report)
@Composable fun ReportOverview(report: MonthlyReport) = ReportCostOfSales(report)
@Composable fun ReportBreakdown(report: MonthlyReport) = ReportCashMovements(report)
@Composable fun ReportDetails(report: MonthlyReport) = ReportStock(report)

/** [fetchExpenses] under the name that its continuation (RestoreContinuation) re-enters it by. */
suspend fun restoreState(shop: Shop, month: YearMonth, list: MutableState<List<Expense>>, error: MutableState<String?>) = fetchExpenses(shop, month, list, error)

/** [EntryKind]'s entries, as app/account/ui/AccountCallback (kind 9) reads them from this file's class. */
@JvmField
val entries: List<EntryKind> = EntryKind.entries
