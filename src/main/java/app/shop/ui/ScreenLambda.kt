/*
 * Draws six different Compose bodies from one TriFunction, and apply picks the body from the
 * variant field fixed at construction. Each constructor stores its arguments in the shared generic
 * fields subject, related, session, support, extraState and extraValue, so what those fields hold
 * depends on the variant. apply casts them back without checks, so a value stored for one variant
 * but read by another fails with a ClassCastException. Every body uses the composer the same way:
 * it either skips to the group end, or it opens layout nodes, remembers callbacks inside replace
 * groups and closes every group it opened.
 */
package app.shop.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import checks.Requirements
import colors.ColorValue
import components.ArrowIcons
import components.Cards
import components.DateTexts
import components.LabelPickers
import components.LazyLists
import components.MoneyInputs
import components.Sections
import decoration.TextDecorations
import focus.FocusHandle
import fonts.FontWeights
import functions.Action
import functions.TriFunction
import functions.ValueCallback
import helpers.ComposeHelpers
import lambdas.ComposableLambdas
import app.lazy.UnitValue
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutKit
import layout.Paddings
import layout.RowPolicies
import listing.SaleListContent
import listing.StateContent
import material.Buttons
import material.IconViews
import material.Palette
import material.PaletteLocal
import material.TextFields
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import money.MoneyFormat
import node.NodeOps
import palette.PaletteColors
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.NetworkStatus
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.service.ServiceJob
import pro.elde.app.features.belrotix.LabelStore
import repository.DataRepository
import saledetail.CustomerCard
import saledetail.SaleCards
import saledetail.SaleListCards
import scrolling.Scrolling
import serviceactions.ServiceReturnAction
import servicereturn.ReturnSlots
import servicereturn.ReturnStateSetter
import shapes.RoundedShapes
import app.compose.state.ComposerEmpty
import state.ValueHolder as MutableValue
import state.NodeUpdates
import B0.s_2 as UiComposer
import state.ValueHolder
import stockactions.ExitReasonAction
import stockexit.ExitActions
import stockexit.ExitReason
import stockexit.ExitSheetContent
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import widgets.Clipping
import widgets.GlobeIcon
import widgets.TextSizes
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Composable content shared by several screens; [variant] selects which body is drawn:
 * 0 product form fields, 1 sales list, 2 expense dialog, 3 sale detail dialog,
 * 4 service return sheet, 5 remove-from-stock sheet.
 */
class ScreenLambda : TriFunction {
    /**
     * Four constructors set this to 1, 2, 0 and 5; the general constructor takes it from its
     * caller. apply treats any value other than 0 to 4 as the remove-from-stock body, which casts
     * subject to Device.
     */
    @JvmField val variant: Int
    /**
     * Main input, whose type depends on variant: FocusHandle for 0, the grouped LinkedHashMap for
     * 1, a nullable Expense for 2, a non-null SaleRow for 3, a nullable DataRepository for 4 and a
     * Device for 5.
     */
    @JvmField val subject: Any?
    @JvmField val related: Any?
    @JvmField val session: Any?
    @JvmField val support: Any?
    @JvmField val extraState: Any?
    @JvmField val extraValue: Any?
    @JvmField val firstState: MutableValue
    /**
     * Variant 0 hands it to a remembered StateToggle on the category row. Variant 3 reads it as a
     * Boolean in the customer-section rules. Variant 4 holds the note text, and variant 5 passes
     * it as the error holder to each reason action.
     */
    @JvmField val secondState: MutableValue
    /**
     * Variant 0 reads it as the CategoryOption shown in the category row. Variant 3 passes it to
     * CustomerCard. Variant 4 holds the nullable error message, and variant 5 uses it as the
     * cancel state shared by every reason action and the cancel callback.
     */
    @JvmField val thirdState: MutableValue

