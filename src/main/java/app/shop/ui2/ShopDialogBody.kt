/*
 * Builds the mailbox body as a BoxScope lambda over loosely typed state holders, and casts each
 * one back to its concrete type when the lambda runs. The loaded map decides between the spinner
 * and content. The separate shown list decides between the empty hint and the row cards. Each
 * card's callbacks either set the detail row directly or pass the holders on to onRowOpened and
 * openRejection, so those functions read and write the same state this body draws from.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SectionHint
import kotlinx.coroutines.CoroutineScope
import mailbox.MailboxTab
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.MailboxRowCard
import pro.elde.app.features.network.onRowOpened
import pro.elde.app.features.network.openRejection

/**
 * The network mailbox's body as ShopScreenContent2's mode 1 draws it under its pull to refresh (NetworkMailboxDialog's
 * body, as a function): the error, then a spinner until the folder [tab] has loaded into [rows], the empty hint, or the
 * folder's rows [shown], each opening its detail, its accept step (onRowOpened) or its rejection (openRejection).
 */
@Suppress("UNCHECKED_CAST")
fun ShopDialogBody(
    tab: MutableState<*>,
    error: MutableState<*>,
    note: MutableState<*>,
    detailRow: MutableState<*>,
    busy: MutableState<*>,
    deliveryRow: MutableState<*>,
    guarantorRow: MutableState<*>,
    rows: MutableState<*>,
    linkHandled: MutableState<*>,
    cancelRow: MutableState<*>,
    rejectSaleRow: MutableState<*>,
    rejectVoteRow: MutableState<*>,
    scope: CoroutineScope,
    openSaleId: String?,
    openSection: String?,
    shown: List<Any?>,
    onChanged: () -> Unit,
    app: ShopViewModel,
    shop: Shop,
): @Composable BoxScope.() -> Unit = {
    val folder = tab as MutableState<MailboxTab>
    val loaded = rows as MutableState<Map<MailboxTab, List<MailboxRow>>>
    val text = note as MutableState<String>
    val detail = detailRow as MutableState<MailboxRow?>
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        (error.value as String?)?.let {
            // The error line sits above whatever the folder state shows, so it stays visible
            // beside the spinner, the hint or the rows.
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        when {
            // null: the folder has not loaded yet; an empty list: it loaded with no rows.
            loaded.value[folder.value] == null -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The spinner is centred across the column's full width.
                CircularProgressIndicator()
            }
            // This branch tests shown, not the loaded map entry. A folder whose map entry exists
            // but whose shown list is empty gets the hint.
            shown.isEmpty() -> SectionHint("Burada henüz bir kayıt yok.")
            else -> shown.forEach { row ->
                row as MailboxRow
                // Every card gets the current folder and the busy flag. Open only sets the detail
                // row. Accept passes nearly every holder on, together with this row. Reject passes
                // the note and both rejection holders with the row.
                MailboxRowCard(
                    row = row,
                    tab = folder.value,
                    busy = busy.value as Boolean,
                    onOpen = { detail.value = row },
                    onAccept = {
                        onRowOpened(
                            text, folder, deliveryRow as MutableState<MailboxRow?>, guarantorRow as MutableState<MailboxRow?>,
                            busy as MutableState<Boolean>, loaded, error as MutableState<String?>,
                            linkHandled as MutableState<Boolean>, detail, cancelRow as MutableState<MailboxRow?>, scope,
                            openSaleId, openSection, onChanged, app, shop, row,
                        )
                    },
                    onReject = {
                        openRejection(text, rejectSaleRow as MutableState<MailboxRow?>, rejectVoteRow as MutableState<MailboxRow?>, row)
                    },
                )
            }
        }
    }
}
