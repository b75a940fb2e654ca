/*
 * Renders a shop's content as one of two composable slot bodies, chosen by mode. Mode 1 wraps
 * everything in PullToRefreshBox, with a remembered ShopRefreshAction as the refresh callback and
 * a new mode-0 instance as its content, so one class serves as both the outer and the inner slot.
 * Mode 0 remembers a ShopListContent built from the fields and hands it to LazyContentColumn as
 * its content function. In both bodies the remembered object is rebuilt only when a compared plain
 * field changes. The MutableState fields are passed on as holders and are never compared.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import x0.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.lambda.ComposableLambdas.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widgets.LazyColumn as LazyContentColumn
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import app.shop.ui2.BoundedQueue as ShopFilter
import app.shop.ui2.NetworkShop as ShopScreenState
import app.shop.ui2.PagedListViewModel as ShopActions
import app.shop.ui2.ShopScreenContent as ShopListContent
import app.shop.ui2.ShopSyncAction as ShopRefreshAction

/**
 * Holds every value both bodies need. mode is set only through the two public constructors, which
 * differ only in parameter order: the String-first one sets 1 and the Boolean-first one sets 0.
 * The MutableState fields are star-typed and cast where they are used, so each must hold the type
 * its use expects, for instance a Boolean in isRefreshing.
 */
