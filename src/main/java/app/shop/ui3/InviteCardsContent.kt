/*
 * Renders the shop's invites as rows inside a column. Each row shows the invite's title, an owner
 * badge when the role is OWNER, and a secondary line with the formatted code and detail text. A
 * revoke button appears on every row only when the shop reports the current user as owner. That
 * button's click handler is built by RevokeInviteAction from the client, the coroutine scope and
 * the shared MutableState holders. InviteCardsItem wraps the same content in a FormCard so it can
 * sit as one entry of a lazy list.
 */
package app.shop.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.jan.supabase.postgrest.Postgrest as ClientProvider
import app.invites.RevokeInviteAction
import app.shop.MemberRole
import app.theme.BadgeTone
import app.ui.FormCard
import app.ui.SectionTitle
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite

@Composable
fun ColumnScope.InviteCardsContent(invites: MutableState<List<Invite>>, shop: Shop, navigator: CoroutineScope, client: ClientProvider, expanded: MutableState<Boolean>, showDetails: MutableState<Boolean>, selected: MutableState<Boolean>, confirming: MutableState<Boolean>) {
    // Reading invites.value during composition makes this column recompose whenever the held list
    // changes, and an empty list leaves the card with no rows.
    invites.value.forEach { invite ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null title falls back to a fixed label, so every row shows some heading.
                    Text(invite.title ?: "Kodla davet")
                    // Only OWNER invites get the badge; the 6dp spacer keeps the badge apart from
                    // the title.
                    if (invite.role == MemberRole.OWNER) {
                        Spacer(Modifier.width(6.dp))
                        SectionTitle("Sahip", BadgeTone.WARNING)
                    }
                }
                Text(
                    "Kod ${InviteCodes.formatCode(invite.code)} · ${invite.detail()}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (shop.isOwner) {
                TextButton(
                    onClick = remember(navigator, client, shop, invite) {
                        RevokeInviteAction(client, invite, navigator, shop, expanded, showDetails, invites, selected, confirming)
                    },
                ) {
                    Text("İptal")
                }
            }
        }
    }
}

@Composable
fun LazyItemScope.InviteCardsItem(invites: MutableState<List<Invite>>, shop: Shop, navigator: CoroutineScope, client: ClientProvider, expanded: MutableState<Boolean>, showDetails: MutableState<Boolean>, selected: MutableState<Boolean>, confirming: MutableState<Boolean>) {
    // FormCard supplies the column scope that InviteCardsContent needs as its receiver.
    FormCard {
        InviteCardsContent(invites, shop, navigator, client, expanded, showDetails, selected, confirming)
    }
}
