package app.account.ui

import accessories.dialogs.ErrorFormatter
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.shop.ui3.CsvExporter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SalesFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.saveExpense

/**
 * The expense row's "Sil" accessibility action (ExpenseSwipeHandler's semantics): what its swipe does, the read-only
 * access checking the subscription instead. Kind 7 (NetworkItemContentLambda, the listing request dialog's "N kefile sor"):
 * the dialog closed, then the request for the listing sent, its busy flag up while it runs.
 */
class ScreenLaunchAction(
    private val viewModel: ShopViewModel?,
    private val expense: Expense?,
    private val scope: CoroutineScope,
    private val list: MutableState<*>,
    private val error: MutableState<*>,
    private val request: Function2<*, *, *>? = null,
    private val item: NetworkItem? = null,
    private val run: (() -> Unit)? = null,
) : n6.a_2<Boolean> {
    /** Kind 7, as NetworkItemContentLambda builds it: [dialog] closed first, then [busy] up while [request] (a suspend call of the listing) runs. */
    constructor(
        scope: CoroutineScope, dialog: MutableState<*>, request: Function2<*, *, *>, item: NetworkItem, busy: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(null, null, scope, busy, dialog, request, item)

    /**
     * Kind 4 (ShopScreenLambda kind 0, the colour chips' "Diğer"): the typed-colour field opens ([expanded]) and asks
     * for focus again ([focused] reset); a colour picked from [options] is cleared so the field starts empty.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        options: List<*>, selection: String, onChange: Function1<*, *>, expanded: MutableState<*>, focused: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(null, null, CoroutineScope(EmptyCoroutineContext), expanded, focused, run = {
        (expanded as MutableState<Boolean>).value = true
        (focused as MutableState<Boolean>).value = false
        if (selection in options) (onChange as (String) -> Unit)("")
    })

    /**
     * ShopScreenLambda kind 2, the top bar's export: the shop's stock list, kept to the chosen brands and models
     * ([filters]), shared as an Excel (CSV) file; [busy] is up while it runs, a failure shown as a toast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(shop: Shop, scope: CoroutineScope, busy: MutableState<*>, context: Context, filters: MutableState<*>) :
        this(null, null, scope, busy, filters, run = {
            (busy as MutableState<Boolean>).value = true
            scope.launch {
                try {
                    val chosen = filters.value as SalesFilterState
                    val rows = CsvExporter.buildDeviceRows(shop)
                    val kept = rows.take(1) + rows.drop(1).filter {
                        (chosen.primaryFilters.isEmpty() || it[0] in chosen.primaryFilters) &&
                            (chosen.secondaryFilters.isEmpty() || it[1] in chosen.secondaryFilters)
                    }
                    val file = withContext(Dispatchers.IO) { CsvExporter.writeCsvToCache(context, kept, "stok", true) }
                    CsvExporter.shareFile(context, file)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Toast.makeText(context, ErrorFormatter.formatError(e), Toast.LENGTH_LONG).show()
                } finally {
                    busy.value = false
                }
            }
        })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean {
        run?.let { it(); return true }
        if (item != null) {
            (error as MutableState<Boolean>).value = false
            scope.launch {
                (list as MutableState<Boolean>).value = true
                try {
                    (request as suspend (NetworkItem) -> Any?)(item)
                } finally {
                    list.value = false
                }
            }
            return true
        }
        if (viewModel!!.isReadOnlyAccess()) {
            viewModel.checkSubscription()
        } else {
            saveExpense(scope, list as MutableState<List<Expense>>, error as MutableState<String?>, expense!!)
        }
        return true
    }
}