    /**
     * Sales list body (variant 1). zone, formatter and expanded are stored in support, extraState
     * and extraValue, and apply casts them back to ZoneId, DateTimeFormatter and ValueHolder in
     * that pairing.
     */
    constructor(
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
        expanded: ValueHolder,
        zone: ZoneId,
        formatter: DateTimeFormatter,
        groups: LinkedHashMap<*, *>,
        onRefresh: Action,
        viewModel: ShopViewModel?
    ) {
        variant = 1
        subject = groups
        related = onRefresh
        session = viewModel
        support = zone
        extraState = formatter
        extraValue = expanded
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    /**
     * Expense dialog (variant 2). Here related, session and support hold state holders rather than
     * a view model. apply reads support as the nullable error message and passes related and
     * session into ExpenseFields.
     */
    constructor(
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
        expense: Expense?,
        extraState: MutableValue,
        extraValue: MutableValue,
        related: MutableValue,
        session: MutableValue,
        support: MutableValue
    ) {
        variant = 2
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        subject = expense
        this.extraState = extraState
        this.extraValue = extraValue
        this.related = related
        this.session = session
        this.support = support
    }

    /**
     * Product form (variant 0). related is the product being edited; when it is null, the label
     * picker is shown. extraState holds the text of the field labelled by FormSlots.priceLabel,
     * and extraValue holds the selected label set.
     */
    constructor(
        focus: FocusHandle,
        product: Product?,
        viewModel: ShopViewModel?,
        store: LabelStore?,
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
        extraState: MutableValue,
        extraValue: MutableValue
    ) {
        variant = 0
        subject = focus
        related = product
        session = viewModel
        support = store
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.extraState = extraState
        this.extraValue = extraValue
    }

    /**
     * General form used for the bodies the other constructors do not fix. For variant 3, apply
     * expects a SaleRow, a List, a Shop? in support, a ProductsViewModel? in extraValue and an
     * error holder in extraState. For variant 4, it expects a DataRepository?, a ServiceJob?, a
     * ValueCallback in support, an Action in extraValue and the saving flag holder in extraState.
     */
    constructor(
        subject: Any?,
        related: Any?,
        viewModel: ShopViewModel?,
        support: Any?,
        extraValue: Any?,
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue,
        extraState: MutableValue,
        variant: Int
    ) {
        this.variant = variant
        this.subject = subject
        this.related = related
        session = viewModel
        this.support = support
        this.extraValue = extraValue
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.extraState = extraState
    }

    /**
     * Remove-from-stock sheet (variant 5). The parameters mix state holders with view models in an
     * unusual order, so positional callers must follow this exact order, or holders end up in the
     * wrong fields.
     */
    constructor(
        device: Device,
        repository: DataRepository?,
        firstState: MutableValue,
        stock: StockViewModel?,
        secondState: MutableValue,
        viewModel: ShopViewModel?,
        thirdState: MutableValue,
        extraState: MutableValue,
        extraValue: MutableValue
    ) {
        variant = 5
        subject = device
        related = repository
        this.firstState = firstState
        support = stock
        this.secondState = secondState
        session = viewModel
        this.thirdState = thirdState
        this.extraState = extraState
        this.extraValue = extraValue
    }

    /**
     * Returns UnitValue.instance on every path, skipped or drawn. composerValue must be a
     * UiComposer and flagsValue a Number. root is the base modifier for child elements, and empty
     * is the marker a remembered slot holds before anything is stored in it.
     */
    override fun apply(scope: Any?, composerValue: Any?, flagsValue: Any?): Any? {
        val root = ModifierRoot.instance
        val empty = ComposerEmpty.marker
        val done = UnitValue.instance
        when (variant) {
            0 -> {
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                val labelsState = extraValue as MutableValue
                val secondFieldState = extraState as MutableValue
                // This skip test is shared by every body. The body is skipped only when bit 4 of
                // flags is set, bit 0 is clear and composer.skipping() is true. For example, flags
                // 16 masks to 16 and may skip; flags 17 masks to 17 and always composes; flags 0
                // masks to 0 and always composes.
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = firstState.getValue() as String
                    val fillWidth = d_2.a
                    val focused = androidx.compose.ui.focus.a_2.a(fillWidth, subject as FocusHandle)
                    // Remember pattern used throughout: on the first pass the slot holds the empty
                    // marker, so a StateSetter over firstState is built and stored. Later passes
                    // reuse that same instance, so the title field keeps one callback for its
                    // lifetime.
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateSetter(firstState, 10)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as ValueCallback
                    composer.end(false)
                    TextFields.outlined(
                        value, onValueChange, focused, false, false, null, FormSlots.titleLabel, FormSlots.titleHint,
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                        14155824, 12582912, 8257336
                    )
                    // The row modifier is built from the inside out: first the rounded clip, then
                    // the wrapper that receives onToggle, then the outer call with 4 and 10.
                    val clipped = Clipping.clip(fillWidth, RoundedShapes.rounded(12))
                    composer.startReplaceGroup(5004770)
                    var rememberedToggle = composer.rememberedValue()
                    if (rememberedToggle === empty) {
                        // Remembered once in the same way, so every tap on the row reaches the
                        // same StateToggle over secondState.
                        rememberedToggle = StateToggle(secondState, 2)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as Action
                    composer.end(false)
                    val padded = c_2.k(
                        androidx.compose.foundation.a_2.f(clipped, false, null, null, onToggle, 7), 4f, 10f
                    )
                    val centerVertically = Alignments.centerVertically
                    // Opens the category row node. The measure policy, locals, key hash and
                    // modifier are set in that order. The node stays open until composer.end(true)
                    // below, so the label, icon, spacer, category text and arrow all become its
                    // children.
                    val rowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    // inserting is true on the first composition at this spot, when a new node
                    // must be created. Otherwise the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdates.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The compound key hash is applied only when the node is new or the remembered
                    // value differs from the current hash, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, materialized, NodeOps.setModifier)
                    if (!(1.0f > 0.0)) {
                        Requirements.invalid("invalid weight; must be greater than zero")
                    }
                    // The weight 1 element with fill true lets this label take the row's leftover
                    // width, which pushes the icon, category text and arrow to the end.
                    Texts.text(
                        "Kategori", LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composer.consume(TypeScaleLocal.local) as TypeScale).label, composer, 6, 0, 65532
                    )
                    // thirdState must hold a CategoryOption. It is read twice in one pass, once
                    // for the icon and once for the label, and both reads see the same value.
                    val icon = (thirdState.getValue() as CategoryOption).icon
                    val paletteLocal = PaletteLocal.local
                    val muted = (composer.consume(paletteLocal) as Palette).muted
                    val iconSize = d_2.m(root, 18f)
                    IconViews.icon(icon, null, iconSize, muted, composer, 432, 0)
                    LayoutKit.spacer(composer, d_2.q(root, 6f))
                    Texts.text(
                        (thirdState.getValue() as CategoryOption).label, null,
                        (composer.consume(paletteLocal) as Palette).muted, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    IconViews.icon(
                        ArrowIcons.dropDown(), null, null, (composer.consume(paletteLocal) as Palette).muted,
                        composer, 48, 4
                    )
                    // Closes the row node opened above; the price field that follows is a sibling
                    // of the row, not a child.
                    composer.end(true)
                    val secondValue = secondFieldState.getValue() as String
                    composer.startReplaceGroup(5004770)
                    var rememberedSecond = composer.rememberedValue()
                    if (rememberedSecond === empty) {
                        rememberedSecond = StateSetter(secondFieldState, 11)
                        composer.updateRememberedValue(rememberedSecond)
                    }
                    val onSecondChange = rememberedSecond as ValueCallback
                    composer.end(false)
                    // Unlike the first field, this one gets only the fill modifier and no focus
                    // link.
                    TextFields.outlined(
                        secondValue, onSecondChange, fillWidth, false, false, null, FormSlots.priceLabel, null, null,
                        null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296,
                        12582912, 8257464
                    )
                    // Labels can only be picked while creating a new product.
                    if ((related as Product?) == null) {
                        // The set held in extraValue is the current label selection. The picker
                        // writes changes back through a setter remembered on the first pass.
                        val labels = labelsState.getValue() as Set<*>
                        composer.startReplaceGroup(5004770)
                        var rememberedLabels = composer.rememberedValue()
                        if (rememberedLabels === empty) {
                            rememberedLabels = StateSetter(labelsState, 12)
                            composer.updateRememberedValue(rememberedLabels)
                        }
                        val onLabelsChange = rememberedLabels as ValueCallback
                        composer.end(false)
                        LabelPickers.picker(
                            labels, onLabelsChange, session as ShopViewModel?, null, support as LabelStore?,
                            composer, 32816, 8
                        )
                    }
                }
                return done
            }
            1 -> {
                val viewModel = session as ShopViewModel?
                val groups = subject as LinkedHashMap<*, *>
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 16f
                    val paddings = Paddings(spacing, spacing, spacing, spacing)
                    val arrangement = Arrangements.spaced(8f)
                    val fillSize = d_2.c
                    composer.startReplaceGroup(-1224400529)
                    // `or` evaluates all six checks on every pass, so the composer sees the same
                    // sequence of comparisons each time. If any input changed, a new
                    // SaleListContent is built. For example, a new formatter alone makes invalid
                    // true, and the list content is rebuilt with that formatter.
                    val invalid = composer.changed(groups) or composer.changedInstance(related as Action) or
                        composer.changed(viewModel) or composer.changed(support as ZoneId) or
                        composer.changed(extraState as DateTimeFormatter) or
                        composer.changedInstance(extraValue as ValueHolder)
                    val onRefresh = related as Action
                    val zone = support as ZoneId
                    val formatter = extraState as DateTimeFormatter
                    val expanded = extraValue as ValueHolder
                    var content = composer.rememberedValue()
                    // The content is also built on the first pass, when the slot still holds the
                    // empty marker, even if no check reported a change.
                    if (invalid || content === empty) {
                        val listContent = SaleListContent(
                            firstState, secondState, thirdState, expanded, zone, formatter, groups, onRefresh,
                            viewModel
                        )
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    val listBody = content as ValueCallback
                    composer.end(false)
                    // The lazy column uses the full-size modifier, 16 padding on all four sides
                    // and 8 spacing between items. Its items come from the remembered list
                    // content.
                    LazyLists.column(fillSize, null, paddings, arrangement, null, null, false, null, listBody, composer, 24966, 490)
                }
                return done
            }
            2 -> {
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The base modifier scrolls vertically with a remembered scroll state and gets
                    // keyboard padding. The next call then receives the 16 margin.
                    val scrolled = LayoutKit.keyboardPadding(
                        Scrolling.vertical(d_2.c, Scrolling.rememberState(composer), true)
                    )
                    val margin = 16f
                    val padded = c_2.l(scrolled, margin, 0.0f, 2)
                    val gap = 8f
                    val arrangement = Arrangements.spaced(gap)
                    // May be null; it is passed as is to ExpenseFields, which receives four more
                    // state holders along with it.
                    val expense = subject as Expense?
                    val fifthState = extraState as MutableValue
                    val sixthState = extraValue as MutableValue
                    val seventhState = related as MutableValue
                    val eighthState = session as MutableValue
                    val errorState = support as MutableValue
                    // Opens the dialog's column node with 8 spacing between children. Everything
                    // up to composer.end(true) further down is placed inside it.
                    val columnPolicy = ColumnPolicies.column(arrangement, Alignments.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdates.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, materialized, NodeOps.setModifier)
                    // Each card's content lambda is remembered under its own constant key, so its
                    // identity stays the same across passes.
                    Cards.card(ComposableLambdas.remember(1792724468, StateContent(firstState, 9), composer), composer, 6)
                    Cards.card(
                        ComposableLambdas.remember(
                            1991703133,
                            ExpenseFields(secondState, thirdState, expense, fifthState, sixthState, seventhState, eighthState),
                            composer
                        ),
                        composer, 6
                    )
                    Cards.hint(
                        "\"Her ay\" a\u00e7\u0131ksa sonraki ay tek dokunu\u015fla tekrar eklenebilir.", null,
                        composer, 6, 2
                    )
                    // support must hold a nullable String. The replace group around the error text
                    // is opened whether or not the text is drawn, and the text uses the palette's
                    // error color.
                    val error = errorState.getValue() as String?
                    composer.startReplaceGroup(317407937)
                    if (error != null) {
                        val errorColor = (composer.consume(PaletteLocal.local) as Palette).error
                        Texts.text(
                            error, c_2.j(root, gap), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 48, 0, 131064
                        )
                    }
                    composer.end(false)
                    // The 16 spacer is the column's last child, and end(true) then closes the
                    // column node.
                    LayoutKit.spacer(composer, d_2.e(root, margin))
                    composer.end(true)
                }
                return done
            }
            3 -> {
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scrolled = Scrolling.vertical(d_2.c, Scrolling.rememberState(composer), true)
                    val margin = 16f
                    val padded = c_2.l(scrolled, margin, 0.0f, 2)
                    val arrangement = Arrangements.spaced(8f)
                    // subject must be a non-null SaleRow and related a List, because both are cast
                    // without a null check. shop and products may be null.
                    val row = subject as SaleRow
                    val accessories = related as List<*>
                    val viewModel = session as ShopViewModel?
                    val shop = support as Shop?
                    val products = extraValue as ProductsViewModel?
                    val errorState = extraState as MutableValue
                    val start = Alignments.start
                    val columnPolicy = ColumnPolicies.column(arrangement, start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdates.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdates.set(composer, materialized, setModifier)
                    // The header is a second column node nested in the outer one. It reuses the
                    // same constructor and setter operations, which were captured in locals for
                    // exactly this reuse.
                    val small = 4f
                    val headerPadding = c_2.k(root, small, small)
                    val headerPolicy = ColumnPolicies.column(Arrangements.top, start, composer, 0)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentLocals()
                    val headerModifier = ModifierMaterializer.materialize(composer, headerPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdates.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        ComposeHelpers.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, headerModifier, setModifier)
                    // Title drawn at 22 sp in bold.
                    val title = row.title()
                    val returnInfo = row.returnInfo
                    val titleSize = TextSizes.sp(22)
                    val bold = FontWeights.bold
                    Texts.text(
                        title, null, 0L, titleSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 131030
                    )
                    // This replace group wraps the optional row for sales marked abroad: a row
                    // node with the globe icon, a 4 spacer and a small muted label.
                    composer.startReplaceGroup(-9236523)
                    if (row.abroad) {
                        val rowPolicy = RowPolicies.row(Arrangements.start, Alignments.centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocals()
                        val rowModifier = ModifierMaterializer.materialize(composer, root)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                        NodeUpdates.set(composer, rowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        NodeUpdates.set(composer, rowModifier, setModifier)
                        val globe = GlobeIcon.vector()
                        val iconSize = d_2.m(root, margin)
                        val paletteLocal = PaletteLocal.local
                        IconViews.icon(globe, null, iconSize, (composer.consume(paletteLocal) as Palette).muted, composer, 432, 0)
                        LayoutKit.spacer(composer, d_2.q(root, small))
                        Texts.text(
                            "Yurtd\u0131\u015f\u0131", null, (composer.consume(paletteLocal) as Palette).muted, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(TypeScaleLocal.local) as TypeScale).small, composer, 6, 0, 65530
                        )
                        composer.end(true)
                    }
                    composer.end(false)
                    // Joins the formatted sale time, a separator and a payment part. When the row
                    // has any payments, a fixed text is used; otherwise the payment method's label
                    // is shown. For example, two split payments give the fixed text, and no
                    // payments give the method label.
                    val summary = ComposeHelpers.concat(
                        DateTexts.format(row.soldAt), " \u00b7 ",
                        if (!row.payments().isEmpty()) "Par\u00e7al\u0131" else row.paymentMethod().label
                    )
                    val paletteLocal = PaletteLocal.local
                    Texts.text(
                        summary, null, (composer.consume(paletteLocal) as Palette).muted, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    val seller = row.sellerName
                    composer.startReplaceGroup(-9217790)
                    // The seller line is drawn only when sellerName is non-null. Its group is
                    // still opened and closed either way.
                    if (seller != null) {
                        Texts.text(
                            "Satan: " + seller, null, (composer.consume(paletteLocal) as Palette).muted, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(TypeScaleLocal.local) as TypeScale).small, composer, 0, 0, 65530
                        )
                    }
                    composer.end(false)
                    val locale = MoneyFormat.locale
                    // The price is formatted with MoneyFormat and drawn at 34 sp in bold. The
                    // `locale` read just above is not used further.
                    val price = MoneyFormat.format(row.price)
                    val priceSize = TextSizes.sp(34)
                    // A returned sale shows its price struck through.
                    Texts.text(
                        price, c_2.n(root, 0.0f, small, 0.0f, 0.0f, 13), 0L, priceSize, bold, null, 0L,
                        if (returnInfo != null) TextDecorations.lineThrough else null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 130772
                    )
                    // Closes the header column; the price is its last child.
                    composer.end(true)
                    composer.startReplaceGroup(631791920)
                    // Each optional section below sits in its own replace group with its own key,
                    // opened and closed whether or not the section is drawn. This one shows the
                    // payment card only when payments exist.
                    if (!row.payments().isEmpty()) {
                        Sections.sectionTitle("\u00d6deme", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Cards.card(ComposableLambdas.remember(289064017, SaleCards(row, 0), composer), composer, 6)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(631799181)
                    if (row.extraDetails != null) {
                        Cards.card(ComposableLambdas.remember(-1035755142, SaleCards(row, 1), composer), composer, 6)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(631809893)
                    if (row.hasTradeIn()) {
                        Sections.sectionTitle("Takas", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Cards.card(
                            ComposableLambdas.remember(-1171782439, SaleListCards(row, accessories, 0), composer),
                            composer, 6
                        )
                    }
                    composer.end(false)
                    composer.startReplaceGroup(631840587)
                    // The accessory section appears only for a non-empty list. AccessoryRows also
                    // gets the products view model, which may be null, and firstState.
                    if (!accessories.isEmpty()) {
                        Sections.sectionTitle("Aksesuar", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Sections.sectionList(
                            null,
                            ComposableLambdas.remember(1899088320, AccessoryRows(accessories, products, firstState, 9), composer),
                            composer, 48
                        )
                    }
                    composer.end(false)
                    val customerShown = secondState
                    val hasContact: Boolean
                    // hasContact is true only when secondState holds false and the row has a
                    // customer name or phone. For example, secondState false with only a phone
                    // gives true; secondState true gives false whatever the contact data.
                    if (!(customerShown.getValue() as Boolean) && (row.customerName != null || row.customerPhone != null)) {
                        hasContact = true
                    } else {
                        hasContact = false
                    }
                    composer.startReplaceGroup(631864832)
                    // The customer section is drawn when hasContact is true, when the row has a
                    // customerId, or when secondState holds true. With no contact data, no id and
                    // secondState false, nothing is drawn.
                    if (hasContact || row.customerId != null || customerShown.getValue() as Boolean) {
                        Sections.sectionTitle("M\u00fc\u015fteri", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Cards.card(
                            ComposableLambdas.remember(-1443837033, CustomerCard(hasContact, row, thirdState, 0), composer),
                            composer, 6
                        )
                        // extraState holds a nullable message, drawn as a hint in the notice
                        // color. `shown` records whether that hint was drawn.
                        val message = errorState.getValue() as String?
                        composer.startReplaceGroup(631887808)
                        val shown: UnitValue?
                        if (message == null) {
                            shown = null
                        } else {
                            val noticeColor = PaletteColors.notice
                            Cards.hint(message, ColorValue(noticeColor), composer, 0, 0)
                            shown = done
                        }
                        composer.end(false)
                        // The fallback hint appears only when no message was drawn and contact
                        // data counts as present.
                        if (shown == null && hasContact) {
                            Cards.hint(
                                "M\u00fc\u015fteri isterse silebilirsiniz. 2 y\u0131l sonra kendili\u011finden silinir.",
                                null, composer, 6, 2
                            )
                        }
                    }
                    composer.end(false)
                    // The network status block is composed for every sale. It is given the sale
                    // id, its time and whether the sale was returned.
                    NetworkStatus.saleStatus(row.id, row.soldAt, returnInfo != null, viewModel, composer, 0)
                    // Returned sales show the return card. Otherwise, a non-null shop that shows
                    // profit gets the profit card, plus a hint when purchasePrice is null.
                    // Otherwise an empty group with its own key is opened and closed.
                    if (returnInfo != null) {
                        composer.startReplaceGroup(-1885889854)
                        Sections.sectionTitle("\u0130ade", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Cards.card(
                            ComposableLambdas.remember(-1579864330, SaleListCards(row, accessories, 1), composer),
                            composer, 6
                        )
                        composer.end(false)
                    } else if (shop != null && shop.showsProfit()) {
                        composer.startReplaceGroup(-1884657170)
                        Sections.sectionTitle("K\u00e2r", c_2.n(root, 0f, 0.0f, 0.0f, 0.0f, 14), composer, 54, 0)
                        Cards.card(ComposableLambdas.remember(-1210302995, SaleCards(row, 2), composer), composer, 6)
                        if (row.purchasePrice == null) {
                            Cards.hint(
                                "Al\u0131\u015f fiyat\u0131 girilmedi\u011fi i\u00e7in k\u00e2r hesaplanam\u0131yor.",
                                null, composer, 6, 2
                            )
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1883774011)
                        composer.end(false)
                    }
                    // A final 16 spacer, after which end(true) closes the outer column.
                    LayoutKit.spacer(composer, d_2.e(root, margin))
                    composer.end(true)
                }
                return done
            }
            4 -> {
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The 24 margin is passed to both inner calls, and the result is wrapped with
                    // bar padding and then keyboard padding.
                    val sheetMargin = 24f
                    val sheetModifier = LayoutKit.keyboardPadding(
                        LayoutKit.barsPadding(
                            c_2.n(c_2.l(root, sheetMargin, 0.0f, 2), 0.0f, 0.0f, 0.0f, sheetMargin, 7)
                        )
                    )
                    val arrangement = Arrangements.spaced(12f)
                    // session here is a view model again, unlike in the expense dialog. support
                    // must be a ValueCallback and extraValue an Action, since both casts are
                    // non-null.
                    val repository = subject as DataRepository?
                    val job = related as ServiceJob?
                    val viewModel = session as ShopViewModel?
                    val onDone = support as ValueCallback
                    val onDismiss = extraValue as Action
                    val savingState = extraState as MutableValue
                    val columnPolicy = ColumnPolicies.column(arrangement, Alignments.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, sheetModifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdates.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, materialized, NodeOps.setModifier)
                    val typeLocal = TypeScaleLocal.local
                    val titleStyle = (composer.consume(typeLocal) as TypeScale).title
                    Texts.text(
                        "Servisten D\u00f6nd\u00fc", null, 0L, 0L, FontWeights.bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196614, 0, 65502
                    )
                    // firstState holds the cost text. Its setter is remembered once and passed to
                    // the money input.
                    val costState = firstState
                    val cost = costState.getValue() as String
                    composer.startReplaceGroup(5004770)
                    var rememberedCost = composer.rememberedValue()
                    if (rememberedCost === empty) {
                        rememberedCost = ReturnStateSetter(costState, 4)
                        composer.updateRememberedValue(rememberedCost)
                    }
                    val onCostChange = rememberedCost as ValueCallback
                    composer.end(false)
                    MoneyInputs.field("Masraf", "iste\u011fe ba\u011fl\u0131", cost, onCostChange, null, composer, 3126)
                    // secondState holds the note text, edited through its own setter that is also
                    // remembered once.
                    val noteState = secondState
                    val note = noteState.getValue() as String
                    val fillWidth = d_2.a
                    composer.startReplaceGroup(5004770)
                    var rememberedNote = composer.rememberedValue()
                    if (rememberedNote === empty) {
                        rememberedNote = ReturnStateSetter(noteState, 5)
                        composer.updateRememberedValue(rememberedNote)
                    }
                    val onNoteChange = rememberedNote as ValueCallback
                    composer.end(false)
                    TextFields.outlined(
                        note, onNoteChange, fillWidth, false, false, null, ReturnSlots.noteLabel, null, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296,
                        12582912, 8257464
                    )
                    val noteStyle = (composer.consume(typeLocal) as TypeScale).note
                    val paletteLocal = PaletteLocal.local
                    Texts.text(
                        "Masraf cihaz\u0131n maliyetine eklenir; sat\u0131nca k\u00e2r buna g\u00f6re hesaplan\u0131r. Masraf\u0131 sadece sahip g\u00f6r\u00fcr.",
                        null, (composer.consume(paletteLocal) as Palette).muted, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, noteStyle, composer, 6, 0, 65530
                    )
                    // thirdState holds the nullable error shown in the error color. The same
                    // holder is captured by the save action, which can write to it.
                    val errorState = thirdState
                    val error = errorState.getValue() as String?
                    composer.startReplaceGroup(282843903)
                    if (error != null) {
                        Texts.text(
                            error, null, (composer.consume(paletteLocal) as Palette).error, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                    }
                    composer.end(false)
                    // The button stays disabled while a save is in progress.
                    val enabled = !(savingState.getValue() as Boolean)
                    val buttonModifier = d_2.e(fillWidth, 52f)
                    // Only these five inputs rebuild the save action. The four state holders it
                    // captures are not compared, so the existing action is kept unless one of the
                    // five changes or the slot is still empty.
                    composer.startReplaceGroup(-1224400529)
                    val invalid = composer.changed(repository) or composer.changed(job) or
                        composer.changed(viewModel) or composer.changedInstance(onDone) or
                        composer.changedInstance(onDismiss)
                    var rememberedSave = composer.rememberedValue()
                    if (invalid || rememberedSave === empty) {
                        rememberedSave = ServiceReturnAction(
                            repository, job, viewModel, onDone, onDismiss, savingState, costState, noteState, errorState
                        )
                        composer.updateRememberedValue(rememberedSave)
                    }
                    val onSave = rememberedSave as Action
                    composer.end(false)
                    // Full-width button 52 high. Its content lambda is built from savingState, so
                    // the content can follow the saving flag while the button is disabled.
                    Buttons.filled(
                        onSave, buttonModifier, enabled, null, null, null, null, null,
                        ComposableLambdas.remember(2084507478, StateContent(savingState, 22), composer),
                        composer, 805306416, 504
                    )
                    composer.end(true)
                }
                return done
            }
            else -> {
                val composer = composerValue as UiComposer
                val flags = (flagsValue as Number).toInt()
                // Inverted form of the shared skip test: the body runs and returns inside this
                // branch, and only the skip case falls through to skipToGroupEnd.
                if ((flags and 0x11) != 16 || !composer.skipping()) {
                    val sheetMargin = 24f
                    // The same 24 margins as the service sheet, but without bar or keyboard
                    // padding.
                    val sheetModifier = c_2.n(c_2.l(root, sheetMargin, 0.0f, 2), 0.0f, 0.0f, 0.0f, sheetMargin, 7)
                    val arrangement = Arrangements.spaced(6f)
                    val device = subject as Device
                    val repository = related as DataRepository?
                    val stock = support as StockViewModel?
                    val viewModel = session as ShopViewModel?
                    val reasonState = extraState as MutableValue
                    val detailState = extraValue as MutableValue
                    val columnPolicy = ColumnPolicies.column(arrangement, Alignments.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, sheetModifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdates.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, materialized, NodeOps.setModifier)
                    val typeLocal = TypeScaleLocal.local
                    val titleStyle = (composer.consume(typeLocal) as TypeScale).title
                    Texts.text(
                        "\u00dcr\u00fcn\u00fc stoktan \u00e7\u0131kar", null, 0L, 0L, FontWeights.bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502
                    )
                    // Muted explanatory text in the small style, placed under the bold title.
                    Texts.text(
                        "\u0130ade: cihaz\u0131 ald\u0131\u011f\u0131n\u0131z yere geri verdiniz. Sat\u0131\u015f kayd\u0131 olu\u015fmaz; cihaz stoktan ve Nova A\u011f\u0131'ndan kalkar, ge\u00e7mi\u015fine yaz\u0131l\u0131r. Gerekirse sto\u011fa geri alabilirsiniz.",
                        null, (composer.consume(PaletteLocal.local) as Palette).muted, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composer.consume(typeLocal) as TypeScale).small, composer,
                        6, 0, 65530
                    )
                    LayoutKit.spacer(composer, d_2.e(root, 8f))
                    // This group encloses the whole button loop, so the number of reason buttons
                    // can change without disturbing the slots that follow.
                    composer.startReplaceGroup(-679221451)
                    val iterator = ExitReason.all.iterator()
                    val cancelState = thirdState
                    // One button per exit reason.
                    while (iterator.hasNext()) {
                        val reason = iterator.next() as ExitReason
                        // Every iteration opens a group with the same key and remembers its own
                        // action. The `or` chain runs all seven checks each time, and the reason
                        // is compared by its ordinal. cancelState, reasonState and detailState are
                        // captured but not compared.
                        composer.startReplaceGroup(-1224400529)
                        val reasonChanged = composer.changedInt(reason.ordinal) or composer.changed(device) or
                            composer.changed(repository)
                        val pendingState = firstState
                        val stockChanged = reasonChanged or composer.changedInstance(pendingState) or composer.changed(stock)
                        val errorState = secondState
                        val invalid = stockChanged or composer.changedInstance(errorState) or composer.changed(viewModel)
                        var rememberedPick = composer.rememberedValue()
                        if (invalid || rememberedPick === empty) {
                            rememberedPick = ExitReasonAction(
                                reason, cancelState, reasonState, device, repository, stock, viewModel, detailState,
                                pendingState, errorState
                            )
                            composer.updateRememberedValue(rememberedPick)
                        }
                        val onPick = rememberedPick as Action
                        composer.end(false)
                        // Each reason gets a full-width outlined button. Its label lambda is
                        // remembered from LabelContent for that reason.
                        Buttons.outlined(
                            onPick, d_2.a, false, null, null, null,
                            ComposableLambdas.remember(-1081296, LabelContent(15, reason), composer),
                            composer, 805306416, 508
                        )
                    }
                    // Its result is treated like a remembered slot: the empty marker means the
                    // cancel callback over thirdState must be built and stored. The end(false)
                    // after it closes the group the cancel callback is remembered in.
                    var rememberedCancel = ComposeHelpers.endAndRemember(composer, false, 5004770)
                    if (rememberedCancel === empty) {
                        rememberedCancel = ExitActions(cancelState, 11)
                        composer.updateRememberedValue(rememberedCancel)
                    }
                    val onCancel = rememberedCancel as Action
                    composer.end(false)
                    Buttons.outlined(
                        onCancel, d_2.a, false, null, null, null, ExitSheetContent.cancelLabel, composer,
                        805306422, 508
                    )
                    // Closes the sheet column after the cancel button, which is always its last
                    // child.
                    composer.end(true)
                    return done
                }
                composer.skipToGroupEnd()
                return done
            }
        }
    }
}
