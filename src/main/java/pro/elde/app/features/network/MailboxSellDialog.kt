/*
 * Builds the form a buyer fills in to accept a sale: device summary, IMEI reminder, destination
 * branch, price and an error line. Every editable value lives in MutableState objects owned by the
 * caller. Branch choice is handed to ShopChoiceList, and price entry and suggestion to PriceInput.
 * This composable only reads errorMessageState and shows it, so validation and error setting
 * happen wherever these states are written.
 */
package pro.elde.app.features.network

import androidx.compose.foundation.layout.Arrangement
import pro.elde.app.core.Shop
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.FormCard
import app.ui.InfoText
import app.ui.PaddedText
import app.shop.FormatUtils
import java.util.ArrayList

/** Buyer-accept flow: choose price + destination shop, confirm ownership. */
@Composable
internal fun ColumnScope.MailboxSellDialog(
    branches: ArrayList<Shop>,
    mailboxRow: MailboxRow,
    selectedBranch: MutableState<Shop?>,
    priceState: MutableState<String?>,
    priceSuggestion: MutableState<String?>,
    errorMessageState: MutableState<String?>,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
        ) {
            Text(
                mailboxRow.title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // The seller description in detail is followed by a fixed Turkish suffix, so detail is
            // expected to name the seller.
            Text(mailboxRow.detail + " size sattı", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        FormCard { MailboxSpecList(mailboxRow) }
        InfoText("Elinizdeki cihazın IMEI'sini kontrol edin. Size ait değilse \"Bana ait değil\" deyin.")
        // The branch picker appears only when there are at least two branches. With zero or one,
        // selectedBranch is left exactly as the caller supplied it.
        if (branches.size > 1) {
            PaddedText("Stoğa eklenecek şube", modifier = Modifier.padding(start = 0.dp))
            FormCard { ShopChoiceList(branches, selectedBranch) }
        }
        PaddedText("Fiyat", modifier = Modifier.padding(start = 0.dp))

        // The seller's recorded price, when known, is shown under the price input.
        FormCard { PriceInput(priceState, priceSuggestion) }
        // The seller's price is optional. When it is null, only the owner-visibility note is
        // shown. Otherwise the value is converted to Double and formatted as lira ahead of that
        // note.
        val sellerPrice = mailboxRow.extra.price
        InfoText(
            if (sellerPrice != null) {
                "Satıcının kaydettiği fiyat ${FormatUtils.formatLira(sellerPrice.toDouble())}. Alış fiyatını sadece işletme sahipleri görür."
            } else {
                "Alış fiyatını sadece işletme sahipleri görür."
            },
        )
        // The error line takes space only while errorMessageState holds a non-null message.
        errorMessageState.value?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(8.dp))
        }
        // Bottom spacing keeps the last item off the edge of the scrolled area.
        Spacer(Modifier.height(16.dp))
    }
}
