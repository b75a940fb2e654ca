/*
 * Shows the full details of one mailbox offer in a vertically scrolling column and decides which
 * action card, if any, the current user gets. A fixed detail card always comes first. The
 * device-spec, guarantor-vote and note sections are each drawn only when their data in
 * mailboxRow.extra is present and non-empty. A red warning follows for a buyer whose seller
 * cancelled the sale. Actions appear only for pending rows, and both callbacks are passed through
 * unchanged to the action composables.
 */
package pro.elde.app.features.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FormCard
import app.ui.InfoText
import app.ui.PaddedText
import accessories.dialogs.EldeIcons
import app.shop.ui2.PageState
import theme.ShopColors

/** Selling/buying offer → details + confirm / reject / cancel for the actor. */
@Composable
internal fun ColumnScope.MailboxDetailDialog(
    mailboxRow: MailboxRow,
    saleStatus: PageState?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        FormCard { MailboxDetailContent(mailboxRow) }
        val extra = mailboxRow.extra
        val status = mailboxRow.status
        // A null snapshot and an empty row list are both treated as absent, so the "Cihaz" heading
        // never appears above an empty card.
        extra.snapshot?.toDisplayRows().takeIf { !it.isNullOrEmpty() }?.let { rows ->
            PaddedText("Cihaz", modifier = Modifier.padding(start = 0.dp))
            FormCard { MailboxSpecList(mailboxRow) }
        }
        // Votes that are null or empty hide both the heading and the list card.
        extra.votes.takeIf { !it.isNullOrEmpty() }?.let { votes ->
            PaddedText("Kefiller", modifier = Modifier.padding(start = 0.dp))
            FormCard { ShopInfoListContent(votes) }
        }
        // isNullOrBlank also hides a note made only of whitespace, not just a null or empty one.
        extra.note.takeIf { !it.isNullOrBlank() }?.let { note ->
            PaddedText("Not", modifier = Modifier.padding(start = 0.dp))
            FormCard { InfoText(note) }
        }
        // Warning shown when the seller cancelled this sale.
        if (mailboxRow.isCancelledSaleForBuyer()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = EldeIcons.Info,
                    contentDescription = null,
                    tint = ShopColors.red,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    "Satıcı bu satışı iptal etti. Cihaz stoğunuzda duruyor; size geri verildiyse Stok'tan cihazı açıp \"İade\" ile çıkarın. Sattıysanız bir şey yapmanız gerekmez.",
                    color = ShopColors.red,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        when {
            // The branches are checked in order, so a row with both canAct and canCancel gets the
            // confirm/reject card and never the cancel-only card.
            mailboxRow.canAct && status == "pending" ->
                FormCard { PendingActions(mailboxRow, onCancel, onConfirm) }
            // Cancelling alone is offered only while saleStatus is SENT. A null or any other page
            // state shows no action card, even for a pending row.
            mailboxRow.canCancel && status == "pending" ->
                if (saleStatus == PageState.SENT) FormCard { CancelAction(mailboxRow, onCancel) }
        }
    }
}
