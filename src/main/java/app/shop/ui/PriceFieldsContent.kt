/*
 * Draws one of two parts of a price form from the same two MutableStates, chosen by kind. With
 * kind 0 the states hold the sell and buy price strings, and each DigitField writes its edits
 * straight back into its state. With any other kind the first state is read as a Boolean busy flag
 * and the second as an IntakeMode, giving either a spinner or a submit label.
 */
package app.shop.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accessories.dialogs.DigitField
import app.shop.ui3.IntakeMode

// PriceFieldsContent renders the sell-price + optional buy-price inputs.
// With hasBranch=false only the sell-price row is shown.
// kind=0: FormCard content (two DigitFields); kind=1: submit Button content
// (a spinner while busy, otherwise the action label).
class PriceFieldsContent(
    private val hasBranch: Boolean,
    private val sellPriceState: MutableState<Any?>,
    private val buyPriceState: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 both states must hold a String, or the cast throws.
                DigitField(digits = sellPriceState.value as String, onChange = { sellPriceState.value = it }, title = "Satış fiyatı", modifier = Modifier)
                if (hasBranch) {
                    DigitField(digits = buyPriceState.value as String, onChange = { buyPriceState.value = it }, title = "Alış fiyatı", modifier = Modifier)
                }
            }

            else -> if (sellPriceState.value as Boolean) {
                // Drawn in onPrimary, the colour meant for content on a primary background.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                val label = when (buyPriceState.value as IntakeMode) {
                    IntakeMode.Create -> if (hasBranch) "Şubeyi Aç" else "İşletmeyi Kur"
                    // Invite gets the same label whether or not hasBranch is set.
                    IntakeMode.Invite -> "Katıl"
                }
                Text(label)
            }
        }
    }

}
