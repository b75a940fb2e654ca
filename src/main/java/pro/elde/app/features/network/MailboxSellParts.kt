package pro.elde.app.features.network

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.screens.PriceInputField
import pro.elde.app.core.Shop

/** The buyer's price for a device taken in (MailboxSellDialog): digits only; [suggestion], when set, is shown under it. */
@Composable
internal fun PriceInput(price: MutableState<String?>, suggestion: MutableState<String?>) {
    PriceInputField("Alış fiyatı", price.value.orEmpty()) { price.value = it }
    suggestion.value?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
}

/** The branch a device taken in goes to (MailboxSellDialog): app.shop.ui's list, choosing the shop itself. */
@Composable
internal fun ShopChoiceList(shops: List<Shop>, selected: MutableState<Shop?>) {
    val id = remember(selected) { BranchIdState(shops, selected) }
    app.shop.ui.ShopChoiceList(shops, id)
}

/** The chosen shop seen as its id. */
internal class BranchIdState(private val shops: List<Shop>, private val selected: MutableState<Shop?>) : MutableState<String?> {
    override var value: String?
        get() = selected.value?.id
        set(v) { selected.value = shops.firstOrNull { it.id == v } }
    override fun component1() = value
    override fun component2(): (String?) -> Unit = { value = it }
}
