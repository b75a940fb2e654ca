/*
 * Draws one of eight blocks of shop UI from a single Compose content function, with `caseIndex`
 * picking the block. The blocks are a product group header with its form card, a top bar with a
 * dropdown menu, a guarantee status block, a pair of form buttons, a dialog, an expense edit form,
 * a monthly expenses list item and a trade-in device form. Each constructor sets `caseIndex` and
 * packs its arguments into the same eight fields. Those fields hold different types per case, so
 * `invoke` casts them back inside the chosen branch. Every branch first checks the changed flags
 * so it can skip work, then emits layout nodes and remembers click handlers in the composer's slot
 * table. Nested content is passed on as further composable lambdas that receive the same
 * `MutableState` objects, so reads and writes here and there act on shared state.
 */
package app.shop.ui

import accessories.dialogs.CalendarIcon
import accessories.dialogs.ClipModifiers
import accessories.dialogs.GuarantorIcon
import accessories.dialogs.MutualIcon
import accessories.dialogs.PendingIcon
import accessories.dialogs.TextUnits
import android.content.Context
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.accessories.ui.TradeIn
import app.admin.review.ButtonActionLambda
import app.admin.review.FormCardContent
import app.admin.review.StateSetterLambda
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.branches.ui.ScrollKit
import app.compose.checks.Preconditions
import app.compose.font.FontWeights
import app.compose.graphics.ColorValue
import app.compose.graphics.GraphicsShapes
import app.compose.lambdas.ComposableLambdas
import app.compose.layout.Arrangement
import app.compose.layout.BoxLayout
import app.compose.layout.ColumnLayout
import app.compose.layout.ColumnScope
import app.compose.layout.LayoutKit
import app.compose.layout.RowLayout
import app.compose.layout.RowScope
import app.compose.layout.RowScopeInstance
import app.compose.node.ComposeUiNodeSetters
import app.compose.shapes.RoundedShapes
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import app.compose.state.ComposerEmpty
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.ui.Alignment
import app.compose.ui.Modifier
import app.compose.ui.ModifierFactory
import common.ComposeUtils
import app.shop.FormatUtils
import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import app.shop.actions.StateClickAction
import app.shop.actions.TopBarLambdas
import app.shop.ui2.FormActionLambdas
import app.shop.ui2.GuaranteeLambdas
import app.shop.ui2.StateFieldContent
import app.shop.ui2.StateLabelContent
import app.shop.ui2.StateUpdateAction
import app.shop.ui2.StatusBadges
import labels.DataSource as DeviceKind
import app.theme.Palette
import app.tradein.TradeInDeviceContent
import app.ui.FormFields
import app.ui.FormSections
import app.ui.ScreenComponents
import theme.ShopColors as AppColors
import app.ui.resources.ButtonComponent
import app.ui.resources.DropdownComponent
import app.ui.resources.IconComponent
import app.ui.resources.LocalTypography
import app.ui.resources.ProgressIndicator
import app.ui.resources.TextComponent
import app.ui.resources.TextFieldComponent
import app.ui.resources.ThemeLocal
import app.ui.resources.ThemeTypography
import app.ui.screens.MonthExpensesContent
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.count.CountFormats
import pro.elde.app.features.count.ExtrasMenuContent
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.ExpenseCategories

