/*
 * Holds two different composable bodies behind a single function type, with the secondary
 * constructor used choosing which one invoke draws through the mode field. Many fields are typed
 * Any? because each constructor puts different kinds of value in the same slots, and invoke casts
 * them back according to mode. Mode 0 caches a PullToRefreshContent and uses it as the content of
 * a padded LazyColumn. Mode 1 draws a row of LabelType chips bound to labelsState, then a
 * PullToRefreshBox whose refresh runs a remembered ShopRefreshAction and whose body is a
 * ShopDialogBody sharing the same states.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.count.ui.StateSetterLambda
import app.shop.ui2.LabelType
import app.shop.ui2.ShopDialogBody
import labels.DataSource as DeviceKind
import app.ui.components.OptionChips
import app.ui.screens.ShopRefreshAction
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.belrotix.LabelStore

// Mode 0 renders the list inside a pull-to-refresh box, mode 1 renders the full-screen dialog body.
class ShopScreenContent2 private constructor(
    private val mode: Int,
    private val kind: Int,
    private val labelsState: MutableState<Any?>,
    private val countState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val modifierState: MutableState<Any?>,
    private val previewState: MutableState<Any?>,
    private val variant: Any?,
    private val title: String,
    private val labels: List<Any?>,
    private val accessoriesList: Any?,
    private val itemsState: Any?,
    private val tagList: Any?,
    private val onAction: () -> Unit,
    private val onDismiss: Any?,
    private val onLabelTap: Any?,
    private val shopContext: ShopViewModel,
    private val labelStore: Any?
) : @Composable (Any) -> Unit {

    /**
     * Builds mode 0. Here onDismiss, onLabelTap, variant and labelStore keep their own meanings,
     * and the list arguments fill the accessories, items and tag slots.
     */
    constructor(
        kind: Int,
        labelsState: MutableState<Any?>,
        countState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        modifierState: MutableState<Any?>,
        previewState: MutableState<Any?>,
        variant: LabelVariant?,
        title: String,
        labels: List<Any?>,
        accessoriesList: List<Any?>,
        itemsState: List<Any?>,
        tagList: List<Any?>,
        onAction: () -> Unit,
        onDismiss: () -> Unit,
        onLabelTap: (Any?) -> Unit,
        shopContext: ShopViewModel,
        labelStore: LabelStore
    ) : this(
        0, kind, labelsState, countState, filterState, sortState, selectionState, loadingState, errorState,
        modifierState, previewState, variant, title, labels, accessoriesList, itemsState, tagList, onAction,
        onDismiss, onLabelTap, shopContext, labelStore
    ) {
        val deviceKind = DeviceKind.DEVICE
    }

    /**
     * Builds mode 1 by reusing slots: shop goes into onDismiss, scope into onLabelTap, shopLabel
     * into labelStore, and the accessories, items, tag and variant states into the fields that
     * hold lists in mode 0.
     */
    constructor(
        scope: CoroutineScope,
        shop: Shop,
        onAction: () -> Unit,
        title: String,
        shopLabel: String,
        shopContext: ShopViewModel,
        kind: Int,
        labelsState: MutableState<Any?>,
        countState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        labels: List<Any?>,
        modifierState: MutableState<Any?>,
        previewState: MutableState<Any?>,
        accessoriesState: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        tagState: MutableState<Any?>,
        variantState: MutableState<Any?>
    ) : this(
        1, kind, labelsState, countState, filterState, sortState, selectionState, loadingState, errorState,
        modifierState, previewState, variantState, title, labels, accessoriesState, itemsState, tagState, onAction,
        shop, scope, shopContext, shopLabel
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: Any) {
        // Mode 0 comes only from the first secondary constructor; every other value, which in
        // practice is 1 from the second constructor, takes the else branch.
        when (mode) {
            0 -> {
                // These casts rely on the mode-0 constructor having stored exactly these types;
                // any other value would throw ClassCastException during composition.
                val store = labelStore as LabelStore
                val labelTap = onLabelTap as (Any?) -> Unit
                val labelVariant = variant as LabelVariant?
                val dismiss = onDismiss as () -> Unit
                val accessories = accessoriesList as List<Any?>
                val items = itemsState as List<Any?>
                val tags = tagList as List<Any?>
                val deviceKind = DeviceKind.DEVICE
                // The content lambda is rebuilt only when one of these keys changes. Otherwise the
                // cached PullToRefreshContent is reused across recompositions.
                val content = remember(
                    labelTap, onAction, labelsState, countState, kind, filterState, sortState, selectionState,
                    store, labels, labelVariant, dismiss, accessories, items, shopContext, title, tags
                ) {
                    PullToRefreshContent(
                        kind, labelsState, countState, filterState, sortState, selectionState, loadingState,
                        errorState, modifierState, previewState, labelVariant, title, labels, accessories,
                        items, tags, onAction, dismiss, labelTap, shopContext, store
                    )
                }

                // Gives 16dp side padding, no top padding, 24dp at the bottom and a 10dp gap
                // between items.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                                      start = 16.dp, top = 0.dp,
                                      end = 16.dp, bottom = 24.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = content
                )
            }
            else -> {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list is sized to the number of LabelType entries and gets one pair per
                    // entry, in declaration order.
                    val labelTypes = ArrayList<Pair<LabelType, String>>(LabelType.entries.size)
                    for (type in LabelType.entries) {
                        // Only INCOMING shows a count, and only when kind is positive. For
                        // example, kind 3 gives "<text> (3)", while kind 0 leaves the plain text.
                        val text = if (type == LabelType.INCOMING && kind > 0) {
                            "${type.text} ($kind)"
                        } else {
                            type.text
                        }
                        labelTypes.add(Pair(type, text))
                    }

                    // In mode 1, labelsState must hold a LabelType. The chip matching it is shown
                    // as selected.
                    val selected = labelsState.value as LabelType
                    // Remembered without keys, so the setter is created once and stays bound to
                    // the labelsState seen on first composition.
                    val onSelect = remember { StateSetterLambda(labelsState, 16) }
                    OptionChips(
                        options = labelTypes,
                        selected = selected,
                        onSelect = { onSelect(it) }
                    )
                }

                // In this mode countState carries the refreshing flag as a Boolean, and it drives
                // the box's indicator.
                val isRefreshing = countState.value as Boolean
                // These read back the scope, shop and shopLabel that the mode-1 constructor stored
                // in slots named for other purposes.
                val coroutineScope = onLabelTap as CoroutineScope
                val shop = onDismiss as Shop
                val shopLabel = labelStore as String
                // A new refresh action is built only when the scope, shop, onAction, title,
                // shopLabel or shopContext changes. The state holders it also receives are not
                // keys.
                val onRefresh = remember(coroutineScope, shop, onAction, title, shopLabel, shopContext) {
                    ShopRefreshAction(
                        coroutineScope, countState, labelsState, shop, onAction, filterState, sortState,
                        title, shopLabel, shopContext, selectionState, loadingState, errorState
                    )
                }
                // ShopDialogBody gets the mode-1 accessories, items, tag and variant slots cast
                // back to MutableState, together with the chip-bound labelsState.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxSize(),
                    content = ShopDialogBody(
                        labelsState, sortState, modifierState, errorState, previewState, loadingState,
                        accessoriesList as MutableState<Any?>, filterState, selectionState,
                        itemsState as MutableState<Any?>, tagList as MutableState<Any?>,
                        variant as MutableState<Any?>, coroutineScope, title, shopLabel, labels, onAction,
                        shopContext, shop
                    )
                )
            }
        }
    }
}
