/*
 * Each instance is a captured slot body: a constructor stores an integer kind plus up to four
 * values, and calling the instance as a composable renders the body that kind selects. Kinds 0 to
 * 14 each have their own branch or helper, and every other kind value falls through to the report
 * summary. Each branch casts the stored fields back to the types it expects, so an instance must
 * hold matching values in matching fields, or the casts throw ClassCastException during
 * composition. Click handlers are wrapped in remember, so recomposition reuses one callback object
 * while its keys stay equal.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.shop.ui

import B1.k_2
import Y3.A0_2
import Y3.H6_2
import Y3.M4_2
import Y3.O7
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.DeferredAction
import app.network.ui.BlockedShopSlots
import app.network.ui.NetworkFilter
import app.network.ui.NetworkFilterSlots
import app.network.ui.NetworkMenuSlots
import app.network.ui.NetworkSearchContent
import app.network.ui.NetworkSearchSlots
import app.network.ui.OpenDialogAction
import app.reports.ReportPeriod
import app.reports.ui.ExpenseCategory
import app.reports.ui.ExpenseCategoryContent
import app.sales.ui.DatePickerContainer
import app.sales.ui.DateRangeController
import app.sales.ui.DateRangeOptionContent
import app.sales.ui.DateRangePreset
import app.sales.ui.SalesSlots
import app.sales.ui.SalesViewModel
import app.search.SearchAction
import app.shop.CatalogViewModel
import app.shop.FormatUtils
import app.ui.common.DatePickerContent
import app.ui.common.SelectableOptionContent
import app.ui.components.EmptyState
import app.ui.components.ReportSummary
import app.ui.components.SectionCard
import app.ui.components.SectionTitle
import app.shop.ui.DismissAction
import app.ui.forms.FormSlots
import app.ui.state.QueryUpdater
import app.ui.theme.PendingColor
import app.ui.theme.RejectedColor
import app.util.NoOpCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.network.BlockedShop
import pro.elde.app.features.network.MyTaxInfo
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.sales.SalesUiState
import x0.E3_2
import x0.I1_2
import java.time.LocalDate
import java.time.ZoneId

/**
 * Composable slot bodies (menu items, list items and card contents) shared by several screens.
 * [kind] selects the body; the other fields hold the values that body captures.
 */
