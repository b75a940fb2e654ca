/*
 * Adds one label for a shop to the store and then updates the sheet's shared states. Because the
 * class is a suspend function object, callers invoke it with a CoroutineScope, which the body
 * never uses. On any Exception only errorMessage changes.
 */
package app.belrotix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import accessories.dialogs.ErrorFormatter
import palette.ShopLabelColor as LabelCategory
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.belrotix.LabelStore

class LoadShopLabelAction(
    private val store: LabelStore,
    private val shopId: String,
    private val labelText: String,
    private val selectedCategory: MutableState<LabelCategory>,
    private val selectedLabelIds: MutableState<Set<String>>,
    private val queryText: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val label = store.addLabel(shopId, labelText, selectedCategory.value)
            // Set addition yields a new Set, so observers see the change; an id already present
            // leaves the contents unchanged.
            selectedLabelIds.value = selectedLabelIds.value + label.id
            queryText.value = ""
            // A failed focus request is ignored
            runCatching { focusRequester.requestFocus() }

            // The next label gets the next category in turn
            val index = store.state.value.labels.size
            // The modulo keeps the index in range. For example, with 5 categories and 7 labels
            // after the add, 7 % 5 picks entry 2.
            selectedCategory.value = LabelCategory.entries.toTypedArray()[index % LabelCategory.entries.toTypedArray().size]
            errorMessage.value = null
        } catch (e: Exception) {
            // The formatted text replaces any earlier message, and the selection and query keep
            // their values.
            val message = ErrorFormatter.format(e)
            errorMessage.value = message
        }
    }
}
