/*
 * Draws the account screen's data card as two rows and a spinner, all keyed on what `busy` holds.
 * Each row's click builds a StockSalesSyncAction that shares the same scope, account, busy,
 * context and message, with kind 0 for the stock list and 1 for the sales list. While a report
 * runs, `busy` is non-null, so both rows are disabled and only the running one's subtitle changes
 * to "Hazırlanıyor…".
 */
package actions

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ui.StockSalesSyncAction
import app.shop.ui3.SalesReportType
import kotlinx.coroutines.CoroutineScope
import sections.SettingsRow

/** The data card of the account screen: the stock list and the last 30 days' sales, each shared as an Excel (CSV) file. */
class DataCardLambda(
    private val account: State<*>, private val scope: CoroutineScope, private val context: Context,
    private val busy: MutableState<*>, private val message: MutableState<*>, kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = x0.compose(composer as androidx.compose.runtime.Composer) {
        // `busy` must hold a SalesReportType or null, because any other value fails this cast;
        // null means no report is running.
        val running = busy.value as SalesReportType?
        SettingsRow(Icons.Outlined.Inventory2, "Stok listesi", if (running == SalesReportType.STOCK) "Hazırlanıyor…" else "Excel dosyası olarak paylaş",
            enabled = running == null) { StockSalesSyncAction(scope, account, busy, context, message, 0).invoke() }
        // The 52 dp start inset matches the divider between the appearance card's rows.
        HorizontalDivider(Modifier.padding(start = 52.dp))
        // This row gets the same enabled rule as the stock row, so a sales report can't start
        // while a stock report runs, and the reverse holds too.
        SettingsRow(Icons.Outlined.ReceiptLong, "Satış listesi", if (running == SalesReportType.SALES) "Hazırlanıyor…" else "Son 30 günün satışları, Excel dosyası",
            enabled = running == null) { StockSalesSyncAction(scope, account, busy, context, message, 1).invoke() }
        // The spinner shows for either report type, because it only tests that something is
        // running.
        if (running != null) CircularProgressIndicator(Modifier.padding(16.dp).size(20.dp), strokeWidth = 2.dp)
    }
}