class SalesScreenSlots {
    /**
     * Selects the branch in invoke: 0 through 14 have their own bodies, and any other value,
     * negatives included, renders the report summary.
     */
    val kind: Int
    /**
     * The four value fields are untyped and mean different things per kind; one field can hold a
     * state, a model or a callback depending on kind.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?

    constructor(kind: Int, second: MutableState<*>, first: Any?, third: Any?, fourth: Any?) {
        // Takes kind first and requires second to be a MutableState; the other three values are
        // stored without a type check.
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Stores the same fields in a different parameter order with kind last; here both second and
     * third must be MutableState.
     */
    constructor(first: Any?, fourth: Any?, second: MutableState<*>, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Fully untyped variant: each value goes to the field of the same name, and kind comes last.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind to 6; onSelect lands in third, the selected filter in fourth and the expanded
     * state in second, which is exactly what the kind 6 branch reads back.
     */
    constructor(
        options: List<*>,
        onSelect: (NetworkFilter) -> Unit,
        selected: NetworkFilter,
        expanded: MutableState<*>,
    ) {
        kind = 6
        first = options
        third = onSelect
        fourth = selected
        second = expanded
    }

    /**
     * Fixes kind to 12; the custom range callback lands in first and the selected preset in
     * fourth, as DateRangeMenuContent reads them.
     */
    constructor(
        onCustomRange: () -> Unit,
        onSelect: (DateRangePreset) -> Unit,
        expanded: MutableState<*>,
        selected: DateRangePreset,
    ) {
        kind = 12
        first = onCustomRange
        third = onSelect
        second = expanded
        fourth = selected
    }

    /**
     * Renders the body chosen by kind. receiver is cast only for kind 4, where
     * ExposedDropdownMenuBoxScope supplies menuAnchor and ExposedDropdownMenu, and for kind 13,
     * where it is passed on as a ColumnScope; every other kind ignores it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            // Product overflow menu: second is the menu's expanded flag, and third and fourth are
            // state holders handed to the two item actions.
            0 -> {
                val expanded = second as MutableState<*>
                val product = first as Product
                // The first action is only offered while the product is in stock.
                if (product.quantity > 0) {
                    val inStockDialog = third as MutableState<*>
                    // remember keyed on product rebuilds the action when the same slot shows a
                    // different product, so a click never acts on a stale row.
                    DropdownMenuItem(
                        text = ProductMenuSlots.inStockItemText,
                        onClick = remember(product) { ProductMenuAction(product, expanded, inStockDialog, 0) },
                        leadingIcon = ProductMenuSlots.inStockItemIcon,
                    )
                }
                val itemDialog = fourth as MutableState<*>
                DropdownMenuItem(
                    text = ProductMenuSlots.itemText,
                    onClick = remember(product) { ProductMenuAction(product, expanded, itemDialog, 1) },
                    leadingIcon = ProductMenuSlots.itemIcon,
                )
            }
            // Titled option list: a null title becomes an empty string before the fixed suffix is
            // appended, so the heading is never null.
            1 -> {
                val title = first as String?
                val options = second as ArrayList<*>
                val onSelect = third as Function1<*, *>
                val onDone = fourth as () -> Unit
                Column {
                    SectionTitle((title ?: "") + " i\u00e7in uygun")
                    // Bundles onDone and onSelect into one callback object keyed on both, so
                    // supplying a new pair of callbacks produces a new wrapper.
                    val onOptionSelected = remember(onSelect, onDone) { SelectionCallback(0, onDone, onSelect) }
                    O7.c(options, onOptionSelected)
                }
            }
            2 -> {
                // Same layout as kind 1, but the heading comes from an OptionGroup and the options
                // may be any List rather than only an ArrayList.
                val group = first as OptionGroup
                val options = second as List<*>
                val onSelect = third as Function1<*, *>
                val onDone = fourth as () -> Unit
                Column {
                    SectionTitle(group.title)
                    val onOptionSelected = remember(onSelect, onDone) { SelectionCallback(1, onDone, onSelect) }
                    O7.c(options, onOptionSelected)
                }
            }
            // Here the options render inside a SectionCard, and the group is passed to the card
            // content instead of being used for the heading.
            3 -> {
                val title = first as String
                val options = second as ArrayList<*>
                val onSelect = third as Function1<*, *>
                val group = fourth as OptionGroup
                Column {
                    SectionTitle(title)
                    SectionCard(
                        content = rememberComposableLambda(
                            812618908,
                            true,
                            OptionListContent(options, onSelect, group, 1),
                        ) as @Composable ColumnScope.() -> Unit,
                    )
                }
            }
            // Read-only dropdown field: first is the selected value, second the expanded flag,
            // third the pick callback and fourth the option list.
            4 -> {
                val scope = receiver as ExposedDropdownMenuBoxScope
                val expanded = second as MutableState<Boolean>
                // A null value and a value whose FormatUtils.label result is null both show the
                // dash placeholder; any other value shows its label.
                val value = first as Int?
                val text = if (value != null) FormatUtils.label(value) ?: "\u2014" else "\u2014"
                with(scope) {
                    // The value never changes from typing because the field is read-only and
                    // onValueChange does nothing; menuAnchor registers the field as the menu's
                    // anchor inside the box scope.
                    OutlinedTextField(
                        value = text,
                        onValueChange = remember { NoOpCallback(18) },
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        label = FormSlots.fieldLabel,
                        trailingIcon = rememberComposableLambda(
                            1489372115,
                            true,
                            ExpandIconContent(expanded, 13),
                        ) as @Composable () -> Unit,
                    )
                    // Visibility follows expanded.value; both the dismiss action and the item
                    // content receive the same expanded state, and the content also gets the
                    // callback and the options.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember { DismissAction(expanded, 0) },
                        content = rememberComposableLambda(
                            -847528404,
                            true,
                            OptionMenuContent(third as Function1<*, *>, fourth as List<*>, expanded, 5),
                        ) as @Composable ColumnScope.() -> Unit,
                    )
                }
            }
            // Section header with a removal hint that shows only when the shop can be managed and
            // ownerId equals viewerId; two nulls are equal under Kotlin ==, so an unset owner and
            // an unset viewer still show the hint.
            5 -> {
                val title = first as String
                val shop = second as Shop
                val ownerId = third as String?
                val viewerId = fourth as String?
                Column {
                    SectionTitle(title, Modifier.padding(start = 0.dp))
                    if (shop.canManage() && ownerId == viewerId) {
                        // The negative y offset pulls the hint 4dp up toward the title.
                        Text(
                            "Kald\u0131rmak i\u00e7in sat\u0131rdaki \u22ef'ye dokunun.",
                            Modifier.padding(start = 20.dp, bottom = 6.dp).offset(y = (-4).dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Network filter menu: one item per option, with the check icon only on the item equal
            // to selected.
            6 -> {
                val options = first as List<NetworkFilter>
                val onSelect = third as Function1<*, *>
                val selected = fourth as NetworkFilter
                val expanded = second as MutableState<*>
                for (option in options) {
                    // Remembered per onSelect and option, so each option keeps its own action,
                    // which also receives the expanded state.
                    DropdownMenuItem(
                        text = rememberComposableLambda(
                            -920094925,
                            true,
                            SelectableOptionContent(8, option, selected),
                        ) as @Composable () -> Unit,
                        onClick = remember(onSelect, option) { SlotAction(onSelect, option, expanded, 12) },
                        trailingIcon = if (option == selected) NetworkFilterSlots.checkIcon else null,
                    )
                }
            }
            // Blocked shop list: reading the state's value here subscribes this slot, so assigning
            // a new list recomposes the rows.
            7 -> {
                val blockedShops = (second as MutableState<List<BlockedShop>>).value
                val shop = first as Shop
                val scope = third as CoroutineScope
                val viewModel = fourth as ShopViewModel
                // The same state holder is kept uncast so it can be handed to each unblock action.
                val blockedState = second as MutableState<*>
                for (blocked in blockedShops) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(blocked.name)
                            // The secondary line appears only when detail is non-null; an empty
                            // string still renders an empty Text.
                            val detail = blocked.detail
                            if (detail != null) {
                                Text(
                                    detail,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        // The unblock control appears only for shops that can be managed. Its
                        // action is rebuilt when scope, shop, entry or view model change, but not
                        // when the state holder changes.
                        if (shop.canManage()) {
                            E3_2.i(
                                onClick = remember(scope, shop, blocked, viewModel) {
                                    DeferredAction(scope, shop, blocked, viewModel, blockedState)
                                },
                                content = BlockedShopSlots.unblockButtonContent,
                            )
                        }
                    }
                }
            }
            // Network menu: the first item is always shown, and the second only for shops that can
            // be managed.
            8 -> {
                val expanded = second as MutableState<*>
                val menuDialog = third as MutableState<*>
                // Keyless remember keeps the action built on first composition, together with the
                // state holders it captured then.
                DropdownMenuItem(
                    text = NetworkMenuSlots.menuItemText,
                    onClick = remember { StateToggleAction(11, expanded, menuDialog) },
                    leadingIcon = NetworkMenuSlots.menuItemIcon,
                )
                if ((first as Shop).canManage()) {
                    val ownerDialog = fourth as MutableState<*>
                    DropdownMenuItem(
                        text = NetworkMenuSlots.ownerItemText,
                        onClick = remember { StateToggleAction(12, expanded, ownerDialog) },
                        leadingIcon = NetworkMenuSlots.ownerItemIcon,
                    )
                }
            }
            // Search bar: first is the Android Context, second a search state, third the query
            // text and fourth a results state.
            9 -> {
                val context = first as Context
                val searchState = second as MutableState<*>
                val query = third as MutableState<String>
                val results = fourth as MutableState<*>
                // The clear icon appears only for a non-empty query: "ab" shows it, while ""
                // passes null and leaves the trailing slot empty.
                val clearIcon = if (query.value.length > 0) {
                    rememberComposableLambda(2006466623, true, NetworkSearchContent(query, 14)) as @Composable () -> Unit
                } else {
                    null
                }
                // Keyed on searchState, context and query but not on results, so a new results
                // holder by itself does not rebuild the search action.
                val onSearch = remember(searchState, context, query) {
                    SearchAction(searchState, query, context, results, 3)
                }
                // Read once here so the unfocused container matches the focused one; with
                // transparent indicators, the circle-shaped field shows no underline in either
                // state.
                val containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                TextField(
                    value = query.value,
                    onValueChange = remember(query) { QueryUpdater(query, 25) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = rememberComposableLambda(
                        -1285011486,
                        true,
                        NetworkSearchContent(searchState, 15),
                    ) as @Composable () -> Unit,
                    leadingIcon = NetworkSearchSlots.searchIcon,
                    trailingIcon = clearIcon,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = onSearch),
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        unfocusedContainerColor = containerColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
            }
            // Verification card driven by a status string: "pending" and "rejected" each pick
            // their own icon, tint, title and message, and any other value, including null, takes
            // the third set.
            10 -> {
                val status = first as String?
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val icon = if (status == "pending") {
                        M4_2.b()
                    } else if (status == "rejected") {
                        A0_2.b()
                    } else {
                        H6_2.b()
                    }
                    // The if chain runs in a different order from the icon chain, but the mapping
                    // is the same: rejected, pending, otherwise the theme primary.
                    val tint = if (status == "rejected") {
                        RejectedColor
                    } else if (status == "pending") {
                        PendingColor
                    } else {
                        MaterialTheme.colorScheme.primary
                    }
                    Icon(icon, contentDescription = null, tint = tint)
                    Spacer(Modifier.width(10.dp))
                    val title = if (status == "pending") {
                        "Sat\u0131c\u0131 do\u011frulaman\u0131z inceleniyor"
                    } else if (status == "rejected") {
                        "Sat\u0131c\u0131 do\u011frulaman\u0131z onaylanmad\u0131"
                    } else {
                        "Telefonlar\u0131n\u0131z\u0131 a\u011fda g\u00f6sterin"
                    }
                    Text(title, fontSize = 17.sp, fontWeight = k_2.R)
                }
                // Worked case: status "rejected" with a rejectionReason of spaces fails the blank
                // check and shows the fallback text. If the MyTaxInfo value is null, the safe
                // calls also yield null and give the same fallback.
                val message = if (status == "pending") {
                    "Vergi levhan\u0131z kontrol ediliyor. Onaylan\u0131nca \"Do\u011frulanm\u0131\u015f sat\u0131c\u0131\" rozeti al\u0131rs\u0131n\u0131z ve telefonlar\u0131n\u0131z ilinizdeki i\u015fletmelere g\u00f6r\u00fcn\u00fcr."
                } else if (status == "rejected") {
                    // A blank rejection reason falls back to the generic resubmit hint.
                    (second as MutableState<MyTaxInfo?>).value?.rejectionReason?.takeIf { !it.isBlank() }
                        ?: "Levhan\u0131z\u0131 ve bilgilerinizi kontrol edip yeniden g\u00f6nderin."
                } else {
                    "A\u011f\u0131 \u015fu an g\u00f6r\u00fcyor ve i\u015fletmelere yazabiliyorsunuz. Telefonlar\u0131n\u0131z\u0131n da g\u00f6r\u00fcnmesi i\u00e7in vergi levhan\u0131zla sat\u0131c\u0131 do\u011frulamas\u0131 yap\u0131n."
                }
                Text(
                    message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Hidden while pending and for shops that cannot be managed; && short-circuits, so
                // fourth is cast only when status is not "pending".
                if (status != "pending" && (fourth as Shop).canManage()) {
                    val dialog = third as MutableState<*>
                    // The keyless remember keeps the first dialog action, and status is passed
                    // into the button content.
                    E3_2.i(
                        onClick = remember { OpenDialogAction(dialog, 27) },
                        content = rememberComposableLambda(
                            -1649965588,
                            true,
                            VerificationButtonContent(status, 16),
                        ) as @Composable RowScope.() -> Unit,
                    )
                }
            }
            // Expense category menu: one item per ExpenseCategory entry in declaration order, each
            // with its own text and icon content built from the category.
            11 -> {
                val expense = first as Expense
                val expanded = second as MutableState<*>
                val pendingCategory = third as MutableState<*>
                val dialogState = fourth as MutableState<*>
                for (category in ExpenseCategory.entries) {
                    DropdownMenuItem(
                        text = rememberComposableLambda(
                            2074732225,
                            true,
                            ExpenseCategoryContent(category, 0),
                        ) as @Composable () -> Unit,
                        onClick = remember(category, expense) {
                            // Each action gets the category, the expense and the three state
                            // holders; keying on category and expense rebuilds it when the slot
                            // shows a different expense.
                            DeferredAction(category, expense, expanded, pendingCategory, dialogState, 9)
                        },
                        leadingIcon = rememberComposableLambda(
                            1295249668,
                            true,
                            ExpenseCategoryContent(category, 1),
                        ) as @Composable () -> Unit,
                    )
                }
            }
            // Kinds 12 to 14 delegate to the private helpers below, which read the same four
            // fields.
            12 -> DateRangeMenuContent()
            13 -> DatePickerDialogContent(receiver)
            14 -> EmptySalesItem()
            else -> {
                // Report summary for every kind not matched above: first is a ShopViewModel,
                // second the period state, third a show-all flag and fourth a CatalogViewModel.
                val periodState = second as State<ReportPeriod>
                val period = periodState.value
                // Start of the report window: midnight, [ReportPeriod.days] days ago, in the device zone.
                val since = remember(period) {
                    // With a period of 7 days, the window starts at local midnight seven days
                    // before today, carried into a kotlinx Instant through epoch milliseconds.
                    // Because remember is keyed on period, the start is not recomputed when
                    // midnight passes until the period changes.
                    Instant.fromEpochMilliseconds(
                        LocalDate.now().minusDays(periodState.value.days.toLong())
                            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    )
                }
                // Reading the value subscribes this slot, so toggling the flag recomposes the
                // summary.
                val showAll = (third as State<Boolean>).value
                ReportSummary(first as ShopViewModel, fourth as CatalogViewModel, since, showAll)
            }
        }
    }

    /**
     * Kind 12 date range menu: five fixed presets in order from Today to Year, a divider, then the
     * custom range entry.
     */
    @Composable
    private fun DateRangeMenuContent() {
        val onCustomRange = first as () -> Unit
        val selected = fourth as DateRangePreset
        val expanded = second as MutableState<*>
        val onSelect = third as Function1<*, *>
        val presets = listOf(
            DateRangePreset.Today,
            DateRangePreset.Week,
            DateRangePreset.Month,
            DateRangePreset.Quarter,
            DateRangePreset.Year,
        )
        // Each preset's leading icon compares it with selected; the click action, remembered per
        // preset, gets the preset and the expanded state.
        for (preset in presets) {
            DropdownMenuItem(
                text = rememberComposableLambda(
                    -982893021,
                    true,
                    DateRangeOptionContent(preset, 0),
                ) as @Composable () -> Unit,
                onClick = remember(onSelect, preset) { SlotAction(onSelect, preset, expanded, 21) },
                leadingIcon = rememberComposableLambda(
                    552740416,
                    true,
                    SelectableOptionContent(13, preset, selected),
                ) as @Composable () -> Unit,
            )
        }
        HorizontalDivider()
        // The custom entry's icon is built from the selected preset rather than a fixed one, and
        // its action receives onCustomRange together with the expanded state.
        DropdownMenuItem(
            text = SalesSlots.customRangeText,
            onClick = remember(onCustomRange) { CustomRangeAction(onCustomRange, expanded, 7) },
            leadingIcon = rememberComposableLambda(
                110444566,
                true,
                DateRangeOptionContent(selected, 1),
            ) as @Composable () -> Unit,
        )
    }

    /**
     * Kind 13: the receiver must be a ColumnScope; first is passed as I1_2, second and third as
     * LocalDate values, and fourth as the DateRangeController.
     */
    @Composable
    private fun DatePickerDialogContent(receiver: Any) {
        DatePickerContainer(
            rememberComposableLambda(
                -449125170,
                true,
                DatePickerContent(
                    receiver as ColumnScope,
                    first as I1_2,
                    second as LocalDate,
                    third as LocalDate,
                    fourth as DateRangeController,
                    8,
                ),
            ) as @Composable () -> Unit,
        )
    }

    /**
     * Kind 14 empty sales list: second is the sales UI state, first a coroutine scope, third the
     * SalesViewModel and fourth a selection key.
     */
    @Composable
    private fun EmptySalesItem() {
        val uiState = second as State<SalesUiState>
        // For this preset only a hint about changing the period is shown, without an action.
        val showsPeriodHint = uiState.value.preset == DateRangePreset.Month
        val scope = first as CoroutineScope
        val viewModel = third as SalesViewModel
        val selectionKey = fourth as String
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            EmptyState(
                Icons.Outlined.EventBusy,
                "Bu tarih aral\u0131\u011f\u0131nda sat\u0131\u015f yok",
                if (showsPeriodHint) {
                    "Daha eski sat\u0131\u015flar i\u00e7in yukar\u0131dan d\u00f6nemi de\u011fi\u015ftirin."
                } else {
                    // Outside the Month preset, the subtitle is the current range's label, so the
                    // user sees which range was empty.
                    uiState.value.range.label()
                },
            )
            // Example: preset Week shows the range label plus the action button, while preset
            // Month shows only the period hint with no button.
            if (!showsPeriodHint) {
                E3_2.b(
                    onClick = remember(scope, viewModel, selectionKey) {
                        // Keyed on scope, view model and key, so a new selection key gets a fresh
                        // action.
                        SlotAction(scope, viewModel, selectionKey, 22)
                    },
                    content = SalesSlots.emptyActionContent,
                )
            }
        }
    }
}
