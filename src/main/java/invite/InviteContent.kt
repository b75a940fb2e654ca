/*
 * Builds the invite form's two cards as (ColumnScope, Composer, Int) lambdas over MutableStates
 * the caller owns. RoleSelectorContent draws the role segments. InviteContent asks for a name and
 * a new invite code, or shows the code with share and copy buttons once invite holds one. The role
 * state is shared, so the segment picked in the first card is the role CreateInvite receives from
 * the second. working switches the name field and the create button off while it is true.
 */
package invite

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth.SegmentedChoiceLambda
import app.shop.MemberRole
import app.shop.ui3.ShopLabelContent
import app.shop.ui3.CreateInvite
import app.ui.copyToClipboard
import app.auth.DeferredActionRunner
import app.shop.ui3.CodeNormalizer as InviteCodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite

// The invite form's cards (TeamContentLambda, kind 2), as its compiled form builds them: the role and the invite code.

/**
 * "Rol": the first commit's role segments, Çalışan and Sahip (SegmentedChoiceLambda, kind 1), fixed while [locked] (a
 * code being made or shown).
 */
class RoleSelectorContent(
    private val locked: Boolean,
    @Suppress("unused") private val working: MutableState<*>,
    private val role: MutableState<*>,
    @Suppress("unused") private val codeLogin: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = x0.compose(composer) {
        Text("Rol", style = MaterialTheme.typography.titleSmall)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            // This row's scope goes to SegmentedChoiceLambda together with locked and the shared
            // role state, so a picked segment lands in the same role that CreateInvite later
            // reads.
            x0.content1<SingleChoiceSegmentedButtonRowScope>(SegmentedChoiceLambda(locked, role, 1))(this)
        }
    }
}

/** The member's name and "Davet kodu oluştur" (create_invite, [CreateInvite]); then the code to share. */
class InviteContent(
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val invite: MutableState<*>,
    private val context: Context,
    private val working: MutableState<*>,
    private val name: MutableState<*>,
    private val role: MutableState<*>,
    private val error: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The constructor takes untyped states, which are cast here to the types the field and
     * CreateInvite use. The generic casts are unchecked, so a state holding another type only
     * fails when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = x0.compose(composer) {
        // These locals shadow the fields of the same names, so the field and the button below read
        // the typed versions.
        val name = name as MutableState<String>
        val working = working as MutableState<Boolean>
        // A non-null invite replaces the form with the code view; while it is null the name field
        // and the create button are shown.
        val current = invite.value as Invite?
        if (current != null) {
            // The code as the team's code row shows it; "Paylaş" sends the first commit's invite message
            // (DeferredActionRunner kind 8: the greeting, the shop, the code, its validity).
            Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
                // The code is displayed through formatCode, while Kopyala copies current.code as
                // stored.
                Text(InviteCodes.formatCode(current.code), Modifier.padding(vertical = 6.dp), fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Monospace)
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Paylaş gets an action object built from the current invite, the shop and the
                    // typed name, not an inline lambda.
                    Button(onClick = DeferredActionRunner(context, current, shop, name, 8), modifier = Modifier.weight(1.4f)) {
                        Text("Payla\u015f")
                    }
                    OutlinedButton(onClick = { copyToClipboard(context, current.code) }, modifier = Modifier.weight(1f)) {
                        Text("Kopyala")
                    }
                }
            }
        } else {
            // Each keystroke writes straight back into the shared name state, which CreateInvite
            // and the share action both read.
            OutlinedTextField(
                name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Ad") },
                placeholder = x0.content(ShopLabelContent.namePlaceholder), singleLine = true, enabled = !working.value,
            )
            Button(
                onClick = {
                    this@InviteContent.scope.launch {
                        // CreateInvite gets the states themselves, not their values, so whatever
                        // it writes to invite or error is what the next recomposition draws.
                        CreateInvite(shop, working, role as MutableState<MemberRole?>, name, invite as MutableState<Invite?>,
                            error as MutableState<String?>)
                    }
                },
                enabled = !working.value, modifier = Modifier.fillMaxWidth(),
            ) { Text("Davet kodu olu\u015ftur") }
        }
    }
}
