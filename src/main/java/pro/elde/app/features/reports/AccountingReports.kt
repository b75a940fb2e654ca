@file:JvmName("AccountingReportsKt")

package pro.elde.app.features.reports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.reports.ui.CopyRecurringExpensesJob
import app.reports.ui.DeleteExpenseJob
import app.reports.ui.EntryKind
import app.reports.ui.ExpenseSaveTask
import app.reports.ui.ReportShareTask
import androidx.compose.ui.platform.LocalContext
import app.shop.FormatUtils.formatLira
import app.shop.FormatUtils.formatSignedLira
import app.shop.SupabaseClients
import app.ui.AppDialog
import app.ui.ReportComponents
import accessories.dialogs.errorMessage
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.UUID

/** A month's name as the reports write it: "Aralık 2026". */
private fun monthTitle(month: YearMonth): String =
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
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

/**
 * "Muhasebe": a month's income and expense report (monthly_report) with its month switch; the
 * operating expenses' section opens the month's expenses.
 */
@Composable
fun MonthlyReportScreen(viewModel: ShopViewModel, onClose: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val month = remember { mutableStateOf(YearMonth.now()) }
    val report = remember { mutableStateOf<MonthlyReport?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val showExpenses = remember { mutableStateOf(false) }
    // An owner of several shops of the business sees them together (business_monthly_report) or one by one.
    val branches = remember(shop.id) { ArrayList(viewModel.getSubscribedShops()) }
    val allBranches = remember { mutableStateOf(false) }
    val exporting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(month.value, showExpenses.value, allBranches.value) {
        if (showExpenses.value) return@LaunchedEffect
        try {
            report.value = MonthlyReport.fetch(shop.shopId, month.value, allBranches.value)
            error.value = null
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    fun share(pdf: Boolean) = report.value?.let { r ->
        scope.launch { ReportShareTask(pdf, context, r, shop, allBranches.value, branches, exporting, month, error)() }
    }
    AppDialog("Muhasebe", onClose, actions = {
        if (exporting.value) CircularProgressIndicator(Modifier.padding(12.dp))
        else {
            TextButton(onClick = { share(true) }, enabled = report.value != null) { Text("PDF") }
            TextButton(onClick = { share(false) }, enabled = report.value != null) { Text("Excel") }
        }
    }) {
        if (branches.size > 1) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(false to shop.name, true to "Tüm şubeler").forEach { (all, label) ->
                    FilterChip(selected = allBranches.value == all, onClick = { allBranches.value = all }, label = { Text(label) })
                }
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { month.value = month.value.minusMonths(1) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Önceki ay")
            }
            Text(monthTitle(month.value), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            IconButton(onClick = { month.value = month.value.plusMonths(1) }, enabled = month.value < YearMonth.now()) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Sonraki ay")
            }
        }
        val current = report.value
        if (current != null) error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        when {
            current != null -> {
                val t = current.totals
                ReportComponents.showSectionRows("Özet", null, listOf(
                    { ReportComponents.showInfoRow("Gelir", formatLira(t.revenue)) },
                    { ReportComponents.showInfoRow("Satılan malın maliyeti", formatLira(t.cogs)) },
                    { ReportComponents.showInfoRow("Kart komisyonları", formatLira(t.cardFees)) },
                    // A loss as the app writes it ("−₺6.400"), the net one as "Net zarar" (as the month's PDF).
                    { ReportComponents.showInfoRow("Brüt kâr", formatSignedLira(t.grossProfit).removePrefix("+"), ReportComponents.amountColorOf(t.grossProfit)) },
                    { ReportComponents.showInfoRow("Giderler", formatLira(current.expenses.total)) },
                    { ReportComponents.showInfoRow(if (t.netProfit < 0) "Net zarar" else "Net kâr", formatSignedLira(t.netProfit).removePrefix("+"),
                        ReportComponents.amountColorOf(t.netProfit), bold = true) },
                ))
                current.branches?.takeIf { allBranches.value }?.let { list ->
                    ReportComponents.showSectionRows("Şubeler", null, list.map { b -> { BranchItem(b)() } })
                }
                if (!allBranches.value) OperatingExpensesSection(current) { showExpenses.value = true }
            }
            error.value != null -> Text(error.value.orEmpty(), color = MaterialTheme.colorScheme.error)
            else -> CircularProgressIndicator(Modifier.padding(32.dp))
        }
    }
    if (showExpenses.value) {
        ExpensesScreen(viewModel, shop, month.value) { showExpenses.value = false }
    }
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
 * The month's expenses: each opens its form, "Gider ekle" a new one, "Sabit giderleri kopyala"
 * copies the previous month's recurring ones (copy_recurring_expenses). Read-only access checks the
 * subscription instead of writing.
 */
@Composable
fun ExpensesScreen(viewModel: ShopViewModel, shop: Shop, month: YearMonth, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val expenses = remember { mutableStateOf<List<Expense>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val loaded = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<Expense?>(null) }
    val adding = remember { mutableStateOf(false) }
    LaunchedEffect(month) {
        fetchExpenses(shop, month, expenses, error)
        loaded.value = true
    }
    fun guarded(action: () -> Unit) = if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription() else action()
    AppDialog("Giderler · ${monthTitle(month)}", onClose, actions = {
        TextButton(onClick = { guarded { scope.launch { CopyRecurringExpensesJob(viewModel, shop, month, expenses, message, error)(this) } } }) {
            Text("Sabit giderleri kopyala")
        }
    }) {
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { guarded { adding.value = true } }, modifier = Modifier.fillMaxWidth()) { Text("Gider ekle") }
        if (loaded.value && expenses.value.isEmpty()) {
            app.ui.EmptyState(
                symbols.ExpenseIcon, "Bu ay gider yok",
                "Kira, maaş, fatura gibi giderleri ekleyin; net kâr bunlar düşülerek hesaplanır.",
            )
        } else if (expenses.value.isNotEmpty()) {
            ReportComponents.showSectionRows(
                "Toplam ${formatLira(expenses.value.sumOf { it.amount })}", null,
                expenses.value.map { e -> { ExpenseItem(e) { guarded { editing.value = e } } } },
            )
        }
    }
    if (adding.value || editing.value != null) {
        ExpenseForm(viewModel, editing.value, month, { adding.value = false; editing.value = null }) {
            scope.launch { fetchExpenses(shop, month, expenses, error) }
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
    AppDialog(if (expense == null) "Yeni gider" else "Gideri düzenle", onClose, actions = {
        if (saving.value) CircularProgressIndicator(Modifier.padding(12.dp))
        else TextButton(
            onClick = { scope.launch { ExpenseSaveTask(expense, onSaved, onClose, saving, shop, parsed, category, date, note, recurring, id, error)() } },
            enabled = parsed > 0L,
        ) { Text("Kaydet", fontWeight = FontWeight.Bold) }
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
        OutlinedTextField(
            note.value, { note.value = it },
            label = { Text(if (category.value == EntryKind.EXPENSE) "Açıklama (ör. tabela, temizlik)" else "Açıklama (isteğe bağlı)") },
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
