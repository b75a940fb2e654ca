/*
 * Renders one of six shop-screen fragments from a single holder object: a cost dialog body, a shop
 * picker menu, a search dialog, a network header card, a sales panel or a device menu. The private
 * primary constructor stores a numeric kind plus five untyped slots. Each public constructor fixes
 * the kind and decides which argument lands in which slot. render dispatches on kind and casts the
 * receiver scope and every slot back to the type that branch expects. Because a slot's meaning
 * depends on kind, a constructor and its render branch must always be changed together.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui2.StateSetterAction
import app.ui.SectionBody
import app.ui.SectionCard
import app.ui.SectionTitle
import devices.DeviceMenuAction
import devices.DeviceMenuSlots
import dialogs.DismissAction
import icons.NetworkIcon
import lists.SearchResultsContent
import androidx.navigation.NavController as Navigator
import networkui.NetworkViewModel
import networkui.SearchFieldSlots
import networkui.StateAction
import pro.elde.app.core.ShopViewModel as AppSession
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.sales.SalesUiState
import sales.SalesController
import sales.SalesPanel
import sales.salesDateFormatter
import shared.ItemSelectAction
import shared.SessionContent
import shopmenu.ShopItemCheck
import shopmenu.ShopItemLabel
import widgets.NetworkSharingControls

/**
 * Slots are typed Any? because their contents vary by kind; payload is the only one that is a
 * MutableState for every kind. Kinds 1, 3 and 4 have no dedicated constructor and are built
 * through the six-argument constructor with an explicit kind.
 */