/** Composable content shared by several shop screens; [caseIndex] selects the content to run. */
class FormScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Branch selector for `invoke`. Values 0 to 6 each have their own branch. Every other value,
     * including the 7 set by the `String?` constructor, runs the final trade-in form branch.
     */
    val caseIndex: Int
    /**
     * Untyped slot whose meaning depends on `caseIndex`. It holds a scan code in case 0, a
     * `Context` in case 1, optional text in cases 2 and 7, a coroutine scope in cases 3 and 4, an
     * `Expense` in case 5 and a `ShopViewModel` in case 6.
     */
    val payload: Any?
    val listValue: Any?
    val firstState: MutableState<*>
    /**
     * Read as a `Set` of status strings in case 2, as a `SaleCategory` in case 5 and as the
     * dropdown's expanded `Boolean` in case 1.
     */
    val secondState: MutableState<*>
    /**
     * Read as a `Boolean` that disables buttons in case 2 and as the monthly flag in case 5.
     * Elsewhere it is only passed on.
     */
    val thirdState: MutableState<*>
    /**
     * Typed `Any?` because cases 3 and 6 store a `StockViewModel` or a `Shop` here instead of a
     * state. The other branches cast it to `MutableState`.
     */
    val fourthState: Any?
    val fifthState: Any?

    constructor(caseIndex: Int, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, payload: Any?, listValue: Any?, fourth: Any?, fifth: Any?) {
        // Stores each argument unchanged. The caller chooses `caseIndex` and must pass the types
        // that branch casts to; a wrong type makes the Kotlin `as` cast in `invoke` throw
        // `ClassCastException`.
        this.caseIndex = caseIndex
        this.payload = payload
        this.listValue = listValue
        this.fourthState = fourth
        this.fifthState = fifth
        this.firstState = first
        this.secondState = second
        this.thirdState = third
    }

    /** 1 */
    constructor(first: MutableState<*>, second: MutableState<*>, ctx: Context, onClick: () -> Unit, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>) {
        // Case 1 keeps the `Context` in `payload` and the click callback in `listValue`; the top
        // bar branch casts both back and hands them to the extras menu.
        this.caseIndex = 1
        this.firstState = first
        this.secondState = second
        this.payload = ctx
        this.listValue = onClick
        this.thirdState = third
        this.fourthState = fourth
        this.fifthState = fifth
    }

    /** 5 */
    constructor(first: MutableState<*>, second: MutableState<*>, expense: Expense, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, last: MutableState<*>) {
        // Case 5 puts the last state into `listValue`, which the expense branch reads as the note
        // text `String`.
        this.caseIndex = 5
        this.firstState = first
        this.secondState = second
        this.payload = expense
        this.thirdState = third
        this.fourthState = fourth
        this.fifthState = fifth
        this.listValue = last
    }

    /** 0 */
    constructor(scanCode: ScanCodeType, list: List<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>) {
        // Case 0 stores the scan code and its product list. The list feeds the count chip, the
        // total and the form card.
        this.caseIndex = 0
        DeviceKind.DEVICE
        this.payload = scanCode
        this.listValue = list
        this.firstState = first
        this.secondState = second
        this.thirdState = third
        this.fourthState = fourth
        this.fifthState = fifth
    }

    /**
     * General form with `caseIndex` last and seven states. It puts the last state into
     * `listValue`, which suits branches 2 and 4 because both cast `listValue` to `MutableState`.
     */
    constructor(payload: Any?, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, last: MutableState<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.firstState = first
        this.secondState = second
        this.thirdState = third
        this.fourthState = fourth
        this.fifthState = fifth
        this.listValue = last
    }

    /** 7 */
    constructor(text: String?, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, list: List<*>, fifth: MutableState<*>) {
        // Case 7 stores the optional error text in `payload` and the device list in `listValue`.
        // Since 7 has no branch of its own, `invoke` routes it to the final branch.
        this.caseIndex = 7
        this.payload = text
        this.firstState = first
        this.secondState = second
        this.thirdState = third
        this.fourthState = fourth
        this.listValue = list
        this.fifthState = fifth
    }

    /**
     * Receives the receiver scope, the composer and the changed-flags `Int` as untyped arguments,
     * as the `Function3` signature requires; each branch casts them back to the types it expects.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // Base `Modifier` reused by every branch for nodes and sizing calls.
        val modifier = Modifier
        // Sentinel compared with `rememberedValue()` to detect a slot that has not stored a value
        // yet, so each handler is created only the first time its slot is composed.
        val empty = ComposerEmpty.marker
        when (this.caseIndex) {
            0 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                // Skip rule repeated in every branch: the body is skipped only when the flags
                // masked with 0x11 equal 16 and the composer allows skipping. For example, flags
                // 0x10 give 16 and may skip, while flags 0x11 give 17 and always run the body.
                if ((intValue and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Casts happen only after the skip check, so a skipped pass never touches the
                    // stored objects.
                    val scanCode = this.payload as ScanCodeType
                    val list = this.listValue as List<Product>
                    DeviceKind.DEVICE
                    val stateA = this.fourthState as MutableState<*>
                    val stateB = this.fifthState as MutableState<*>
                    // Builds a column node by hand: create or reuse the node, then apply measure
                    // policy, composition locals, key hash and modifier in that order. The node
                    // stays open until its matching `end(true)`.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val groupId = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val mod = ModifierFactory.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    // A reusable node must be opened before `createNode` or `useNode` and later
                    // closed by `end(true)`; this one is closed by the last `end(true)` of the
                    // branch.
                    composer.startReusableNode()
                    // `inserting` is true when this part is being composed for the first time, so
                    // a new node is built; on later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodeSetters.setCompositionLocals
                    ComposeUpdater.set(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the stored hash differs,
                    // so unchanged recompositions skip the setter.
                    if (composer.inserting || composer.rememberedValue() != groupId) {
                        ComposeUtils.updateCompositeKeyHash(groupId, composer, groupId, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposeUpdater.set(composer, mod, setModifier)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val padding = 6f
                    val rowModifier = androidx.compose.foundation.layout.c_2.m(fillWidth, padding, 8f, padding, padding)
                    val centerVertically = Alignment.centerVertically
                    // Inner row with children centred vertically. It holds the title, the count
                    // chip, a flexible spacer and the total.
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val rowGroupId = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMod = ModifierFactory.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowGroupId) {
                        ComposeUtils.updateCompositeKeyHash(rowGroupId, composer, rowGroupId, setKeyHash)
                    }
                    ComposeUpdater.set(composer, rowMod, setModifier)
                    val title = scanCode.title
                    val titleStyle = (composer.consume(LocalTypography.local) as ThemeTypography).titleStyle
                    // Title of the scan-code group in the theme's title style with semibold
                    // weight.
                    TextComponent.text(title, null, 0L, 0L, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502)
                    LayoutKit.spacer(composer, androidx.compose.foundation.layout.d_2.q(modifier, padding))
                    // The chip shows the sum of quantities, not the number of products; for
                    // example, quantities 2 and 3 give "5".
                    val total = list.sumOf { it.quantity }
                    val countText = total.toString()
                    val countSize = TextUnits.sp(11)
                    val countWeight = FontWeights.semiBold
                    val colorsLocal = ThemeLocal.colors
                    val countColor = (composer.consume(colorsLocal) as AppColors).mutedText
                    // Chip text is drawn in the muted colour at 11 sp semibold. Its modifier chain
                    // starts from a pill-shaped clip and also uses the theme's chip background
                    // colour.
                    TextComponent.text(
                        countText,
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.b(
                                ClipModifiers.clip(modifier, RoundedShapes.pill()),
                                (composer.consume(colorsLocal) as AppColors).chipBackground,
                                GraphicsShapes.rectangle
                            ),
                            padding,
                            1f
                        ),
                        countColor, countSize, countWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024
                    )
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill takes the remaining row width, which pushes the
                    // total to the right end of the row.
                    LayoutKit.spacer(composer, LayoutWeightElement(1.0f, true))
                    FormatUtils.locale
                    // The total is price times quantity summed over all products, with a missing
                    // price counted as 0. For example, 10.0×2 plus null×3 gives 20.0 before
                    // `FormatUtils.formatLira` formats it.
                    var sum = 0.0
                    for (item in list) {
                        val price = item.price
                        sum += (price ?: 0.0) * item.quantity
                    }
                    val sumText = FormatUtils.formatLira(sum)
                    val amountStyle = (composer.consume(LocalTypography.local) as ThemeTypography).amountStyle
                    TextComponent.text(sumText, null, (composer.consume(ThemeLocal.colors) as AppColors).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65530)
                    // Closes the header row, so the card that follows becomes the column's second
                    // child.
                    composer.end(true)
                    // The form card gets the same product list and all five states, so edits made
                    // inside it act on state shared with whoever built this object.
                    FormSections.card(null, ComposableLambdas.composableLambda(-502738677, ShopFormContent(list, this.firstState, this.secondState, this.thirdState, stateA, stateB), composer), composer, 48)
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                }
            }
            1 -> {
                val scaffold = receiver as RowScope
                val composer2 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd()
                } else {
                    // Each click handler sits in its own replaceable group and is built once, then
                    // reused on later passes. The number given with the state is passed unchanged
                    // to `StateClickAction`.
                    composer2.startReplaceableGroup(5004770)
                    var action = composer2.rememberedValue()
                    if (action === empty) {
                        action = StateClickAction(this.firstState, 5)
                        composer2.updateRememberedValue(action)
                    }
                    val onBack = action as () -> Unit
                    composer2.end(false)
                    // Navigation button wired to the remembered action on `firstState`.
                    ButtonComponent.button(onBack, null, false, null, null, null, TopBarLambdas.navigationContent, composer2, 805306374, 510)
                    composer2.startReplaceableGroup(5004770)
                    var action2 = composer2.rememberedValue()
                    val menuState = this.secondState
                    // The menu toggle and the dismiss action both wrap `secondState`, whose
                    // `Boolean` value decides whether the dropdown below is open.
                    if (action2 === empty) {
                        action2 = StateClickAction(menuState, 6)
                        composer2.updateRememberedValue(action2)
                    }
                    val onMenu = action2 as () -> Unit
                    composer2.end(false)
                    ButtonComponent.iconButton(onMenu, null, false, null, TopBarLambdas.actionsContent, composer2, 196614, 30)
                    CountFormats.dateFormatter
                    // Reading the value during composition makes a change to `secondState`
                    // recompose this branch, which opens or closes the menu.
                    val expanded = menuState.value as Boolean
                    composer2.startReplaceableGroup(5004770)
                    var action3 = composer2.rememberedValue()
                    if (action3 === empty) {
                        action3 = StateClickAction(menuState, 7)
                        composer2.updateRememberedValue(action3)
                    }
                    val onDismiss = action3 as () -> Unit
                    composer2.end(false)
                    // `Context` and callback come back from `payload` and `listValue`, matching
                    // the case 1 constructor.
                    val ctx2 = this.payload as Context
                    val onClick = this.listValue as () -> Unit
                    val fourthState2 = this.fourthState as MutableState<*>
                    val fifthState2 = this.fifthState as MutableState<*>
                    val thirdState2 = this.thirdState
                    val secondState2 = this.secondState
                    // Menu items are built from the context, the callback and the remaining
                    // states, so an item's action can change the same states this branch reads.
                    DropdownComponent.menu(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-676811929, ExtrasMenuContent(ctx2, onClick, thirdState2, secondState2, fourthState2, fifthState2), composer2), composer2, 48)
                }
            }
            2 -> {
                val formCard = receiver as ColumnScope
                val composer3 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd()
                } else if (!(this.firstState.value as Boolean)) {
                    composer3.startReplaceableGroup(288813996)
                    ProgressIndicator.circular(androidx.compose.foundation.layout.d_2.m(modifier, 20f), 0L, 2f, 0L, 0, composer3, 390, 26)
                    composer3.end(false)
                } else {
                    // Outer group for the loaded content. The badge block opens its own inner
                    // group inside it.
                    composer3.startReplaceableGroup(363433795)
                    composer3.startReplaceableGroup(288817306)
                    val set = this.secondState
                    // Each status string in the set adds its own badge, so a set holding both
                    // "mutual" and "guarantor" shows two badges.
                    if ((set.value as Set<*>).contains("mutual")) {
                        StatusBadges.badge(composer3, MutualIcon.vector(), "Karşılıklı kefilsiniz")
                    }
                    // The value returned by `ComposeUtils.endGroupAndRead` is used as the set for
                    // the next badge test; the call is also given the next group key.
                    if ((ComposeUtils.endGroupAndRead(composer3, false, 288820440, set) as Set<*>).contains("guarantor")) {
                        StatusBadges.badge(composer3, GuarantorIcon.vector(), "Size kefil")
                    }
                    if ((ComposeUtils.endGroupAndRead(composer3, false, 288823528, set) as Set<*>).contains("guaranteeing")) {
                        StatusBadges.badge(composer3, GuarantorIcon.vector(), "Bu işletmeye kefilsiniz")
                    }
                    composer3.end(false)
                    // When the optional text is null no extra button is drawn, but the group still
                    // opens and closes, so both outcomes take the same group.
                    val text = this.payload as String?
                    composer3.startReplaceableGroup(288827715)
                    val flagOne: State<*> = this.thirdState
                    if (text != null) {
                        val flagTwo = this.fourthState as MutableState<*>
                        // Every button in this block is disabled while `thirdState` is true.
                        val enabled = !(flagOne.value as Boolean)
                        composer3.startReplaceableGroup(5004770)
                        var action = composer3.rememberedValue()
                        if (action === empty) {
                            action = StateClickAction(flagTwo, 19)
                            composer3.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        composer3.end(false)
                        ButtonComponent.button(onClick, null, enabled, null, null, null, ComposableLambdas.composableLambda(-1097866144, FormContent(text, 5), composer3), composer3, 805306374, 506)
                    }
                    composer3.end(false)
                    // Only one action follows, chosen in order. "incoming" shows the accept
                    // button; failing that, "outgoing" shows the waiting row; failing that, a
                    // request button appears only if neither "mutual" nor "guarantor" is present;
                    // otherwise an empty group is emitted. For example, {"incoming","mutual"}
                    // shows the accept button and {"mutual"} shows none.
                    if ((set.value as Set<*>).contains("incoming")) {
                        composer3.startReplaceableGroup(364133465)
                        val enabled = !(flagOne.value as Boolean)
                        composer3.startReplaceableGroup(5004770)
                        val flagThree = this.fifthState as MutableState<*>
                        var action = composer3.rememberedValue()
                        if (action === empty) {
                            action = StateClickAction(flagThree, 20)
                            composer3.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        composer3.end(false)
                        ButtonComponent.button(onClick, null, enabled, null, null, null, GuaranteeLambdas.acceptContent, composer3, 805306374, 506)
                        composer3.end(false)
                    } else if ((set.value as Set<*>).contains("outgoing")) {
                        // Waiting row: a pending icon, a spacer of 8 and muted text, all inside a
                        // row node closed by `end(true)`.
                        composer3.startReplaceableGroup(288848707)
                        val align = Alignment.centerVertically
                        val rowPolicy = RowLayout.measurePolicy(Arrangement.start, align, composer3, 48)
                        val groupId = composer3.compoundKeyHash
                        val localMap = composer3.currentCompositionLocalMap()
                        val mod = ModifierFactory.materializeModifier(composer3, modifier)
                        val nodeFactory = ComposeUiNodeSetters.nodeFactory
                        composer3.startReusableNode()
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory)
                        } else {
                            composer3.useNode()
                        }
                        ComposeUpdater.set(composer3, rowPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                        ComposeUpdater.set(composer3, localMap, ComposeUiNodeSetters.setCompositionLocals)
                        val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                        if (composer3.inserting || composer3.rememberedValue() != groupId) {
                            ComposeUtils.updateCompositeKeyHash(groupId, composer3, groupId, setKeyHash)
                        }
                        ComposeUpdater.set(composer3, mod, ComposeUiNodeSetters.setModifier)
                        val pendingIcon = PendingIcon.vector()
                        val colorsLocal = ThemeLocal.colors
                        IconComponent.icon(pendingIcon, null, null, (composer3.consume(colorsLocal) as AppColors).mutedText, composer3, 48, 4)
                        LayoutKit.spacer(composer3, androidx.compose.foundation.layout.d_2.q(modifier, 8f))
                        TextComponent.text("Kefillik isteğiniz yanıt bekliyor", null, (composer3.consume(colorsLocal) as AppColors).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131066)
                        composer3.end(true)
                        composer3.end(false)
                    } else if (!(set.value as Set<*>).contains("mutual") && !(set.value as Set<*>).contains("guarantor")) {
                        composer3.startReplaceableGroup(364760905)
                        val enabled = !(flagOne.value as Boolean)
                        composer3.startReplaceableGroup(5004770)
                        val flagFour = this.listValue as MutableState<*>
                        var action = composer3.rememberedValue()
                        if (action === empty) {
                            action = StateClickAction(flagFour, 21)
                            composer3.updateRememberedValue(action)
                        }
                        val onClick = action as () -> Unit
                        composer3.end(false)
                        // The request button's label content receives the same status set.
                        ButtonComponent.button(onClick, null, enabled, null, null, null, ComposableLambdas.composableLambda(-1316925583, StateContentLambda(set, 16), composer3), composer3, 805306374, 506)
                        composer3.end(false)
                    } else {
                        // An empty group, so this outcome also occupies a group of its own like
                        // the other three.
                        composer3.startReplaceableGroup(365040153)
                        composer3.end(false)
                    }
                    composer3.end(false)
                }
            }
            3 -> {
                // Case 3 casts `fifthState` to `ShopViewModel` before the skip check, so that cast
                // runs even on skipped passes.
                val shopViewModel = this.fifthState as ShopViewModel
                val formCard = receiver as ColumnScope
                val composer4 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd()
                } else {
                    // Both buttons are disabled while `firstState` is true.
                    val enabled = !(this.firstState.value as Boolean)
                    composer4.startReplaceableGroup(-1224400529)
                    // The non-short-circuit `or` runs all four comparisons on every pass. Each
                    // input therefore records its current value even after an earlier one has
                    // already reported a change.
                    val changed = composer4.changedInstance(this.payload as TaskScope) or composer4.changed(this.listValue as Shop) or composer4.changedInstance(this.fourthState as StockViewModel) or composer4.changedInstance(shopViewModel)
                    val scope = this.payload as TaskScope
                    val shop = this.listValue as Shop
                    val stock = this.fourthState as StockViewModel
                    var cached = composer4.rememberedValue()
                    // The primary handler is rebuilt whenever the scope, shop, stock model or shop
                    // model changes, so it captures the current inputs; otherwise the stored
                    // instance is reused.
                    if (changed || cached === empty) {
                        val g1 = this.firstState
                        val g3 = this.secondState
                        cached = ShopActionRunner(scope, shop, stock, shopViewModel, g1, g3)
                        composer4.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer4.end(false)
                    // The primary button runs the remembered `ShopActionRunner`.
                    ButtonComponent.button(action, null, enabled, null, null, null, FormActionLambdas.primaryContent, composer4, 805306368, 506)
                    // Divider between the two buttons, in the theme's divider colour.
                    ButtonComponent.divider(null, 0.0f, (composer4.consume(ThemeLocal.colors) as AppColors).dividerColor, composer4, 0, 3)
                    val enabled2 = !(this.firstState.value as Boolean)
                    composer4.startReplaceableGroup(5004770)
                    var cached2 = composer4.rememberedValue()
                    // The secondary handler wraps only `thirdState`, so it is remembered once with
                    // no change keys.
                    if (cached2 === empty) {
                        val g1 = this.thirdState
                        cached2 = StateUpdateAction(g1, 15)
                        composer4.updateRememberedValue(cached2)
                    }
                    val action2 = cached2 as () -> Unit
                    composer4.end(false)
                    // Secondary button, disabled under the same `firstState` condition as the
                    // primary one.
                    ButtonComponent.button(action2, null, enabled2, null, null, null, FormActionLambdas.secondaryContent, composer4, 805306374, 506)
                }
            }
            4 -> {
                val formCard = receiver as ColumnScope
                val composer5 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd()
                } else {
                    // `firstState` decides dialog visibility, and the remembered runner is passed
                    // as the dialog's second argument.
                    val visible = this.firstState.value as Boolean
                    composer5.startReplaceableGroup(-1224400529)
                    // Only the scope instance is a change key; a new scope rebuilds the runner.
                    val changed = composer5.changedInstance(this.payload as TaskScope)
                    val scope = this.payload as TaskScope
                    val g1 = this.fourthState as MutableState<*>
                    val g3 = this.fifthState as MutableState<*>
                    var cached = composer5.rememberedValue()
                    val g4 = this.secondState
                    if (changed || cached === empty) {
                        // The runner receives the scope and all five states. Note that
                        // `ShopActionRunner` is also built in case 3, there with shop and
                        // view-model objects.
                        cached = ShopActionRunner(scope, this.firstState, g4, this.thirdState, g1, g3)
                        composer5.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer5.end(false)
                    val g5 = this.fifthState as MutableState<*>
                    val g6 = this.fourthState as MutableState<*>
                    val g7 = this.listValue as MutableState<*>
                    val g8 = this.thirdState
                    // The dialog body is drawn by `FormCardContent` from the second through fifth
                    // states plus `listValue`, which the runner does not get.
                    ScreenComponents.dialog(visible, action, null, null, null, null, ComposableLambdas.composableLambda(932101639, FormCardContent(g4, g5, g8, g6, g7, 0), composer5), composer5, 1572864, 60)
                }
            }
            5 -> {
                val formCard = receiver as ColumnScope
                val composer6 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                // The note state is read from `listValue` before the skip check.
                val stateOne = this.listValue as MutableState<*>
                if ((intValue and 0x11) == 16 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd()
                } else {
                    val expense = this.payload as Expense
                    // The box holds only the category row and its dropdown. It closes before the
                    // first divider, so the menu and its row share the box.
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                    val groupId = composer6.compoundKeyHash
                    val localMap = composer6.currentCompositionLocalMap()
                    val mod = ModifierFactory.materializeModifier(composer6, modifier)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    composer6.startReusableNode()
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory)
                    } else {
                        composer6.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposeUpdater.set(composer6, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodeSetters.setCompositionLocals
                    ComposeUpdater.set(composer6, localMap, setLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer6.inserting || composer6.rememberedValue() != groupId) {
                        ComposeUtils.updateCompositeKeyHash(groupId, composer6, groupId, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposeUpdater.set(composer6, mod, setModifier)
                    val fillLine: FillElement = androidx.compose.foundation.layout.d_2.a
                    composer6.startReplaceableGroup(5004770)
                    var cached = composer6.rememberedValue()
                    val menuState = this.firstState
                    // Tapping the category row runs `ButtonActionLambda` on `firstState`, which is
                    // also the menu's expanded flag read further down.
                    if (cached === empty) {
                        cached = ButtonActionLambda(menuState, 27)
                        composer6.updateRememberedValue(cached)
                    }
                    val action = cached as () -> Unit
                    composer6.end(false)
                    val clickableRow = androidx.compose.foundation.a_2.f(fillLine, false, null, null, action, 7)
                    val padding = 6f
                    val categoryRow = androidx.compose.foundation.layout.c_2.l(clickableRow, 0.0f, padding, 1)
                    val alignment = Alignment.centerVertically
                    val start = Arrangement.start
                    val categoryPolicy = RowLayout.measurePolicy(start, alignment, composer6, 48)
                    val categoryGroupId = composer6.compoundKeyHash
                    val categoryLocalMap = composer6.currentCompositionLocalMap()
                    val categoryMod = ModifierFactory.materializeModifier(composer6, categoryRow)
                    composer6.startReusableNode()
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory)
                    } else {
                        composer6.useNode()
                    }
                    ComposeUpdater.set(composer6, categoryPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer6, categoryLocalMap, setLocals)
                    if (composer6.inserting || composer6.rememberedValue() != categoryGroupId) {
                        ComposeUtils.updateCompositeKeyHash(categoryGroupId, composer6, categoryGroupId, setKeyHash)
                    }
                    ComposeUpdater.set(composer6, categoryMod, setModifier)
                    val rowScope = RowScopeInstance
                    // Label with weight 1 and fill, so the icon and category text after it sit at
                    // the row's right side.
                    TextComponent.text("Tür", rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131068)
                    ExpenseCategories.all
                    val fieldState = this.secondState
                    // Icon and label both come from the current `SaleCategory` in `secondState`,
                    // so a new category updates both on the next composition.
                    val icon = (fieldState.value as SaleCategory).icon
                    val colorsLocal = ThemeLocal.colors
                    // Icon is 18 in size and tinted with the theme's primary colour.
                    val tint = (composer6.consume(colorsLocal) as AppColors).primary
                    val iconSize = 18f
                    IconComponent.icon(icon, null, androidx.compose.foundation.layout.d_2.m(modifier, iconSize), tint, composer6, 432, 0)
                    LayoutKit.spacer(composer6, androidx.compose.foundation.layout.d_2.q(modifier, padding))
                    val label = (fieldState.value as SaleCategory).label
                    val labelColor = (composer6.consume(colorsLocal) as AppColors).primary
                    val labelWeight = FontWeights.medium
                    TextComponent.text(label, null, labelColor, 0L, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 196608, 0, 131034)
                    composer6.end(true)
                    // Menu visibility follows `firstState`; its dismiss handler is remembered
                    // once, like the row's tap handler.
                    val menuExpanded = menuState.value as Boolean
                    composer6.startReplaceableGroup(5004770)
                    var cached2 = composer6.rememberedValue()
                    if (cached2 === empty) {
                        cached2 = ButtonActionLambda(menuState, 28)
                        composer6.updateRememberedValue(cached2)
                    }
                    val onDismiss = cached2 as () -> Unit
                    composer6.end(false)
                    val monthlyState = this.thirdState
                    // Menu items receive the expense, the category state, the monthly state and
                    // the menu state.
                    DropdownComponent.menu(menuExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(404789074, ScreenLambdaN(expense as Any, fieldState as Any, monthlyState as Any, menuState as Any, 11), composer6), composer6, 48)
                    // Closes the box around the category row and its menu.
                    composer6.end(true)
                    ButtonComponent.divider(null, 0.0f, (composer6.consume(colorsLocal) as AppColors).dividerColor, composer6, 0, 3)
                    composer6.startReplaceableGroup(5004770)
                    // Tapping the date row runs `ButtonActionLambda` on `fourthState`, a different
                    // state from the date value read below.
                    val datePickerState = this.fourthState as MutableState<*>
                    var cached3 = composer6.rememberedValue()
                    if (cached3 === empty) {
                        cached3 = ButtonActionLambda(datePickerState, 29)
                        composer6.updateRememberedValue(cached3)
                    }
                    val action2 = cached3 as () -> Unit
                    composer6.end(false)
                    val layoutPad = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.a_2.f(fillLine, false, null, null, action2, 7), 0.0f, padding, 1)
                    val dateState: State<*> = this.fifthState as MutableState<*>
                    val datePolicy = RowLayout.measurePolicy(start, alignment, composer6, 48)
                    val groupId2 = composer6.compoundKeyHash
                    val dateLocalMap = composer6.currentCompositionLocalMap()
                    val dateMod = ModifierFactory.materializeModifier(composer6, layoutPad)
                    composer6.startReusableNode()
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory)
                    } else {
                        composer6.useNode()
                    }
                    ComposeUpdater.set(composer6, datePolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer6, dateLocalMap, setLocals)
                    if (composer6.inserting || composer6.rememberedValue() != groupId2) {
                        ComposeUtils.updateCompositeKeyHash(groupId2, composer6, groupId2, setKeyHash)
                    }
                    ComposeUpdater.set(composer6, dateMod, setModifier)
                    TextComponent.text("Tarih", rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131068)
                    val calendarIcon = CalendarIcon.vector()
                    val calendarTint = (composer6.consume(colorsLocal) as AppColors).primary
                    IconComponent.icon(calendarIcon, null, androidx.compose.foundation.layout.d_2.m(modifier, iconSize), calendarTint, composer6, 432, 0)
                    LayoutKit.spacer(composer6, androidx.compose.foundation.layout.d_2.q(modifier, padding))
                    // The date is formatted as day without a leading zero, full month name and
                    // four-digit year in `FormatUtils.locale`; `fifthState` must hold a
                    // `LocalDate`.
                    val dateText = (dateState.value as LocalDate)
                        .format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.locale))
                    TextComponent.text(dateText, null, (composer6.consume(colorsLocal) as AppColors).primary, 0L, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 196608, 0, 131034)
                    composer6.end(true)
                    ButtonComponent.divider(null, 0.0f, (composer6.consume(colorsLocal) as AppColors).dividerColor, composer6, 0, 3)
                    // The note text lives in `listValue`. Its setter is remembered once, so the
                    // text field gets the same callback on every pass.
                    val noteValue = stateOne.value as String
                    composer6.startReplaceableGroup(5004770)
                    var cached4 = composer6.rememberedValue()
                    if (cached4 === empty) {
                        cached4 = StateSetterLambda(stateOne, 6)
                        composer6.updateRememberedValue(cached4)
                    }
                    // Setter cast to `(String) -> Unit`, matching the text field's value type.
                    val onNoteChange = cached4 as (String) -> Unit
                    composer6.end(false)
                    // The text field's label content is built from the category state.
                    TextFieldComponent.textField(
                        noteValue, onNoteChange, fillLine, false, false, null, null,
                        ComposableLambdas.composableLambda(-1898407356, StateLabelContent(fieldState, 21), composer6),
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer6,
                        12583344, 12582912, 8257400
                    )
                    // Last row pairs the "Her ay" label with a control bound to `thirdState`'s
                    // `Boolean` and its remembered setter.
                    val monthlyPolicy = RowLayout.measurePolicy(start, alignment, composer6, 48)
                    val groupId3 = composer6.compoundKeyHash
                    val monthlyLocalMap = composer6.currentCompositionLocalMap()
                    val monthlyMod = ModifierFactory.materializeModifier(composer6, modifier)
                    composer6.startReusableNode()
                    if (composer6.inserting) {
                        composer6.createNode(nodeFactory)
                    } else {
                        composer6.useNode()
                    }
                    ComposeUpdater.set(composer6, monthlyPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer6, monthlyLocalMap, setLocals)
                    if (composer6.inserting || composer6.rememberedValue() != groupId3) {
                        ComposeUtils.updateCompositeKeyHash(groupId3, composer6, groupId3, setKeyHash)
                    }
                    ComposeUpdater.set(composer6, monthlyMod, setModifier)
                    TextComponent.text("Her ay", rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131068)
                    // Current monthly flag, passed with its setter to the call below.
                    val monthly = monthlyState.value as Boolean
                    composer6.startReplaceableGroup(5004770)
                    var cached5 = composer6.rememberedValue()
                    if (cached5 === empty) {
                        cached5 = StateSetterLambda(monthlyState, 7)
                        composer6.updateRememberedValue(cached5)
                    }
                    val onMonthlyChange = cached5 as (Boolean) -> Unit
                    composer6.end(false)
                    androidx.compose.material3.a_2.a(monthly, onMonthlyChange, null, false, null, composer6, 48, 124)
                    // Closes the monthly row. The box and the date row were already closed.
                    composer6.end(true)
                }
            }
            6 -> {
                val scope = receiver as LazyItemScope
                val composer7 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd()
                } else {
                    // Case 6 fields carry plain objects: a `ShopViewModel`, a scope, a `Shop` and
                    // a `YearMonth`, passed together with three states into the month's expense
                    // card.
                    val shopVm = this.payload as ShopViewModel
                    val taskScope = this.listValue as TaskScope
                    val shop = this.fourthState as Shop
                    val month = this.fifthState as YearMonth
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, composer7, 0)
                    val groupId = composer7.compoundKeyHash
                    val localMap = composer7.currentCompositionLocalMap()
                    val mod = ModifierFactory.materializeModifier(composer7, modifier)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    composer7.startReusableNode()
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory)
                    } else {
                        composer7.useNode()
                    }
                    ComposeUpdater.set(composer7, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composer7, localMap, ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer7.inserting || composer7.rememberedValue() != groupId) {
                        ComposeUtils.updateCompositeKeyHash(groupId, composer7, groupId, setKeyHash)
                    }
                    ComposeUpdater.set(composer7, mod, ComposeUiNodeSetters.setModifier)
                    val g1 = this.firstState
                    val g3 = this.secondState
                    val g4 = this.thirdState
                    // The expense card is the column's first child, and the hint below is its
                    // second.
                    FormSections.card(null, ComposableLambdas.composableLambda(987574554, MonthExpensesContent(shopVm, taskScope, shop, month, g1, g3, g4), composer7), composer7, 48)
                    FormFields.hint("\"Her ay\" işaretli giderler (kira, maaş) bu aya kopyalanır; zaten eklenmişse tekrar eklenmez.", null, composer7, 6, 2)
                    composer7.end(true)
                }
            }
            else -> {
                val columnScope = receiver as ColumnScope
                val composer8 = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd()
                } else {
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition; the column's children are spaced 8 apart.
                    val mod = LayoutKit.insetPadding(ScrollKit.verticalScroll(androidx.compose.foundation.layout.d_2.c, ScrollKit.rememberScrollState(composer8), true))
                    val sidePadding = 16f
                    val layoutPad = androidx.compose.foundation.layout.c_2.l(mod, sidePadding, 0.0f, 2)
                    val vertical = Arrangement.spacedBy(8f)
                    // Optional error text. When present it is shown under the device fields in the
                    // error colour and takes the place of the model hint.
                    val s = this.payload as String?
                    val stateX = this.fourthState as MutableState<*>
                    val list = this.listValue as List<*>
                    // The `fifthState` `Boolean` allows the model hint, and only when the
                    // `TradeIn` also has a catalog model.
                    val flag: State<*> = this.fifthState as MutableState<*>
                    val columnPolicy = ColumnLayout.measurePolicy(vertical, Alignment.start, composer8, 6)
                    val groupId = composer8.compoundKeyHash
                    val localMap = composer8.currentCompositionLocalMap()
                    val mod3 = ModifierFactory.materializeModifier(composer8, layoutPad)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    composer8.startReusableNode()
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory)
                    } else {
                        composer8.useNode()
                    }
                    ComposeUpdater.set(composer8, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composer8, localMap, ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer8.inserting || composer8.rememberedValue() != groupId) {
                        ComposeUtils.updateCompositeKeyHash(groupId, composer8, groupId, setKeyHash)
                    }
                    ComposeUpdater.set(composer8, mod3, ComposeUiNodeSetters.setModifier)
                    val sub = Modifier
                    val f2 = 0f
                    FormSections.sectionTitle("Müşterinin cihazı", androidx.compose.foundation.layout.c_2.n(sub, f2, 0.0f, 0.0f, 0.0f, 14), composer8, 54, 0)
                    val g3 = this.firstState
                    val g4 = this.secondState
                    val g5 = this.thirdState
                    // Device fields get the error text, three states, `fourthState` and the list,
                    // so they share state with the hints below.
                    FormFields.group(ComposableLambdas.composableLambda(-2066493830, TradeInDeviceContent(s, g3, g4, g5, stateX, list), composer8), composer8, 6)
                    if (s != null) {
                        composer8.startReplaceableGroup(742750224)
                        val errorColor = Palette.errorColor
                        FormFields.hint(s, ColorValue(errorColor), composer8, 0, 0)
                        composer8.end(false)
                    } else if ((flag.value as Boolean) && (g3.value as TradeIn).catalogModel != null) {
                        composer8.startReplaceableGroup(742752925)
                        val catalogModel: CatalogModel = (g3.value as TradeIn).catalogModel!!
                        FormFields.hint("Model IMEI'den bulundu: ${catalogModel.name}.", null, composer8, 0, 2)
                        composer8.end(false)
                    } else {
                        composer8.startReplaceableGroup(1550566135)
                        composer8.end(false)
                    }
                    LayoutKit.spacer(composer8, androidx.compose.foundation.layout.d_2.e(sub, 4f))
                    // Both `StateFieldContent` groups bind `firstState` and differ only in the
                    // number passed.
                    FormFields.group(ComposableLambdas.composableLambda(-835302493, StateFieldContent(g3, 17), composer8), composer8, 6)
                    FormSections.sectionTitle("Takas değeri", androidx.compose.foundation.layout.c_2.n(sub, f2, 0.0f, 0.0f, 0.0f, 14), composer8, 54, 0)
                    FormFields.group(ComposableLambdas.composableLambda(-1803263422, StateFieldContent(g3, 18), composer8), composer8, 6)
                    // Hint placed under the trade-in value field.
                    FormFields.hint("Müşterinin cihazına verdiğiniz değer. Bu tutar satıştan düşülür ve cihazın alış fiyatı olur.", null, composer8, 6, 2)
                    LayoutKit.spacer(composer8, androidx.compose.foundation.layout.d_2.e(sub, sidePadding))
                    // Closes the scrolling column opened at the start of this branch.
                    composer8.end(true)
                }
            }
        }
    }
}
