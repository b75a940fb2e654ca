/*
 * Draws many small shop-app screen pieces through one Function2 object. invoke takes a Composer
 * and a changed-flags number, and caseIndex picks which body runs; primary, secondary and extra
 * hold that body's inputs, and each body casts them to the types it needs. Every body first checks
 * whether it may skip, then emits layout nodes, text, icons, dividers and buttons through the
 * composer. Click callbacks are kept in the composer's remembered slots and rebuilt only when
 * their inputs report a change. Groups and nodes open and close in strict pairs, and cases 11 to
 * 14 hand off to private helpers that follow the same pattern.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.shop.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.state.Composer
import app.compose.state.ComposerEmpty
import androidx.compose.runtime.MutableState
import app.compose.state.NodeUpdates
import androidx.compose.runtime.State
import app.lazy.UnitValue
import app.shop.FormatUtils
import app.shop.ShopState
import actions.OptionAction
import callbacks.BoundCallback
import checks.Requirements
import common.CheckIcon
import common.ProductViews
import common.ShopIcon
import common.TextUnits
import components.Dividers
import components.InfoRows
import components.InviteCodeCard
import components.SaleRows
import components.SystemBarColors
import devices.DeviceContents
import dialogs.DialogContents
import dialogs.NavigationLambda
import fonts.FontWeights
import lambdas.ComposableLambdas
import lambdas.ContentLambda
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.LayoutHelpers
import layouts.RowPolicies
import material.Controls
import material.IconView
import material.Palette
import material.PaletteLocals
import androidx.compose.material3.SheetState
import material.TextStyleLocals
import material.TextStyles
import material.Texts
import material.TopBarDefaults
import material.TopBars
import media.MediaIndex
import media.MediaKind
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import network.NetworkContents
import nodes.NodeProperties
import options.OptionKind
import options.OptionLabel
import options.OptionsViewModel
import sales.DateRange
import sales.SaleContents
import service.ServiceContents
import service.SheetContents
import shapes.Shapes
import shared.ComposeCalls
import sheets.SheetButtons
import text.StringChecks
import widgets.OptionSources
import widgets.ProfileWidgets
import widgets.Scrolling
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.SaleEditor
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.service.ServiceJob
import pro.elde.app.features.settings.TeamMember

/** Composable content lambdas, selected by [caseIndex]. */
class ComposeScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Shortcut for the shop picker body (caseIndex 3): the view model goes to primary, onSelected
     * to secondary and the shop state to extra, which are the casts case 3 makes.
     */
    constructor(shopState: State<*>, viewModel: ShopViewModel, onSelected: Function0<*>) :
        this(viewModel, onSelected, shopState, 3)

    /**
     * Reads p1 as the Composer and p2 as the changed bitmask, then runs the body chosen by
     * caseIndex. Every branch returns the Unit value. Each branch casts primary, secondary and
     * extra in its own way, so an instance built with inputs that don't match its caseIndex throws
     * ClassCastException here, not when it is built. Any caseIndex outside 0 to 14 falls to the
     * device detail body at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Shared base modifier that several branches use as the start of their own modifiers.
        val modifier = EmptyModifier.INSTANCE
        // Only the default branch assigns this. It stays null unless the device holds a deposit
        // above zero.
        var deposit: Number? = null
        // rememberedValue returns this sentinel for a slot that holds nothing yet. Each
        // remembered-callback block compares against it by identity, so the callback is built on
        // first composition even when no input reports a change.
        val empty = ComposerEmpty.Empty
        val unit = UnitValue.INSTANCE
        return when (caseIndex) {
            0 -> {
                // Skip rule shared by every branch: the body is skipped only when the low two bits
                // of changed equal 0b0010 and the composer reports skipping. For example, changed
                // = 2 gives 2 and 3 = 2, so a skipping composer jumps to the group end. changed =
                // 3 gives 3, so the body always runs.
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Recent product list, click handler and media state come from primary,
                    // secondary and extra, in that order.
                    val recentProducts = primary as List<*>
                    val onProductClick = secondary as Function1<*, *>
                    val mediaState = extra as State<*>
                    // Each product gets a row, and then a divider unless it is the last one. An
                    // empty list emits nothing.
                    recentProducts.forEachIndexed { idx, item ->
                        val product = item as Product
                        // This group wraps only the remembered click callback, so each item keeps
                        // its own remembered slot as the loop repeats.
                        composer.startReplaceableGroup(-1633490746)
                        // Uses or, not ||, so both checks run on every pass whatever the first one
                        // returns. Either one reporting a change forces a new callback.
                        val invalid = composer.changed(onProductClick) or composer.changedInstance(product)
                        var onClick = composer.rememberedValue()
                        // Builds the callback when an input changed or the slot is still empty.
                        // Otherwise the stored instance is reused, so the row gets the same
                        // callback object across recompositions.
                        if (invalid || onClick === empty) {
                            onClick = BoundCallback(5, onProductClick, product)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup(false)
                        val rowModifier = EmptyModifier.INSTANCE
                        // The row image is looked up by product id in the media index currently
                        // held by mediaState.
                        ProductViews.productRow(
                            product,
                            androidx.compose.foundation.a_2.f(rowModifier, false, null, null, clickAction, 7),
                            (mediaState.value as MediaIndex).lookup(MediaKind.PRODUCT, product.id),
                            composer,
                            8
                        )
                        // The conditional divider has its own group, so the composer sees the same
                        // group whether or not the divider is drawn.
                        composer.startReplaceableGroup(-655987186)
                        // Dividers go only between rows. With three products, idx 0 and 1 each get
                        // one, and idx 2, the last index, gets none.
                        if (idx < recentProducts.lastIndex) {
                            Controls.divider(
                                androidx.compose.foundation.layout.c_2.n(rowModifier, 64f, 0.0f, 0.0f, 0.0f, 14),
                                0.0f,
                                (composer.consume(PaletteLocals.Local) as Palette).divider,
                                composer,
                                6,
                                2
                            )
                        }
                        composer.endReplaceableGroup(false)
                    }
                }
                unit
            }
            1 -> {
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The options come as an ArrayList, the selection handler as secondary and the
                    // selected option as extra. Every element is cast to LabelVariant.
                    val options = primary as ArrayList<*>
                    val onSelect = secondary as Function1<*, *>
                    val selected = extra as LabelVariant
                    options.forEachIndexed { idx, item ->
                        val option = item as LabelVariant
                        val fillWidth = androidx.compose.foundation.layout.d_2.a
                        composer.startReplaceableGroup(-1633490746)
                        // The callback depends on the handler and on the option's ordinal. It is
                        // rebuilt when the handler instance changes or when a different option now
                        // sits at this position.
                        val invalid = composer.changed(onSelect) or composer.changedInt(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = BoundCallback(6, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, null, clickAction, 7),
                            16f,
                            10f
                        )
                        // The row centers its children vertically and lays them out from the start
                        // edge.
                        val verticalAlignment = Alignments.CenterVertically
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
                        // The current compound key hash and locals are captured before the node
                        // opens, and the materialized modifier is also taken here.
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val factory = NodeProperties.Constructor
                        // Opens the row's layout node: while inserting, a new node is created from
                        // the factory; otherwise the existing node is reused. Its measure policy,
                        // locals, key hash and modifier are then applied in that order.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(composer, rowPolicy, NodeProperties.SetMeasurePolicy)
                        NodeUpdates.set(composer, localMap, NodeProperties.SetLocals)
                        val setKeyHash = NodeProperties.SetKeyHash
                        // The key hash is written only on insert or when the stored value differs
                        // from the current compound key hash. This avoids a redundant update on
                        // every recomposition.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        NodeUpdates.set(composer, materialized, NodeProperties.SetModifier)
                        // Row content, in order: the option's icon at size 30, a 12f spacer, the
                        // title, and a check icon when this option is selected.
                        ProductViews.optionIcon(option, 30, composer, 48, 0)
                        val rowBase = EmptyModifier.INSTANCE
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.q(rowBase, 12f))
                        val title = option.title
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill makes the title take the width left over by the
                        // icon, the spacer and the optional check mark.
                        Texts.text(
                            title, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131068
                        )
                        composer.startReplaceableGroup(-232056188)
                        // The selection is tested with ==, so the check icon shows on the option
                        // equal to extra. When no option matches, no icon shows.
                        if (option == selected) {
                            IconView.icon(
                                CheckIcon.get(), null, null,
                                (composer.consume(PaletteLocals.Local) as Palette).accent, composer, 48, 4
                            )
                        }
                        composer.endReplaceableGroup(false)
                        // Closes the row node opened by startReusableNode above. The calls that
                        // pass false close plain groups instead.
                        composer.endReplaceableGroup(true)
                        composer.startReplaceableGroup(-757254568)
                        // Same rule as the product list: a divider between options and none after
                        // the last, with a 58f value in place of 64f.
                        if (idx < options.lastIndex) {
                            Controls.divider(
                                androidx.compose.foundation.layout.c_2.n(rowBase, 58f, 0.0f, 0.0f, 0.0f, 14),
                                0.0f,
                                (composer.consume(PaletteLocals.Local) as Palette).divider,
                                composer,
                                6,
                                2
                            )
                        }
                        composer.endReplaceableGroup(false)
                    }
                }
                unit
            }
            2 -> {
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Profile header: a row holding an avatar, a 14f spacer and a column with the
                    // name, an optional subtitle and the current shop line.
                    val padded = androidx.compose.foundation.layout.c_2.j(modifier, 18f)
                    val verticalAlignment = Alignments.CenterVertically
                    // primary holds the editable name, secondary an optional subtitle and extra
                    // the shop state.
                    val nameState = primary as MutableState<*>
                    val subtitle = secondary as String?
                    val shopState = extra as State<*>
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeProperties.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeProperties.SetMeasurePolicy
                    NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeProperties.SetLocals
                    NodeUpdates.set(composer, rowLocalMap, setLocals)
                    val setKeyHash = NodeProperties.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeCalls.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeProperties.SetModifier
                    NodeUpdates.set(composer, rowMaterialized, setModifier)
                    // The avatar is built from the current name text at size 60.
                    ProfileWidgets.avatar(nameState.value as String, 60, composer, 48)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.q(modifier, 14f))
                    // A nested column node opens inside the row. It reuses the same factory and
                    // property setters as the row, and it must close before the row does.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdates.set(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeCalls.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, columnMaterialized, setModifier)
                    val value = nameState.value as String
                    // A blank name shows a prompt in a muted color
                    val title = if (StringChecks.isBlank(value)) "Adınızı ekleyin" else value
                    val fontSize = TextUnits.sp(20)
                    val weight = FontWeights.Bold
                    val titleColor: Long
                    // Blankness is checked again here to pick the color. Each branch opens a group
                    // with its own key, and the single end call below closes whichever one was
                    // opened, so the two color paths stay distinct groups.
                    if (StringChecks.isBlank(nameState.value as String)) {
                        composer.startReplaceableGroup(-905839087)
                        titleColor = (composer.consume(PaletteLocals.Local) as Palette).secondaryText
                    } else {
                        composer.startReplaceableGroup(-905837558)
                        titleColor = (composer.consume(PaletteLocals.Local) as Palette).primaryText
                    }
                    composer.endReplaceableGroup(false)
                    // The name is drawn at 20 sp bold in the color chosen above.
                    Texts.text(
                        title, null, titleColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131026
                    )
                    composer.startReplaceableGroup(-905835979)
                    // The subtitle line appears only when secondary is not null. An empty but
                    // non-null string still takes this path.
                    if (subtitle != null) {
                        Texts.text(
                            subtitle, null, (composer.consume(PaletteLocals.Local) as Palette).secondaryText, 0L,
                            null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826
                        )
                    }
                    composer.endReplaceableGroup(false)
                    // The shop line joins the current shop's name and its type label with a middle
                    // dot. With no current shop, nothing is shown.
                    val currentShop = (shopState.value as ShopState).currentShop
                    composer.startReplaceableGroup(-905830951)
                    if (currentShop != null) {
                        Texts.text(
                            "${currentShop.name} · ${currentShop.type.label}", null,
                            (composer.consume(PaletteLocals.Local) as Palette).accent, 0L, FontWeights.SemiBold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
                        )
                    }
                    // Closes, in order, the shop-line group, the column node and the row node. All
                    // three must stay open until here.
                    ComposeCalls.closeGroups(composer, false, true, true)
                }
                unit
            }
            3 -> {
                val shopState = extra as State<*>
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The shop list is read from the state's current value, and each shop gets a
                    // clickable row.
                    val shops = (shopState.value as ShopState).shops
                    val vm = primary as ShopViewModel
                    val onSelected = secondary as Function0<*>
                    shops.forEachIndexed { idx, item ->
                        val shop = item as Shop
                        val fillWidth = androidx.compose.foundation.layout.d_2.a
                        composer.startReplaceableGroup(-1746271574)
                        // The row callback captures the view model, the shop and onSelected. A
                        // change in any of the three replaces it.
                        val invalid = composer.changedInstance(vm) or composer.changed(shop) or
                            composer.changed(onSelected)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActionInvoker(vm, shop, onSelected, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, null, clickAction, 7),
                            18f,
                            14f
                        )
                        val verticalAlignment = Alignments.CenterVertically
                        // Each shop row is a horizontal node whose children are centered
                        // vertically, with the same node-opening steps as the other rows.
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.Start, verticalAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val factory = NodeProperties.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeProperties.SetMeasurePolicy
                        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = NodeProperties.SetLocals
                        NodeUpdates.set(composer, rowLocalMap, setLocals)
                        val setKeyHash = NodeProperties.SetKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            ComposeCalls.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = NodeProperties.SetModifier
                        NodeUpdates.set(composer, rowMaterialized, setModifier)
                        // Row layout: the shop icon in the accent color, a 12f spacer, a weighted
                        // column with the name and type caption, and a check icon when this shop
                        // is current.
                        val storeIcon = ShopIcon.get()
                        val paletteLocal = PaletteLocals.Local
                        IconView.icon(
                            storeIcon, null, null, (composer.consume(paletteLocal) as Palette).accent, composer, 48, 4
                        )
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.q(modifier, 12f))
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill, so the text column takes the width left after the
                        // icon, the spacer and the check mark.
                        val element = LayoutWeightElement(1.0f, true)
                        val columnPolicy =
                            ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocalMap = composer.currentLocalMap()
                        val columnMaterialized = ModifierMaterializer.materialize(composer, element)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                        NodeUpdates.set(composer, columnLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            ComposeCalls.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        NodeUpdates.set(composer, columnMaterialized, setModifier)
                        // The shop name is drawn semi-bold, and the type label below it uses the
                        // caption style in the secondary text color.
                        Texts.text(
                            shop.name, null, 0L, 0L, FontWeights.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 196608, 0, 131038
                        )
                        val typeLabel = shop.type.label
                        val captionStyle = (composer.consume(TextStyleLocals.Local) as TextStyles).caption
                        Texts.text(
                            typeLabel, null, (composer.consume(paletteLocal) as Palette).secondaryText, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530
                        )
                        // Closes the text column node. The row stays open for the check icon.
                        composer.endReplaceableGroup(true)
                        composer.startReplaceableGroup(734997179)
                        val shopId = shop.id
                        val current = (shopState.value as ShopState).currentShop
                        // The check mark compares ids. When no shop is current, current?.id is
                        // null, so the comparison is made against null.
                        if (shopId == current?.id) {
                            IconView.icon(
                                CheckIcon.get(), "Seçili", null, (composer.consume(paletteLocal) as Palette).accent,
                                composer, 48, 4
                            )
                        }
                        composer.endReplaceableGroup(false)
                        composer.endReplaceableGroup(true)
                        composer.startReplaceableGroup(778419568)
                        // lastIndex is read from the state again, not from the shops list captured
                        // above, so the divider rule follows the list the state holds at this
                        // point.
                        if (idx < (shopState.value as ShopState).shops.lastIndex) {
                            ProfileWidgets.listDivider(0, composer)
                        }
                        composer.endReplaceableGroup(false)
                    }
                }
                unit
            }
            4 -> {
                // Confirm button. onDone comes from primary and the view model from secondary,
                // which is the reverse of the order case 3 uses.
                val vm = secondary as ShopViewModel
                val onDone = primary as Function0<*>
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1746271574)
                    // The callback is rebuilt when onDone or the view model changes. It also
                    // captures the dialog state from extra.
                    val invalid = composer.changed(onDone) or composer.changedInstance(vm)
                    val dialogState = extra as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ActionInvoker(onDone, vm, dialogState, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceableGroup(false)
                    // The button draws the shared confirm content from DialogContents and is
                    // enabled with its default look.
                    Controls.button(
                        clickAction, null, false, null, null, null, DialogContents.confirmButton, composer,
                        805306368, 510
                    )
                }
                unit
            }
            5 -> {
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-screen layout: system bar colors are updated first. Then a column fills
                    // the screen with the surface color and system bar padding, and holds a top
                    // bar and a scrollable body.
                    SystemBarColors.update(0, 1, composer, false)
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    val paletteLocal = PaletteLocals.Local
                    val screenModifier = LayoutHelpers.systemBarsPadding(
                        androidx.compose.foundation.a_2.b(
                            fillSize,
                            (composer.consume(paletteLocal) as Palette).surface,
                            Shapes.Rectangle
                        )
                    )
                    // primary is the title text, secondary the back action and extra the content
                    // lambda drawn in the body.
                    val title = primary as String
                    val onBack = secondary as Function0<*>
                    val content = extra as ContentLambda
                    val top = Arrangements.Top
                    val start = Alignments.Start
                    val screenPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                    val screenKeyHash = composer.compoundKeyHash
                    val screenLocalMap = composer.currentLocalMap()
                    val screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val factory = NodeProperties.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeProperties.SetMeasurePolicy
                    NodeUpdates.set(composer, screenPolicy, setMeasurePolicy)
                    val setLocals = NodeProperties.SetLocals
                    NodeUpdates.set(composer, screenLocalMap, setLocals)
                    val setKeyHash = NodeProperties.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
                        ComposeCalls.applyKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
                    }
                    val setModifier = NodeProperties.SetModifier
                    NodeUpdates.set(composer, screenMaterialized, setModifier)
                    // The title and the navigation icon are wrapped as remembered composable
                    // lambdas under fixed keys, so the top bar gets stable content objects across
                    // recompositions.
                    val titleContent = ComposableLambdas.remember(-1798853575, TextLambda(title, 12), composer)
                    val navigationIcon = ComposableLambdas.remember(637705659, NavigationLambda(5, onBack), composer)
                    // The top bar's colors come from the palette's surface color, so it blends
                    // with the screen background.
                    TopBars.topBar(
                        titleContent, null, navigationIcon, null, 0.0f, null,
                        TopBarDefaults.colors((composer.consume(paletteLocal) as Palette).surface, composer),
                        composer, 390, 186
                    )
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // Scrollable body below the top bar
                    val bodyModifier = LayoutHelpers.navigationBarsPadding(
                        androidx.compose.foundation.layout.c_2.l(
                            Scrolling.scrollable(
                                LayoutWeightElement(1.0f, true),
                                Scrolling.rememberScroll(composer),
                                true
                            ),
                            16f,
                            0.0f,
                            2
                        )
                    )
                    // The body column opens as a second node inside the screen column, with its
                    // own policy, key hash, locals and modifier.
                    val bodyPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
                    val bodyKeyHash = composer.compoundKeyHash
                    val bodyLocalMap = composer.currentLocalMap()
                    val bodyMaterialized = ModifierMaterializer.materialize(composer, bodyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, bodyPolicy, setMeasurePolicy)
                    NodeUpdates.set(composer, bodyLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                        ComposeCalls.applyKeyHash(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, bodyMaterialized, setModifier)
                    // The caller's content is drawn inside the body column, so it scrolls with the
                    // remembered scroll state and keeps the navigation bar padding.
                    content.invoke(composer, 0)
                    // Two node closes: first the body column, then the screen column, matching the
                    // two startReusableNode calls.
                    composer.endReplaceableGroup(true)
                    composer.endReplaceableGroup(true)
                }
                unit
            }
            6 -> {
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A column with one full-width button for each option kind that OptionSources
                    // offers for this context. An empty result leaves the column empty.
                    val ctx = primary as Context
                    val optionsViewModel = secondary as OptionsViewModel
                    val dialogState = extra as MutableState<*>
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeProperties.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, NodeProperties.SetMeasurePolicy)
                    NodeUpdates.set(composer, localMap, NodeProperties.SetLocals)
                    val setKeyHash = NodeProperties.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, materialized, NodeProperties.SetModifier)
                    // A group around the whole loop, so the varying number of buttons stays inside
                    // one slot range.
                    composer.startReplaceableGroup(209091800)
                    for (item in OptionSources.available(ctx) as ArrayList<*>) {
                        val kind = item as OptionKind
                        composer.startReplaceableGroup(-1224400529)
                        // The callback is rebuilt when the context, the options view model or the
                        // kind's ordinal changes. It also captures the dialog state from extra.
                        val invalid = composer.changedInstance(ctx) or composer.changedInstance(optionsViewModel) or
                            composer.changedInt(kind.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // The new action is stored before it is assigned to onClick, so the
                            // remembered slot and the local hold the same instance.
                            val action = OptionAction(ctx, optionsViewModel, kind, dialogState, 2)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup(false)
                        // Each button's label content is remembered under a fixed key and built
                        // from the option kind.
                        Controls.button(
                            clickAction, androidx.compose.foundation.layout.d_2.a, false, null, null, null,
                            ComposableLambdas.remember(529223404, OptionLabel(kind, 0), composer), composer,
                            805306416, 508
                        )
                    }
                    // Closes the loop group and then the column node.
                    composer.endReplaceableGroup(false)
                    composer.endReplaceableGroup(true)
                }
                unit
            }
            7 -> {
                // Sheet close button. The callback captures the sheet state and the two mutable
                // states, and it is rebuilt only when the sheet state changes.
                val sheetState = primary as SheetState
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1746271574)
                    val invalid = composer.changed(sheetState)
                    val firstState = secondary as MutableState<*>
                    val secondState = extra as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ActionInvoker(sheetState, firstState, secondState, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceableGroup(false)
                    // The button draws the shared close content from SheetButtons.
                    Controls.button(
                        clickAction, null, false, null, null, null, SheetButtons.closeButton, composer,
                        805306368, 510
                    )
                }
                unit
            }
            8 -> {
                // The view model is read before the skip check, and the sale row in primary
                // decides below whether anything is drawn.
                val vm = secondary as ShopViewModel
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((primary as SaleRow).closedAt == null) {
                    composer.startReplaceableGroup(-1633490746)
                    // The callback depends only on the view model and captures the dialog state
                    // from extra.
                    val invalid = composer.changedInstance(vm)
                    val dialogState = extra as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ViewModelAction(vm, dialogState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceableGroup(false)
                    // An outlined button with navigation bar padding and the shared save content
                    // from SaleContents.
                    Controls.outlinedButton(
                        clickAction,
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.c_2.j(
                                LayoutHelpers.navigationBarsPadding(androidx.compose.foundation.layout.d_2.a),
                                16f
                            ),
                            52f
                        ),
                        false, null, null, null, null, SaleContents.saveButton, composer, 805306368, 508
                    )
                }
                unit
            }
            9 -> {
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rows = primary as List<*>
                    // The editor may be null. extra holds the dialog state that each row's
                    // callback captures.
                    val editor = secondary as SaleEditor?
                    val dialogState = extra as MutableState<*>
                    rows.forEachIndexed { idx, item ->
                        val row = item as ProductSaleRow
                        // A row is editable only when it is not returned and an editor exists. A
                        // null editor makes every row read-only.
                        val editable = !row.isReturned() && editor != null
                        composer.startReplaceableGroup(-1633490746)
                        // The callback is keyed on the row instance alone, with the dialog state
                        // captured next to it.
                        val invalid = composer.changedInstance(row)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = BoundCallback(23, row, dialogState)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceableGroup(false)
                        // Each sale row is drawn with its editable flag and its remembered
                        // callback.
                        SaleRows.item(row, editable, clickAction, composer, 8)
                        composer.startReplaceableGroup(-337218659)
                        // A divider sits between rows but not after the last, using 56f as its
                        // first value.
                        if (idx < rows.lastIndex) {
                            Controls.divider(
                                androidx.compose.foundation.layout.c_2.n(
                                    EmptyModifier.INSTANCE, 56f, 0.0f, 0.0f, 0.0f, 14
                                ),
                                0.0f,
                                (composer.consume(PaletteLocals.Local) as Palette).divider,
                                composer,
                                6,
                                2
                            )
                        }
                        composer.endReplaceableGroup(false)
                    }
                }
                unit
            }
            10 -> {
                // Prompt text for picking a date range. Its wording depends on which of the two
                // dates is set.
                val range = extra as DateRange?
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val startDate = primary as LocalDate?
                    val label: String
                    // No start date yet: a fixed prompt asking for the start day.
                    if (startDate == null) {
                        label = "Başlangıç gününü seçin"
                    } else if ((secondary as LocalDate?) == null) {
                        label = "${DateRange.formatDate(startDate)} – bitiş gününü seçin"
                    } else {
                        // Both dates chosen: the range label and an inclusive day count. For
                        // example, a start and end two days apart give 2 + 1 = 3. This path needs
                        // extra to be non-null, since !! throws otherwise.
                        label = "${range!!.label()} · ${ChronoUnit.DAYS.between(range.start, range.end).toInt() + 1} gün"
                    }
                    val spacing = 12f
                    // The label uses the label text style from TextStyleLocals, and 12f is reused
                    // for two of the modifier values.
                    Texts.text(
                        label,
                        androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, 24f, 0.0f, spacing, spacing, 2),
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                        (composer.consume(TextStyleLocals.Local) as TextStyles).label,
                        composer, 48, 3072, 57340
                    )
                }
                unit
            }
            // Cases 11 to 14 delegate to private helpers with the same composer and flags. Each
            // helper makes its own skip check.
            11 -> renderServiceJob(p1, p2)
            12 -> renderActionButton(p1, p2)
            13 -> renderShopSection(p1, p2)
            14 -> renderOldCodeWarning(p1, p2)
            else -> {
                // Device detail body: customer, phone, deposit with remainder, departure time,
                // then a detail button. Every row is optional except the button.
                val vm = secondary as ShopViewModel
                val dev = primary as Device
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val customer = dev.customerName
                    composer.startReplaceableGroup(736185540)
                    // Each optional row is drawn with a thin divider below it. Each sits in its
                    // own group, so rows that are present and rows that are absent keep stable
                    // slots.
                    if (customer != null) {
                        InfoRows.row("Müşteri", customer, composer, 6)
                        Dividers.thin(0, composer)
                    }
                    composer.endReplaceableGroup(false)
                    val phone = dev.phone
                    composer.startReplaceableGroup(736188196)
                    if (phone != null) {
                        InfoRows.row("Telefon", phone, composer, 6)
                        Dividers.thin(0, composer)
                    }
                    composer.endReplaceableGroup(false)
                    val depositValue = dev.deposit
                    // A deposit counts only when it is present and above zero, so a zero or
                    // missing deposit hides both the deposit row and the remaining row.
                    if (depositValue != null && depositValue.toDouble() > 0.0) {
                        deposit = depositValue
                    }
                    composer.startReplaceableGroup(736191710)
                    if (deposit != null) {
                        val paid = deposit.toDouble()
                        // The deposit row shows the amount as money formatted by FormatUtils.
                        InfoRows.row("Kapora", FormatUtils.formatMoney(paid), composer, 6)
                        Dividers.thin(0, composer)
                        val price = dev.price
                        composer.startReplaceableGroup(736195714)
                        // The remaining amount is price minus deposit, floored at zero. A price of
                        // 500 with a deposit of 200 shows 300, and a deposit of 600 shows 0. A
                        // missing price means no remaining row.
                        if (price != null) {
                            InfoRows.row(
                                "Kalan",
                                FormatUtils.formatMoney(Math.max(price.toDouble() - paid, 0.0)),
                                composer,
                                6
                            )
                            Dividers.thin(0, composer)
                        }
                        composer.endReplaceableGroup(false)
                    }
                    composer.endReplaceableGroup(false)
                    val departed = dev.departedAt
                    composer.startReplaceableGroup(736200090)
                    if (departed != null) {
                        val instant = departed.instant
                        // The departure date is taken in the system default zone before it is
                        // compared with today and yesterday.
                        val departureLocalDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()
                        // today comes from the system clock in the default zone. The today and
                        // yesterday words appear only on exact matches; any other date, past or
                        // future, uses the day and month-name pattern.
                        val today = LocalDate.now()
                        val zone = when {
                            departureLocalDate == today -> "Bugün"
                            departureLocalDate == today.minusDays(1L) -> "Dün"
                            else -> departureLocalDate.format(
                                DateTimeFormatter.ofPattern(
                                    "d MMMM",
                                    FormatUtils.locale
                                )
                            )
                        }
                        // The time is formatted as HH:mm in FormatUtils.locale. A departure
                        // yesterday at 14:05 shows the yesterday word followed by 14:05.
                        val timeStr = instant.atZone(ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("HH:mm", FormatUtils.locale))

                        InfoRows.row("Ayrıldı", "$zone $timeStr", composer, 6)
                        Dividers.thin(0, composer)
                    }
                    composer.endReplaceableGroup(false)
                    composer.startReplaceableGroup(-1633490746)
                    // The detail button callback captures the view model and the dialog state from
                    // extra. It is rebuilt when the view model changes.
                    val invalid = composer.changedInstance(vm)
                    val dialogState = extra as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ViewModelAction(vm, dialogState, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceableGroup(false)
                    Controls.button(
                        clickAction, androidx.compose.foundation.layout.c_2.l(modifier, 6f, 0.0f, 2), false, null,
                        null, null, DeviceContents.detailButton, composer, 805306416, 508
                    )
                }
                unit
            }
        }
    }

    /**
     * Text button for a service job. Nothing is drawn when primary is null. The callback captures
     * the context, the job and the mutable state in extra, and it is rebuilt when any of the three
     * changes. Returns Unit on every path.
     */
    private fun renderServiceJob(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val onPrint = extra as MutableState<*>
        val context = secondary as Context
        val plain = primary as ServiceJob?
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (plain != null) {
            composer.startReplaceableGroup(-1746271574)
            val invalid = composer.changedInstance(context) or composer.changedInstance(plain) or
                composer.changed(onPrint)
            var onTapVal = composer.rememberedValue()
            if (invalid || onTapVal === ComposerEmpty.Empty) {
                onTapVal = ActionInvoker(context, plain, onPrint, 26)
                composer.updateRememberedValue(onTapVal)
            }
            val clickAction = onTapVal as () -> Unit
            composer.endReplaceableGroup(false)
            Controls.textButton(clickAction, null, false, null, ServiceContents.jobButton, composer, 196608, 30)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Sheet action button. The callback captures the sheet state, the action function and the
     * dialog state, and it is rebuilt when the sheet state or the action function changes. Returns
     * Unit on every path.
     */
    private fun renderActionButton(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val onAction = secondary as Function1<*, *>
        val sheetState = primary as SheetState
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1746271574)
            val invalid = composer.changed(sheetState) or composer.changed(onAction)
            val dialogState = extra as MutableState<*>
            var onTapVal = composer.rememberedValue()
            if (invalid || onTapVal === ComposerEmpty.Empty) {
                onTapVal = ActionInvoker(sheetState, onAction, dialogState, 28)
                composer.updateRememberedValue(onTapVal)
            }
            val clickAction = onTapVal as () -> Unit
            composer.endReplaceableGroup(false)
            Controls.button(
                clickAction, null, false, null, null, null, SheetContents.actionButton, composer, 805306368, 510
            )
        }
        return UnitValue.INSTANCE
    }

    /**
     * Join button drawn only when the shop in primary reports networkEnabled; otherwise nothing is
     * drawn. The callback captures the view model and the dialog state, and it depends only on the
     * view model.
     */
    private fun renderShopSection(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val vm = secondary as ShopViewModel
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if ((primary as Shop).networkEnabled()) {
            composer.startReplaceableGroup(-1633490746)
            val invalid = composer.changedInstance(vm)
            val dialogState = extra as MutableState<*>
            var onTapVal = composer.rememberedValue()
            if (invalid || onTapVal === ComposerEmpty.Empty) {
                onTapVal = ViewModelAction(vm, dialogState, 4)
                composer.updateRememberedValue(onTapVal)
            }
            val clickAction = onTapVal as () -> Unit
            composer.endReplaceableGroup(false)
            Controls.textButton(clickAction, null, false, null, NetworkContents.joinButton, composer, 196608, 30)
        }
        return UnitValue.INSTANCE
    }

    /**
     * A column showing the invite card for the new code, an 8f gap, and a caption in the secondary
     * text color that names the old member. primary is the code, secondary the old team member and
     * extra the new shop.
     */
    private fun renderOldCodeWarning(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if ((((p2 as Number).toInt()) and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val code = primary as String
            val oldMember = secondary as TeamMember
            val newShop = extra as Shop
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val modifier = EmptyModifier.INSTANCE
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeProperties.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, columnPolicy, NodeProperties.SetMeasurePolicy)
            NodeUpdates.set(composer, localMap, NodeProperties.SetLocals)
            val setKeyHash = NodeProperties.SetKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(composer, materialized, NodeProperties.SetModifier)
            // The card gets the code, the old member's name and the new shop's name, in that
            // order.
            InviteCodeCard.show(code, oldMember.name(), newShop.name, composer, 0)
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.e(modifier, 8f))
            val txt = "Eski kod artık geçersiz ve ${oldMember.name()} çıkış yaptı. Yeni kodla tekrar girebilir."
            val captionStyle = (composer.consume(TextStyleLocals.Local) as TextStyles).caption
            Texts.text(
                txt, null, (composer.consume(PaletteLocals.Local) as Palette).secondaryText, 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530
            )
            // Closes the column node opened above. It must follow the caption, because the caption
            // belongs inside the column.
            composer.endReplaceableGroup(true)
        }
        return UnitValue.INSTANCE
    }
}
