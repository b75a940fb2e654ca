package mailbox

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.shop.ui2.GuarantorResponse
import app.shop.ui2.MessageTypes

/**
 * The answer to [name]'s request that this shop vouch for it: vouch for each other, vouch one way, or decline.
 * When [reciprocal] (the asker already vouches for this shop), accepting makes it mutual, so only that is offered.
 */
@Composable
fun GuarantorAnswerDialog(name: String, reciprocal: Boolean, onClose: () -> Unit, onAnswer: (GuarantorResponse) -> Unit) {
    fun answer(response: GuarantorResponse) { onClose(); onAnswer(response) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Kefillik isteği") },
        text = {
            Text(
                if (reciprocal) "$name size kefil. Siz de ona kefil olursanız karşılıklı kefil olursunuz."
                else "$name kefil olmanızı istiyor. Kefilleri, ondan alım yapan işletmelere teyit verir.",
            )
        },
        confirmButton = {
            Column {
                TextButton(onClick = { answer(GuarantorResponse.MUTUAL) }) { Text("Karşılıklı kefil ol") }
                if (!reciprocal) TextButton(onClick = { answer(GuarantorResponse.ACCEPT) }, content = B0.s_2.content1(MessageTypes.guarantorOnlyButtonLambda))
                TextButton(onClick = { answer(GuarantorResponse.DECLINE) }, content = B0.s_2.content1(MessageTypes.declineButtonLambda))
            }
        },
    )
}
