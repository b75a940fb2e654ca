package pro.elde.app.features.network

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.SupabaseClients
import app.shop.ui2.ShopAvatar
import kotlinx.serialization.json.JsonObject
import theme.ShopColors

// MailboxDetailDialog's sections: the row's header, the guarantors' votes and the actions on it, as MailboxDetailSheet shows them.

/** The other shop, the offer's title and text, and when it came. */
@Composable
internal fun ColumnScope.MailboxDetailContent(row: MailboxRow) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ShopAvatar(row.shopName, row.shopPhotoUrl, 38)
        Spacer(Modifier.width(10.dp))
        Text(row.shopName, fontWeight = FontWeight.SemiBold)
    }
    Text(row.title, style = MaterialTheme.typography.titleMedium)
    Text(row.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    row.createdAt?.let { Text(it.formatDateTime(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall) }
}

/** Each guarantor's answer to a deal: its name, the vote, and its note. */
@Composable
internal fun ColumnScope.ShopInfoListContent(votes: List<JsonObject>) {
    for (vote in votes.map { SupabaseClients.json.decodeFromJsonElement(DealVote.serializer(), it) }) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(vote.name, modifier = Modifier.weight(1f))
            when (vote.status) {
                "approved" -> Text("Teyit etti", color = ShopColors.positive)
                "declined" -> Text("Teyit etmedi", color = ShopColors.negative)
                else -> Text("Bekliyor", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        vote.note?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** An offer waiting for this shop: rejected (a guarantor request is answered in its own dialog) or confirmed. */
@Composable
internal fun ColumnScope.PendingActions(row: MailboxRow, onReject: () -> Unit, onConfirm: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (row.kind != "guarantor") TextButton(onClick = onReject) { Text("Reddet") }
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onConfirm) { Text("Onayla") }
    }
}

/** A sale this shop sent, still cancellable. */
@Composable
internal fun ColumnScope.CancelAction(@Suppress("UNUSED_PARAMETER") row: MailboxRow, onCancel: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onCancel) { Text("İptal et") }
    }
}