class ShopsDialogContent private constructor(
    val kind: Int,
    val payload: MutableState<*>,
    val inputState: Any?,
    val filterState: Any?,
    val callbacks: Any?,
    val extra: Any?,
) {
    /**
     * Kind 0, cost dialog: the session goes into callbacks and history into extra, which is
     * exactly where renderCostDialog reads them back.
     */
    constructor(
        payload: MutableState<*>,
        inputState: MutableState<*>,
        filterState: MutableState<*>,
        session: AppSession,
        history: MutableState<*>,
    ) : this(0, payload, inputState, filterState, session, history)

    /**
     * General constructor taking the kind explicitly. Its argument order differs from the primary
     * constructor: the first argument becomes filterState and the second becomes extra. Callers
     * must match the slot layout that the chosen render branch casts from.
     */
    constructor(
        filterState: Any?,
        extra: Any?,
        callbacks: Any?,
        payload: MutableState<*>,
        inputState: MutableState<*>,
        kind: Int,
    ) : this(kind, payload, inputState, filterState, callbacks, extra)

    /**
     * Kind 2, search dialog: onClose is stored in callbacks, onSelect in extra, and payload holds
     * the query text.
     */
    constructor(
        onSelect: Function1<*, *>,
        onClose: Function0<*>,
        payload: MutableState<*>,
        inputState: MutableState<*>,
        filterState: MutableState<*>,
    ) : this(2, payload, inputState, filterState, onClose, onSelect)

    /**
     * Kind 5, device menu: the device occupies inputState and firstAction occupies filterState.
     * The second and third actions are swapped into extra and callbacks, matching what
     * renderDeviceMenu reads.
     */
    constructor(
        device: Device,
        firstAction: Function1<*, *>,
        secondAction: Function1<*, *>,
        thirdAction: Function1<*, *>,
        payload: MutableState<*>,
    ) : this(5, payload, device, firstAction, thirdAction, secondAction)

    /**
     * The caller must pass the scope the kind expects: a ColumnScope for kinds 0, 1, 2 and 5, and
     * a LazyItemScope for kinds 3 and 4. A mismatch throws ClassCastException at the cast.
     */
    @Composable
    fun render(scope: Any) {
        // Any kind not listed, including 5, falls through to the device menu, so an unknown kind
        // fails only when its slots cannot be cast to a Device and functions.
        when (kind) {
            0 -> (scope as ColumnScope).renderCostDialog()
            1 -> (scope as ColumnScope).renderShopMenu()
            2 -> (scope as ColumnScope).renderSearchDialog()
            3 -> (scope as LazyItemScope).renderNetworkHeader()
            4 -> (scope as LazyItemScope).renderSalesPanel()
            else -> (scope as ColumnScope).renderDeviceMenu()
        }
    }

    /**
     * Takes the remaining height of the enclosing column via weight 1f and scrolls vertically. It
     * stacks summary, optional cost, session, details and history sections 12dp apart.
     */
    @Composable
    private fun ColumnScope.renderCostDialog() {
        val costVisible = inputState as MutableState<*>
        val costState = filterState as MutableState<*>
        val session = callbacks as AppSession
        val history = extra as MutableState<*>
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SectionCard { SummaryContent(payload) }
            // costVisible must hold a Boolean, so a null value fails the cast. The cost section,
            // whose CostContent also receives costVisible, appears only while the value is true.
            if (costVisible.value as Boolean) {
                Column {
                    SectionTitle("Maliyet")
                    SectionCard { CostContent(costVisible, costState, payload) }
                }
            }
            SectionBody(null) { SessionContent(session, payload) }
            SectionCard { DetailsContent(payload) }
            Column {
                SectionTitle("Geçmiş")
                SectionBody(null) { HistoryContent(history) }
            }
            // Leaves 12dp of extra room below the history section at the end of the scroll.
            Spacer(Modifier.height(12.dp))
        }
    }

    /**
     * Lists the branches first, then the other businesses under a divider. payload is passed to
     * every row as the selected-shop state.
     */
    @Composable
    private fun ColumnScope.renderShopMenu() {
        val expanded = inputState as MutableState<*>
        val session = callbacks as AppSession
        // These casts are unchecked for the element type, so a list of another type fails only
        // when an element is used as a Shop.
        val otherShops = extra as ArrayList<Shop>
        val branches = filterState as List<Shop>
        // The branches heading needs two or more branches, so a single branch is shown without a
        // title and an empty list draws nothing here.
        if (branches.size > 1) {
            Text(
                text = "Şubeler",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        for (shop in branches) {
            ShopMenuItem(session, payload, expanded, shop)
        }
        // The divider and heading are skipped entirely when otherShops is empty.
        if (otherShops.isNotEmpty()) {
            HorizontalDivider()
            Text(
                text = "Diğer işletmeler",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            for (shop in otherShops) {
                ShopMenuItem(session, payload, expanded, shop)
            }
        }
    }

    /**
     * Search field bound to payload as the query. Its setter is remembered without keys, so it
     * stays bound to the first query state seen at this position.
     */
    @Composable
    private fun ColumnScope.renderSearchDialog() {
        val query = payload
        TextField(
            value = query.value as String,
            onValueChange = remember { StateSetterAction(query, 15) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = SearchFieldSlots.label,
            placeholder = SearchFieldSlots.placeholder,
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        val onSelect = extra as Function1<*, *>
        val onClose = callbacks as Function0<*>
        val resultsState = inputState as MutableState<*>
        val filter = filterState as MutableState<*>
        LazyColumn(
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(onSelect, onClose) {
                SearchResultsContent(resultsState, filter, query, onSelect, onClose, 2)
            },
        )
    }

    /**
     * Draws a rounded card with the province network title and sharing controls. When stats are
     * present, a summary line follows below the card.
     */
    @Composable
    private fun LazyItemScope.renderNetworkHeader() {
        val shop = extra as Shop
        // stats may be null; the card still renders, with a null quota and zero usage.
        val stats = filterState as NetworkStats?
        val viewModel = callbacks as NetworkViewModel
        val detailsState = inputState as MutableState<*>
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = NetworkIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(8.dp))
                // Falls back to a fixed word when the shop has no province.
                Text(
                    text = (shop.province ?: "İliniz") + " ağı",
                    fontWeight = FontWeight.SemiBold,
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(start = 18.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
            val quota = stats?.quota
            // Example: with stats null, quota is null and usage is 0.
            val usage = stats?.usage ?: 0
            NetworkSharingControls(
                quota,
                usage,
                remember(shop, stats) { ShopAction(viewModel, shop, stats, 16) },
                remember { StateAction(payload, 12) },
                remember { StateAction(detailsState, 13) },
            )
        }
        // Network members see their own shared and owned phone counts; non-members instead get a
        // note that the network is limited to their province.
        if (stats != null) {
            val phones = stats.phoneCount
            val sellers = stats.sellerCount
            // Members also see their own shared count; others get a note on the network's scope
            val text = if (shop.isNetworkMember()) {
                "İlinizde $sellers doğrulanmış satıcı · $phones telefon. Sizin paylaştığınız: " +
                    "${stats.sharedCount}/${stats.ownPhoneCount}."
            } else {
                "İlinizde $sellers doğrulanmış satıcı · $phones telefon. " +
                    "Ağ sadece kendi ilinizdeki işletmeleri gösterir."
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 6.dp, top = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * Both overview and details come from the current SalesUiState in payload, and any other value
     * type throws at the cast.
     */
    @Composable
    private fun LazyItemScope.renderSalesPanel() {
        val itemId = callbacks as String
        val controller = extra as SalesController
        val navigator = filterState as Navigator
        val dateFormatter = salesDateFormatter
        val overview = (payload.value as SalesUiState).overview
        val details = (payload.value as SalesUiState).details
        // Rebuilt when navigator, controller or itemId change, so selecting an item uses the
        // current values.
        val onItemSelect = remember(navigator, controller, itemId) {
            ItemSelectAction(navigator, controller, itemId, 8)
        }
        val dismissState = inputState as MutableState<*>
        // Created once without keys, so it stays bound to the dismissState from the first
        // composition.
        val onDismiss = remember { DismissAction(dismissState, 19) }
        SalesPanel(overview, details, onItemSelect, onDismiss)
    }

    /**
     * The first entry appears only for an active device; the other two entries always appear.
     */
    @Composable
    private fun ColumnScope.renderDeviceMenu() {
        val device = inputState as Device
        val firstAction = filterState as Function1<*, *>
        val secondAction = extra as Function1<*, *>
        val thirdAction = callbacks as Function1<*, *>
        if (device.isActive()) {
            DropdownMenuItem(
                text = DeviceMenuSlots.firstItemText,
                onClick = remember(firstAction, device) { DeviceMenuAction(firstAction, device, payload, 0) },
                leadingIcon = DeviceMenuSlots.firstItemIcon,
            )
        }
        DropdownMenuItem(
            text = DeviceMenuSlots.secondItemText,
            onClick = remember(secondAction, device) { DeviceMenuAction(secondAction, device, payload, 1) },
            leadingIcon = DeviceMenuSlots.secondItemIcon,
        )
        DropdownMenuItem(
            text = DeviceMenuSlots.thirdItemText,
            onClick = remember(thirdAction, device) { DeviceMenuAction(thirdAction, device, payload, 2) },
            leadingIcon = DeviceMenuSlots.thirdItemIcon,
        )
    }
}

/**
 * One row of the shop picker. The label and trailing check are both given the shop and
 * selectedShop, and the click action is remembered per session and shop and receives the expanded
 * state.
 */
@Composable
fun ShopMenuItem(
    session: AppSession,
    selectedShop: MutableState<*>,
    expanded: MutableState<*>,
    shop: Shop,
) {
    DropdownMenuItem(
        text = { ShopItemLabel(shop, selectedShop) },
        onClick = remember(session, shop) { ShopAction(session, shop, expanded, 4) },
        trailingIcon = { ShopItemCheck(shop, selectedShop) },
    )
}
