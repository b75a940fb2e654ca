package app.reports.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.belrotix.ui.LoadShopLabelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import palette.ShopLabelColor
import pro.elde.app.features.belrotix.LabelStore

/** The label sheet's create row and the search field's Done: the typed name becomes a label of the store's shop ([LoadShopLabelAction]). */
@Suppress("UNCHECKED_CAST")
internal fun createLabel(
    color: MutableState<ShopLabelColor>,
    selectedLabels: MutableState<*>,
    query: MutableState<String>,
    error: MutableState<*>,
    typedName: State<*>,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    labelName: String,
    store: LabelStore,
    showLabelLine: Boolean,
) {
    val shopId = store.state.value.shopId ?: return
    scope.launch {
        LoadShopLabelAction(
            store, shopId, labelName, color, selectedLabels as MutableState<Set<String>>, query, focusRequester,
            error as MutableState<String?>,
        ).invoke(this)
    }
}