class ShopScreenContent2 private constructor(
    val mode: Int,
    val shopName: String,
    val shopCode: String,
    val showRules: Boolean,
    val scope: CoroutineScope,
    val shop: Shop,
    val actions: ShopActions,
    val screenState: ShopScreenState,
    val isEditable: Boolean,
    val isRefreshing: MutableState<*>,
    val expandedCategory: MutableState<*>,
    val selectedCategory: MutableState<*>,
    val showTermsDialog: MutableState<*>,
    val scrollState: MutableState<*>,
    val showDetailDialog: MutableState<*>,
    val itemState: MutableState<*>,
    val searchState: MutableState<*>,
    val useGridScroll: Boolean,
    val context: Context,
    val isCompact: Boolean,
    val isExpanded: Boolean,
    val filter: ShopFilter,
    val shopViewModel: ShopViewModel,
    val showInfoDialog: MutableState<*>,
    val pagingState: MutableState<*>,
    val errorState: MutableState<*>,
    val lastQuery: MutableState<*>,
    val selection: MutableState<*>
) : Function3<Any, Composer, Int, Unit> {

    // Dialog body with pull-to-refresh
    constructor(
        shopName: String,
        shopCode: String,
        showRules: Boolean,
        scope: CoroutineScope,
        shop: Shop,
        actions: ShopActions,
        screenState: ShopScreenState,
        isEditable: Boolean,
        isRefreshing: MutableState<*>,
        expandedCategory: MutableState<*>,
        selectedCategory: MutableState<*>,
        showTermsDialog: MutableState<*>,
        scrollState: MutableState<*>,
        showDetailDialog: MutableState<*>,
        itemState: MutableState<*>,
        searchState: MutableState<*>,
        useGridScroll: Boolean,
        context: Context,
        isCompact: Boolean,
        isExpanded: Boolean,
        filter: ShopFilter,
        shopViewModel: ShopViewModel,
        showInfoDialog: MutableState<*>,
        pagingState: MutableState<*>,
        errorState: MutableState<*>,
        lastQuery: MutableState<*>,
        selection: MutableState<*>
    ) : this(
        1, shopName, shopCode, showRules, scope, shop, actions, screenState, isEditable,
        isRefreshing, expandedCategory, selectedCategory, showTermsDialog, scrollState,
        showDetailDialog, itemState, searchState, useGridScroll, context, isCompact, isExpanded,
        filter, shopViewModel, showInfoDialog, pagingState, errorState, lastQuery, selection
    )

    // List content shown inside the pull-to-refresh box
    constructor(
        showRules: Boolean,
        shop: Shop,
        screenState: ShopScreenState,
        isEditable: Boolean,
        context: Context,
        useGridScroll: Boolean,
        isCompact: Boolean,
        isExpanded: Boolean,
        actions: ShopActions,
        shopName: String,
        shopCode: String,
        scope: CoroutineScope,
        filter: ShopFilter,
        shopViewModel: ShopViewModel,
        isRefreshing: MutableState<*>,
        expandedCategory: MutableState<*>,
        selectedCategory: MutableState<*>,
        showTermsDialog: MutableState<*>,
        scrollState: MutableState<*>,
        showDetailDialog: MutableState<*>,
        itemState: MutableState<*>,
        searchState: MutableState<*>,
        showInfoDialog: MutableState<*>,
        pagingState: MutableState<*>,
        errorState: MutableState<*>,
        lastQuery: MutableState<*>,
        selection: MutableState<*>
    ) : this(
        0, shopName, shopCode, showRules, scope, shop, actions, screenState, isEditable,
        isRefreshing, expandedCategory, selectedCategory, showTermsDialog, scrollState,
        showDetailDialog, itemState, searchState, useGridScroll, context, isCompact, isExpanded,
        filter, shopViewModel, showInfoDialog, pagingState, errorState, lastQuery, selection
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scaffold: Any, composer: Composer, changed: Int) {
        // Any mode other than 0 takes the pull-to-refresh branch; the constructors produce only 0
        // and 1.
        when (mode) {
            0 -> {
                // The group is skipped only when the changed bits under mask 17 equal 16 and the
                // composer allows skipping; otherwise the list body is composed again.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize()
                    val padding = 16.dp
                    // Every side gets 16 dp of padding, and items are spaced 10 dp apart.
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    val verticalArrangement = Arrangement.spacedBy(10.dp)
                    composer.startReplaceGroup(-1224400529)
                    // Plain or, not ||, keeps every changed call running on each pass. Each call
                    // reads and writes its own slot, so skipping some would shift the slots read
                    // after them. Any true result marks the remembered content stale.
                    val invalid = composer.changed(showRules) or composer.changed(shop) or
                        composer.changedInstance(screenState) or composer.changed(isEditable) or
                        composer.changedInstance(context) or composer.changed(useGridScroll) or
                        composer.changed(isCompact) or composer.changed(isExpanded) or
                        composer.changedInstance(actions) or composer.changed(shopName) or
                        composer.changed(shopCode) or composer.changedInstance(scope) or
                        composer.changed(filter) or composer.changedInstance(shopViewModel)
                    var content = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition, so the content is built then even if no compared field changed.
                    if (invalid || content === Composer.Empty) {
                        // These generic casts are unchecked and do not throw here; each holder
                        // must already hold the value type named beside it.
                        val listContent = ShopListContent(
                            shopName, shopCode, showRules, scope, shop, actions, screenState, isCompact,
                            isRefreshing as MutableState<Boolean>, expandedCategory as MutableState<Boolean>, selectedCategory as MutableState<Boolean>, showTermsDialog as MutableState<Int>, scrollState as MutableState<String>,
                            showDetailDialog as MutableState<Boolean>, itemState as MutableState<Boolean>, searchState as MutableState<NetworkListState>, isExpanded, context, isEditable,
                            useGridScroll, filter, shopViewModel, showInfoDialog as MutableState<Boolean>, pagingState as MutableState<Boolean>, errorState as MutableState<List<Any>>,
                            lastQuery as MutableState<Boolean>, selection as MutableState<Boolean>
                        )
                        // Storing the new content lets later passes reuse it until a compared
                        // field changes.
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    composer.endReplaceGroup()
                    // The remembered content becomes the column's content function. It is passed
                    // after endReplaceGroup, so the group holds only the remember logic.
                    LazyContentColumn(
                        modifier, null, contentPadding, verticalArrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24966, 490
                    )
                }
            }
            else -> {
                // Uses the same skip rule as the list body.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading isRefreshing.value here subscribes this body to the flag, so a
                    // change to it recomposes the box. The cast throws if the holder holds no
                    // Boolean.
                    val refreshing = isRefreshing.value as Boolean
                    composer.startReplaceGroup(-1224400529)
                    // Only these eight fields are compared. The holders passed to
                    // ShopRefreshAction are not, so a new holder object alone does not rebuild the
                    // action.
                    val invalid = composer.changed(shopName) or composer.changed(shopCode) or
                        composer.changed(showRules) or composer.changedInstance(scope) or
                        composer.changed(shop) or composer.changedInstance(actions) or
                        composer.changedInstance(screenState) or composer.changed(isEditable)
                    var onRefresh = composer.rememberedValue()
                    // The action is built on first composition or after a compared field changes,
                    // then stored so later passes reuse the same callback.
                    if (invalid || onRefresh === Composer.Empty) {
                        val refreshAction = ShopRefreshAction(
                            scope, isRefreshing, expandedCategory, shopName, shopCode, showRules, actions,
                            selectedCategory, showTermsDialog, shop, scrollState, showDetailDialog,
                            screenState, isEditable, itemState, searchState
                        )
                        composer.updateRememberedValue(refreshAction)
                        onRefresh = refreshAction
                    }
                    composer.endReplaceGroup()
                    // content is a fresh instance made on each pass through the Boolean-first
                    // constructor, so its mode is 0, and it is wrapped by
                    // rememberComposableLambda. The box therefore shows the list body under the
                    // refresh gesture, and refreshing drives its refreshing state.
                    PullToRefreshBox(
                        isRefreshing = refreshing,
                        onRefresh = onRefresh as () -> Unit,
                        modifier = Modifier.fillMaxSize(),
                        content = rememberComposableLambda(
                            1473832382,
                            true,
                            ShopScreenContent2(
                                isEditable, shop, screenState, useGridScroll, context, isCompact, isExpanded,
                                showRules, actions, shopName, shopCode, scope, filter, shopViewModel,
                                showDetailDialog, itemState, showInfoDialog, pagingState, errorState,
                                selectedCategory, scrollState, showTermsDialog, expandedCategory,
                                isRefreshing, searchState, lastQuery, selection
                            ),
                            composer
                        ),
                        composer = composer,
                        changed = 1573248
                    )
                }
            }
        }
    }
}
