/*
 * Sends a sale response for the row's item with false, passing the trimmed reply as note, or null
 * when blank.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.features.network.MailboxRow

class MailboxReplySender(
    private val row: MailboxRow,
    private val replyText: MutableState<String>
) {

    suspend fun send() {
        NetworkRepository.respondToSale(row.itemId, false, note = replyText.value.trim().ifEmpty { null })
    }

}
