/*
 * Draws the bottom action area for one network item as a function object invoked with a composer
 * and change flags. When hideActions is set nothing is drawn. Otherwise a padded column may hold a
 * full-width cancel button and a remove text button, both sharing one 52 dp tall modifier. The
 * cancel button only sets itemState to true, leaving the follow-up to whatever observes that
 * state. The remove button hands the item to onAction.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.features.network.NetworkItem
import androidx.compose.runtime.Composable
import theme.ShopColors as ActionPalette

private class ItemActionContent(
    private val hideActions: Boolean,
    private val count: Int,
    private val state: ResultState,
    private val showRemove: Boolean,
    private val onAction: (NetworkItem) -> Unit,
    private val item: NetworkItem,
    private val isFavorite: MutableState<Boolean>,
    private val isOpen: MutableState<Boolean>,
    private val itemState: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST") // the body below is a composable lambda drawn with the composer given
    override fun invoke(composer: Composer?, changed: Int) {
        // Returning before the body is run means no composable is emitted at all, not even an
        // empty column.
        if (hideActions) return
        val body: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            val modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
            // Shown only when count is positive and the state is not closed. It is disabled while
            // isFavorite or isOpen is true; for example, count 3 with isOpen true shows a
            // greyed-out button.
            if (count > 0 && !state.isClosed) {
                Button(
                    onClick = { itemState.value = true },
                    modifier = modifier,
                    enabled = !isFavorite.value && !isOpen.value,
                ) {
                    Text("A\u011f Sat\u0131\u015f\u0131n\u0131 \u0130ptal Et")
                }
            }
            // The remove button is likewise disabled while isOpen is true, but isFavorite does not
            // affect it.
            if (showRemove) {
                TextButton(
                    onClick = { onAction(item) },
                    modifier = modifier,
                    enabled = !isOpen.value,
                    colors = ButtonDefaults.textButtonColors(contentColor = ActionPalette.secondaryAction),
                ) { Text("Geri \u00c7ek") }
            }
        }
        }
        (body as (Composer?, Int) -> Unit)(composer, changed)
    }

}
