/*
 * Supplies the composable bodies for the network, form and notification screens from one Function3
 * class. The integer kind fixed at construction picks which body invoke runs, and six untyped
 * fields carry the values that body captured. The same field holds different things for different
 * kinds, so check the constructor call for a kind before relying on a field. Every call casts the
 * fields back to their real types, so a wrong value fails with ClassCastException during
 * composition rather than at construction. Each body either skips its group when the changed flags
 * and composer allow, or emits layout nodes, reads theme values from composition locals and
 * remembers click and change callbacks keyed on selected captured values. Four bodies live in
 * private methods and the rest are written inline in invoke.
 */
package app.network.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import arrange.Arrangements
import arrange.BoxLayout
import arrange.BoxScope
import arrange.ColumnLayout
import androidx.compose.foundation.layout.ColumnScope
import arrange.LayoutExtras
import arrange.PaddingValues
import arrange.RowLayout
import checks.Preconditions
import composables.ComposableLambda
import composables.ComposableLambdas
import feedback.Notifier
import filters.FilterToggle
import fonts.FontWeight
import graphics.Color
import graphics.Colors
import graphics.SolidFill
import helpers.ComposeHelpers
import input.NoTransformation
import inputs.TextSetter
import keyboard.KeyboardOptions
import lists.LazyColumns
import lists.ResultView
import material.Chips
import material.ColorLocals
import androidx.compose.material3.ColorScheme
import material.Controls
import material.IconViews
import material.Menus
import material.SegmentedRows
import material.TextFields
import material.Texts
import androidx.compose.material3.Typography
import material.TypographyLocals
import measure.LayoutInfo
import model.Condition
import app.shop.FormatUtils as Formats
import model.ItemsState
import model.ShopsState
import model.ThousandsTransformation
import networkui.ProgressLabel
import networkui.SortMode
import networkui.SortSelection
import networkui.StateAction
import networkui.StateLabel
import networkui.StatsLoader
import node.UiNode
import palette.Palette
import pathsteps.PathSteps
import phoneform.PhoneForm
import phoneform.PhoneLabels
import phoneform.PriceLabels
import phoneform.TextUpdate
import phoneform.ToggleAction
import pickers.OptionList
import pricing.AdjustMode
import pricing.ConditionSelect
import pricing.MenuAction
import pricing.MenuLabels
import pricing.ModeSelector
import pricing.PricingLabels
import pro.elde.app.core.AppController
import pro.elde.app.core.Shop
import pro.elde.app.core.StatsRepository
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.NetworkPanels
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.notifications.AppNotification
import pulls.PullToRefresh
import refresh.RefreshAction
import rounding.RoundingLabel
import app.compose.state.Composer
import runtime.Composers
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.Updater
import sales.ModeSuffix
import sales.SaveAction
import shapes.RoundedShapes
import shared.ClickAction
import app.shop.ui.DismissAction
import shared.ListContent
import shared.OptionMenu
import shared.PercentLabel
import shared.PercentSelect
import shared.RefreshContent
import shared.StateChange
import shared.TextLabel
import support.Clipping
import support.DealsGlyph
import support.DefaultGlyph
import support.ExpandGlyph
import support.GuarantorsGlyph
import support.LocationOffIcon
import support.NetworkGlyph
import support.NetworkSaleGlyph
import support.PendingActionsIcon
import support.SalesGlyph
import support.ServiceGlyph
import support.StockCountsGlyph
import support.SunnyIcon
import support.TextUnits
import support.TimeConversions
import kotlinx.coroutines.CoroutineScope as TaskScope
import textstyle.TextStyle
import toggles.StateToggle
import ui.Alignments
import ui.ContentAlignment
import ui.EmptyModifier
import ui.Modifiers
import units.Constraints
import vector.VectorBuilder
import widgets.PriceFormat
import widgets.ScrollStates
import widgets.StatsPanel
import widgets.VariantPicker
import java.math.BigDecimal
import java.math.BigInteger
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Composable bodies for the network, form and notification screens. [kind] picks the
// body; the other fields hold the values that body captured.
class NetworkContent(
    @JvmField val items: Any?,
    @JvmField val onClick: Any?,
    @JvmField val extra: Any?,
    @JvmField val value: Any?,
    @JvmField val formatter: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 1 body, a selection list, by moving each argument into the field that branch
     * reads. selectedItems goes to items, onSelect to onClick, onDismiss to extra, query to value,
     * allItems to formatter and selectionState to state. The fields are untyped, so a mistake in
     * this order compiles but fails at the casts in branch 1 on first composition. Example:
     * swapping query and allItems would make branch 1 cast a String to List and throw.
     */
    constructor(
        selectionState: MutableState<*>,
        query: String,
        selectedItems: ArrayList<*>,
        allItems: List<*>,
        onDismiss: Function0<*>,
        onSelect: Function1<*, *>,
    ) : this(selectedItems, onSelect, onDismiss, query, allItems, selectionState, 1)

    /**
     * Builds the kind 7 body that phoneForm draws. form goes to items, labelState to onClick,
     * modelMenuOpen to extra, duplicateMessage to value, storageMenuOpen to formatter and storages
     * to state. duplicateMessage is the only argument phoneForm reads as nullable, so a null
     * message just means no IMEI error can be shown. The other arguments are cast to non-null
     * types when the form composes, so passing null for them fails at that point rather than here.
     */
    constructor(
        duplicateMessage: String?,
        form: MutableState<*>,
        labelState: MutableState<*>,
        modelMenuOpen: MutableState<*>,
        storageMenuOpen: MutableState<*>,
        storages: List<*>,
    ) : this(form, labelState, modelMenuOpen, duplicateMessage, storageMenuOpen, storages, 7)

    /**
     * Draws a card column with one row per AppNotification in items. Each row shows a tinted
     * badge, the title with its time, the body, an optional shop name, an unread dot and a
     * divider, and a tap on it runs a ClickAction. The row reads the ZoneId in value, the
     * DateTimeFormatter in formatter and the shop list state in state, and it passes onClick and
     * extra to the click action. An empty list still emits the card column, which then has no
     * children.
     */
    private fun notificationList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val start = Alignments.START
        // The body is skipped when the changed flags report no new input and the composer allows
        // skipping. In that case none of the nodes below are emitted again and the composition
        // keeps the output of the previous pass.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The card modifier combines this clip, the surfaceContainer colour read from the
            // colour scheme local and the rectangle shape. Because the colour comes from a
            // composition local, it follows whatever scheme the caller provides.
            val clipped = Clipping.clip(androidx.compose.foundation.layout.d_2.a, RoundedShapes.rounded(20))
            val cardColor = (composer.consume(ColorLocals.LOCAL) as ColorScheme).surfaceContainer
            val rectangle = Colors.RECTANGLE_SHAPE
            val cardModifier = androidx.compose.foundation.a_2.b(clipped, cardColor, rectangle)
            val list = items as List<*>
            val onOpen = onClick as Function0<*>
            val controller = extra as AppController
            val zone = value as ZoneId
            val dateFormatter = formatter as DateTimeFormatter
            val shopsState = state as State<*>
            // Every layout node in this class is emitted in the same order. The code computes the
            // measure policy, key hash, local map and materialized modifier, starts a reusable
            // node, creates the node when inserting or reuses the existing one otherwise, and then
            // pushes the policy, locals, key hash and modifier into it. A matching end(true) must
            // follow the node's children, or the node tree and the group stack fall out of step.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Modifiers.materialize(composer, cardModifier)
            val constructor = UiNode.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, UiNode.SET_MEASURE_POLICY)
            Updater.set(composer, columnLocals, UiNode.SET_LOCAL_MAP)
            val columnKeyHash = UiNode.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered hash differs, so
            // a node at an unchanged position costs no update.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, columnKeyHash)
            }
            Updater.set(composer, columnModifier, UiNode.SET_MODIFIER)
            // Opens the replace group that wraps the per-item loop. It is closed by the end(false)
            // after the loop and before the column node's end(true), and that order must be kept.
            composer.startReplaceGroup(866470917)
            // Items are cast to AppNotification one by one, and any other element type throws
            // during composition. The index is used only by the divider check at the end of each
            // row.
            list.forEachIndexed { index, item ->
                val notification = item as AppNotification
                val kindKey = notification.kind
                val readAt = notification.readAt
                // Icon and tint per notification kind.
                val iconAndTint = if (kindKey != null && kindKey.startsWith("network_sale:")) {
                    Pair(NetworkSaleGlyph.get(), Color(Colors.fromArgb(4281381063L)))
                } else {
                    when (notification.kind) {
                        "summary", "stock" -> {
                            // The sun icon is built from path steps only when SunnyIcon.cached is
                            // null, and the result is stored back there. Later rows and later
                            // compositions reuse that instance, so changes to the path below apply
                            // only while the cache is still empty.
                            var sunny = SunnyIcon.cached
                            if (sunny == null) {
                                val builder = VectorBuilder("Outlined.WbSunny", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = SolidFill(Color.BLACK)
                                val path = PathSteps.startWithLine(6.76f, 4.84f, -1.8f, -1.79f)
                                PathSteps.twoLines(path, -1.41f, 1.41f, 1.79f, 1.79f)
                                PathSteps.moveBar(path, 1.0f, 10.5f, 3.0f, 2.0f)
                                PathSteps.moveStep(path, 1.0f, 12.5f, 11.0f, 0.55f)
                                path.horizontalLineToRelative(2.0f)
                                path.lineTo(13.0f, 3.5f)
                                path.horizontalLineToRelative(-2.0f)
                                path.close()
                                path.moveTo(19.04f, 3.045f)
                                path.lineToRelative(1.408f, 1.407f)
                                PathSteps.twoLines(path, -1.79f, 1.79f, -1.407f, -1.408f)
                                path.moveTo(17.24f, 18.16f)
                                path.lineToRelative(1.79f, 1.8f)
                                PathSteps.twoLines(path, 1.41f, -1.41f, -1.8f, -1.79f)
                                PathSteps.moveBar(path, 20.0f, 10.5f, 3.0f, 2.0f)
                                path.horizontalLineToRelative(-3.0f)
                                path.close()
                                path.moveTo(12.0f, 5.5f)
                                path.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                                path.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
                                path.reflectiveCurveToRelative(6.0f, -2.69f, 6.0f, -6.0f)
                                path.reflectiveCurveToRelative(-2.69f, -6.0f, -6.0f, -6.0f)
                                path.close()
                                path.moveTo(12.0f, 15.5f)
                                path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                                path.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f)
                                path.reflectiveCurveToRelative(4.0f, 1.79f, 4.0f, 4.0f)
                                path.reflectiveCurveToRelative(-1.79f, 4.0f, -4.0f, 4.0f)
                                path.close()
                                path.moveTo(11.0f, 19.5f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineToRelative(2.95f)
                                path.horizontalLineToRelative(-2.0f)
                                path.close()
                                path.moveTo(3.55f, 18.54f)
                                path.lineToRelative(1.41f, 1.41f)
                                PathSteps.twoLines(path, 1.79f, -1.8f, -1.41f, -1.41f)
                                VectorBuilder.addPath(builder, path.nodes, fill)
                                sunny = builder.build()
                                SunnyIcon.cached = sunny
                            }
                            // summary and stock share this icon and tint. The tint later feeds
                            // both the icon colour and the faded badge background.
                            Pair(sunny, Color(Colors.fromArgb(4294948864L)))
                        }
                        "guarantors" -> Pair(GuarantorsGlyph.get(), Color(Colors.fromArgb(4284173288L)))
                        "network_admin", "network" -> Pair(NetworkGlyph.get(), Color(Colors.fromArgb(4281381063L)))
                        "stock_counts" -> Pair(StockCountsGlyph.get(), Color(Colors.fromArgb(4284173288L)))
                        "deals" -> Pair(DealsGlyph.get(), Color(Colors.fromArgb(4294939904L)))
                        "sales" -> Pair(SalesGlyph.get(), Color(Colors.fromArgb(4281648985L)))
                        "network_confirm" -> {
                            // This icon is built lazily and cached in PendingActionsIcon.cached in
                            // the same way as the sun icon, and its tint uses the same constant as
                            // deals.
                            var pending = PendingActionsIcon.cached
                            if (pending == null) {
                                val builder = VectorBuilder("Outlined.PendingActions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = SolidFill(Color.BLACK)
                                val path = PathSteps.startAt(17.0f, 12.0f)
                                path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                                path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                                path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                                path.reflectiveCurveTo(19.76f, 12.0f, 17.0f, 12.0f)
                                path.close()
                                path.moveTo(18.65f, 19.35f)
                                path.lineToRelative(-2.15f, -2.15f)
                                path.verticalLineTo(14.0f)
                                path.horizontalLineToRelative(1.0f)
                                path.verticalLineToRelative(2.79f)
                                PathSteps.lineThenTo(path, 1.85f, 1.85f, 18.65f, 19.35f)
                                path.moveTo(18.0f, 3.0f)
                                path.horizontalLineToRelative(-3.18f)
                                path.curveTo(14.4f, 1.84f, 13.3f, 1.0f, 12.0f, 1.0f)
                                path.reflectiveCurveTo(9.6f, 1.84f, 9.18f, 3.0f)
                                path.horizontalLineTo(6.0f)
                                path.curveTo(4.9f, 3.0f, 4.0f, 3.9f, 4.0f, 5.0f)
                                path.verticalLineToRelative(15.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.horizontalLineToRelative(6.11f)
                                path.curveToRelative(-0.59f, -0.57f, -1.07f, -1.25f, -1.42f, -2.0f)
                                path.horizontalLineTo(6.0f)
                                path.verticalLineTo(5.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineToRelative(3.0f)
                                path.horizontalLineToRelative(8.0f)
                                path.verticalLineTo(5.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.verticalLineToRelative(5.08f)
                                path.curveToRelative(0.71f, 0.1f, 1.38f, 0.31f, 2.0f, 0.6f)
                                path.verticalLineTo(5.0f)
                                path.curveTo(20.0f, 3.9f, 19.1f, 3.0f, 18.0f, 3.0f)
                                path.close()
                                path.moveTo(12.0f, 5.0f)
                                path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                                path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                                path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                                path.curveTo(13.0f, 4.55f, 12.55f, 5.0f, 12.0f, 5.0f)
                                path.close()
                                VectorBuilder.addPath(builder, path.nodes, fill)
                                pending = builder.build()
                                PendingActionsIcon.cached = pending
                            }
                            Pair(pending, Color(Colors.fromArgb(4294939904L)))
                        }
                        "service" -> Pair(ServiceGlyph.get(), Color(Color.UNSPECIFIED))
                        else -> Pair(DefaultGlyph.get(), Color(Color.UNSPECIFIED))
                    }
                }
                val icon = iconAndTint.first
                // .value unwraps the Color wrapper into the packed value that both the icon call
                // and Color.withAlpha take.
                val tint = iconAndTint.second.value
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                // The open callback is rebuilt only when the notification, onOpen or controller
                // changed, or when nothing has been stored yet. The three checks are joined with
                // or rather than ||, so every changed call runs and records its value in its slot.
                // A short-circuit would leave later slots stale and misalign the next pass. The
                // group key must stay the same across compositions so that the stored ClickAction
                // is found again.
                composer.startReplaceGroup(-1746271574)
                val invalid = composer.changedInstance(notification) or composer.changed(onOpen) or
                    composer.changedInstance(controller)
                var openAction = composer.rememberedValue()
                if (invalid || openAction === Composers.EMPTY) {
                    openAction = ClickAction(notification, onOpen, controller, 19)
                    composer.updateRememberedValue(openAction)
                }
                // The stored value is cast back to a no-argument function. It is the ClickAction
                // built with code 19 over the notification, the open callback and the controller.
                val openClick = openAction as Function0<*>
                composer.end(false)
                val rowModifier = androidx.compose.foundation.layout.c_2.j(
                    androidx.compose.foundation.a_2.f(fillWidth, false, null, null, openClick, 7), 14f,
                )
                val top = Alignments.TOP
                val rowStart = Arrangements.START
                // The row aligns its children to the top, so a tall text column leaves the badge
                // at the top edge.
                val rowPolicy = RowLayout.measurePolicy(rowStart, top, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNode.SET_MEASURE_POLICY
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = UiNode.SET_LOCAL_MAP
                Updater.set(composer, rowLocals, setLocalMap)
                val setKeyHash = UiNode.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                val setModifier = UiNode.SET_MODIFIER
                Updater.set(composer, rowMaterialized, setModifier)
                val root = EmptyModifier.INSTANCE
                // The badge is clipped to a circle and filled with the notification tint, faded to
                // 0.14 alpha by Color.withAlpha. Its children are centred by the box policy below.
                val badgeModifier = androidx.compose.foundation.a_2.b(
                    Clipping.clip(androidx.compose.foundation.layout.d_2.m(root, 36f), RoundedShapes.CIRCLE),
                    Color.withAlpha(0.14f, tint), rectangle,
                )
                val badgePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                val badgeHash = composer.compoundKeyHash
                val badgeLocals = composer.currentLocalMap()
                val badgeMaterialized = Modifiers.materialize(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, badgePolicy, setMeasurePolicy)
                Updater.set(composer, badgeLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != badgeHash) {
                    ComposeHelpers.updateKeyHash(badgeHash, composer, badgeHash, setKeyHash)
                }
                Updater.set(composer, badgeMaterialized, setModifier)
                // The icon is drawn with the full tint over the faded copy used by the badge, so
                // each kind shows its glyph and background in the same hue.
                IconViews.icon(icon, null, androidx.compose.foundation.layout.d_2.m(root, 19f), tint, composer, 432, 0)
                // Closes the badge box. The spacer that follows sits between the badge and the
                // text column inside the row.
                composer.end(true)
                LayoutExtras.spacer(composer, androidx.compose.foundation.layout.d_2.q(root, 12f))
                if (!(1.0f > 0.0)) {
                    Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set lets the text column take whatever width the badge,
                // the spacer and the unread dot leave in the row.
                val textColumnWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val textColumnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, start, composer, 0)
                val textColumnHash = composer.compoundKeyHash
                val textColumnLocals = composer.currentLocalMap()
                val textColumnMaterialized = Modifiers.materialize(composer, textColumnWeight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, textColumnPolicy, setMeasurePolicy)
                Updater.set(composer, textColumnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                    ComposeHelpers.updateKeyHash(textColumnHash, composer, textColumnHash, setKeyHash)
                }
                Updater.set(composer, textColumnMaterialized, setModifier)
                // The header row centres its children vertically. The title uses its own weight,
                // so the time text keeps its natural width at the end of the row.
                val headerPolicy = RowLayout.measurePolicy(rowStart, Alignments.CENTER_VERTICALLY, composer, 48)
                val headerHash = composer.compoundKeyHash
                val headerLocals = composer.currentLocalMap()
                val headerMaterialized = Modifiers.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, headerPolicy, setMeasurePolicy)
                Updater.set(composer, headerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    ComposeHelpers.updateKeyHash(headerHash, composer, headerHash, setKeyHash)
                }
                Updater.set(composer, headerMaterialized, setModifier)
                val title = notification.title
                if (!(1.0f > 0.0)) {
                    Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                }
                val titleWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val colorsLocal = ColorLocals.LOCAL
                // readAt decides the title weight: unread notifications, where readAt is null, get
                // FontWeight.BOLD and read ones get NORMAL. The same null check later decides
                // whether the unread dot appears.
                Texts.text(
                    title, titleWeight, (composer.consume(colorsLocal) as ColorScheme).onSurface, 0L,
                    if (readAt == null) FontWeight.BOLD else FontWeight.NORMAL, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120792,
                )
                // createdAt is converted to an Instant, moved into the captured zone and formatted
                // with the captured formatter. The zone and formatter come from the caller, so the
                // same instant can read differently when a different zone is passed.
                val time = TimeConversions.toInstant(notification.createdAt).atZone(zone).format(dateFormatter)
                val typographyLocal = TypographyLocals.LOCAL
                val timeStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                Texts.text(
                    time, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, timeStyle, composer, 0, 0, 65530,
                )
                // Closes the header row. The body text and the optional shop line that follow are
                // placed below it in the text column.
                composer.end(true)
                val body = notification.body
                val bodyStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                Texts.text(
                    body, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530,
                )
                composer.startReplaceGroup(1006424200)
                // The shop name is only shown when the user has more than one shop.
                if ((shopsState.value as ShopsState).shops.size > 1) {
                    // Each shop's id is compared with notification.shopId, and the first match
                    // wins. When no shop matches, the line is left out rather than shown blank.
                    // Example: with shops 1 and 2 and a notification for shop 3, only the title,
                    // time and body appear.
                    val shop = (shopsState.value as ShopsState).shops
                        .firstOrNull { (it as Shop).id == notification.shopId } as Shop?
                    if (shop != null) {
                        val shopName = shop.name
                        val shopStyle = (composer.consume(TypographyLocals.LOCAL) as Typography).labelSmall
                        Texts.text(
                            shopName, null, (composer.consume(ColorLocals.LOCAL) as ColorScheme).secondary, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, shopStyle, composer, 0, 0, 65530,
                        )
                    }
                }
                // The first end closes the shop-name group and the second closes the text column
                // node.
                composer.end(false)
                composer.end(true)
                composer.startReplaceGroup(36128318)
                // Unread dot.
                if (readAt == null) {
                    // dot holds 8 and is passed to both modifier calls of the unread marker, which
                    // is clipped to a circle and filled with the primary colour. It appears only
                    // while readAt is null, so marking the notification read removes it on the
                    // next composition.
                    val dot = 8f
                    BoxLayout.box(
                        androidx.compose.foundation.a_2.b(
                            Clipping.clip(
                                androidx.compose.foundation.layout.d_2.m(
                                    androidx.compose.foundation.layout.c_2.n(root, dot, 6f, 0.0f, 0.0f, 12), dot,
                                ),
                                RoundedShapes.CIRCLE,
                            ),
                            (composer.consume(ColorLocals.LOCAL) as ColorScheme).primary, rectangle,
                        ),
                        composer, 0,
                    )
                }
                // Closes the unread-dot group, then the row node, in that order.
                composer.end(false)
                composer.end(true)
                composer.startReplaceGroup(866537665)
                // Dividers are drawn between rows only. With three notifications, index 0 and
                // index 1 get one and index 2, the last, does not. A single item has lastIndex 0,
                // so it gets no divider.
                if (index < list.lastIndex) {
                    Controls.divider(
                        androidx.compose.foundation.layout.c_2.n(root, 62f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                        (composer.consume(ColorLocals.LOCAL) as ColorScheme).outlineVariant, composer, 6, 2,
                    )
                }
                composer.end(false)
            }
            // Closes the loop group first and the card column node second, matching the order in
            // which they were opened.
            composer.end(false)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Draws the phone entry form: an IMEI field, a tappable model row that opens the model menu
     * and, once a model is set, a storage row with its dropdown and a variant picker. Every edit
     * goes through a remembered callback that writes into the form state held in items. The menus
     * open and close through the Boolean states in extra and formatter.
     */
    private fun phoneForm(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cardScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val storageMenuOpen = formatter as MutableState<*>
        val form = items as MutableState<*>
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val imei = (form.value as PhoneForm).imei
            val keyboard = KeyboardOptions(0, 3, 0, 123)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // The IMEI field is flagged as an error only when a duplicate message was passed and
            // the IMEI has exactly 15 characters. Example: with a message present, a 14-character
            // IMEI shows no error and a 15-character one does. With value null it never shows an
            // error.
            val isError = (value as String?) != null && (form.value as PhoneForm).imei.length == 15
            // Only the EMPTY sentinel guards this remember, so the TextUpdate built on first
            // composition, with code 5, is reused on every later composition. Key 5004770 opens
            // several such blocks in this method, and each must close with end(false) before the
            // next one starts.
            composer.startReplaceGroup(5004770)
            var imeiChange = composer.rememberedValue()
            val empty = Composers.EMPTY
            if (imeiChange === empty) {
                imeiChange = TextUpdate(form, 5)
                composer.updateRememberedValue(imeiChange)
            }
            val onImeiChange = imeiChange as Function1<*, *>
            composer.end(false)
            // The label slot is a remembered composable lambda built on StateLabel over the state
            // in onClick. The isError flag and the keyboard options built above are passed through
            // to the field.
            TextFields.outlinedTextField(
                imei, onImeiChange, fillWidth, false, false, null, PhoneLabels.imeiLabel, null, null,
                ComposableLambdas.remember(825577187, StateLabel(onClick as MutableState<*>, 28), composer),
                null, null, null, isError, null, keyboard, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8215992,
            )
            composer.startReplaceGroup(5004770)
            val modelMenuOpen = extra as MutableState<*>
            var openModels = composer.rememberedValue()
            if (openModels === empty) {
                openModels = ToggleAction(modelMenuOpen, 2)
                composer.updateRememberedValue(openModels)
            }
            val onOpenModels = openModels as Function0<*>
            composer.end(false)
            val modelRowClick = androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onOpenModels, 7)
            val rowPadding = 10f
            // The model row wraps the open callback and rowPadding, which holds 10. The same value
            // is reused for the storage row so that the two rows line up.
            val modelRowModifier = androidx.compose.foundation.layout.c_2.l(modelRowClick, 0.0f, rowPadding, 1)
            val centerVertically = Alignments.CENTER_VERTICALLY
            val rowStart = Arrangements.START
            val modelRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
            val modelRowHash = composer.compoundKeyHash
            val modelRowLocals = composer.currentLocalMap()
            val modelRowMaterialized = Modifiers.materialize(composer, modelRowModifier)
            val constructor = UiNode.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.SET_MEASURE_POLICY
            Updater.set(composer, modelRowPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.SET_LOCAL_MAP
            Updater.set(composer, modelRowLocals, setLocalMap)
            val setKeyHash = UiNode.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != modelRowHash) {
                ComposeHelpers.updateKeyHash(modelRowHash, composer, modelRowHash, setKeyHash)
            }
            val setModifier = UiNode.SET_MODIFIER
            Updater.set(composer, modelRowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
            }
            Texts.text(
                "Model", LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
            )
            // Shows the model name, or a fixed prompt string while no model is chosen. The prompt
            // uses the primary colour and a chosen name uses onSurfaceVariant. The two branches
            // open different group keys, so the colour read lives in a separate group for each
            // case.
            val modelName = (form.value as PhoneForm).model?.name ?: "Se\u00e7in"
            val modelColor: androidx.compose.ui.graphics.Color
            if ((form.value as PhoneForm).model == null) {
                composer.startReplaceGroup(1053180285)
                modelColor = (composer.consume(ColorLocals.LOCAL) as ColorScheme).primary
            } else {
                composer.startReplaceGroup(1053181542)
                modelColor = (composer.consume(ColorLocals.LOCAL) as ColorScheme).onSurfaceVariant
            }
            // Closes whichever of the two colour groups was opened above.
            composer.end(false)
            Texts.text(
                modelName, null, modelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131066,
            )
            val expandIcon = ExpandGlyph.get()
            val colorsLocal = ColorLocals.LOCAL
            IconViews.icon(expandIcon, null, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, composer, 48, 4)
            // Closes the model row node, which holds the label, the model text and the expand
            // icon.
            composer.end(true)
            // Storage and variant pickers appear once a model is chosen.
            if ((form.value as PhoneForm).model != null) {
                // The storage row repeats the model row pattern with its own ToggleAction, code 3,
                // on the storage menu state.
                composer.startReplaceGroup(5004770)
                var openStorage = composer.rememberedValue()
                if (openStorage === empty) {
                    openStorage = ToggleAction(storageMenuOpen, 3)
                    composer.updateRememberedValue(openStorage)
                }
                val onOpenStorage = openStorage as Function0<*>
                composer.end(false)
                val storageRowModifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onOpenStorage, 7), 0.0f, rowPadding, 1,
                )
                val storages = state as List<*>
                val storageRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                val storageRowHash = composer.compoundKeyHash
                val storageRowLocals = composer.currentLocalMap()
                val storageRowMaterialized = Modifiers.materialize(composer, storageRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, storageRowPolicy, setMeasurePolicy)
                Updater.set(composer, storageRowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != storageRowHash) {
                    ComposeHelpers.updateKeyHash(storageRowHash, composer, storageRowHash, setKeyHash)
                }
                Updater.set(composer, storageRowMaterialized, setModifier)
                val storageWeight = 1.0f
                if (!(1.0f > 0.0)) {
                    Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                }
                Texts.text(
                    "Haf\u0131za", LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else storageWeight, true), 0L,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
                )
                val storage = (form.value as PhoneForm).storage
                // A null storage shows an em dash, and so does a storage that formatStorage maps
                // to null. Any other value goes through toInt before formatting, so only its
                // integer part reaches the formatter.
                val storageText = if (storage != null) {
                    Formats.formatStorage(storage.toInt()) ?: "\u2014"
                } else {
                    "\u2014"
                }
                Texts.text(
                    storageText, null, (composer.consume(colorsLocal) as ColorScheme).primary, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                )
                // The dropdown reads the Boolean state on every composition, so toggling it
                // recomposes this block and opens or closes the menu. Closing uses a separate
                // ToggleAction with code 4 on the same state.
                val storageOpen = storageMenuOpen.value as Boolean
                composer.startReplaceGroup(5004770)
                var closeStorage = composer.rememberedValue()
                if (closeStorage === empty) {
                    closeStorage = ToggleAction(storageMenuOpen, 4)
                    composer.updateRememberedValue(closeStorage)
                }
                val onCloseStorage = closeStorage as Function0<*>
                composer.end(false)
                // The menu entries come from an OptionList, code 2, over the form, the storage
                // menu state and the storages list. It is wrapped as a remembered composable
                // lambda with a fixed key.
                Menus.dropdown(
                    storageOpen, onCloseStorage, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    ComposableLambdas.remember(960767126, OptionList(2, form, storageMenuOpen, storages), composer), composer, 48,
                )
                // Closes the storage row node. The dropdown above is emitted inside that node,
                // after the two texts.
                composer.end(true)
                // variants falls back to an empty list when the model or its variants are null.
                // The picker gets the model id, the current variant and a TextUpdate with code 6
                // that writes the chosen variant into the form.
                val variants = (form.value as PhoneForm).model?.variants ?: emptyList<Any?>()
                val modelId = (form.value as PhoneForm).model?.id
                val variant = (form.value as PhoneForm).variant
                composer.startReplaceGroup(5004770)
                var pickVariant = composer.rememberedValue()
                if (pickVariant === empty) {
                    pickVariant = TextUpdate(form, 6)
                    composer.updateRememberedValue(pickVariant)
                }
                val onPickVariant = pickVariant as Function1<*, *>
                composer.end(false)
                VariantPicker.show(variants, modelId, variant, onPickVariant, null, composer, 3072)
            }
        }
        return Unit
    }

    /**
     * Draws the price adjustment inputs. In RATE mode it shows two labelled text fields. In any
     * other mode it shows a segmented mode selector, one amount field and, in PERCENT mode only, a
     * row of quick percentage chips. When items holds a Pair, a signed change row built from its
     * BigDecimal second element is shown, but only in RATE mode.
     */
    private fun priceAdjustForm(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cardScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val top = Alignments.TOP
        val secondText = value as MutableState<*>
        val firstText = extra as MutableState<*>
        val amountText = state as MutableState<*>
        val modeState = onClick as MutableState<*>
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val mode = modeState.value as AdjustMode
            val rate = AdjustMode.RATE
            val root = EmptyModifier.INSTANCE
            val empty = Composers.EMPTY
            // mode is read once to pick the branch. The two branches use different group keys, so
            // switching mode replaces one set of fields with the other instead of reusing their
            // slots.
            if (mode == rate) {
                composer.startReplaceGroup(434414773)
                val firstValue = firstText.value as String
                val firstKeyboard = KeyboardOptions(0, 9, 0, 123)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                composer.startReplaceGroup(5004770)
                var firstSetter = composer.rememberedValue()
                if (firstSetter === empty) {
                    // Each rate field has its own TextSetter, codes 8 and 9, remembered once
                    // without keys. Both fields use keyboard options built from the same
                    // arguments.
                    firstSetter = TextSetter(firstText, 8)
                    composer.updateRememberedValue(firstSetter)
                }
                val onFirstChange = firstSetter as Function1<*, *>
                composer.end(false)
                val firstLabel = PricingLabels.firstLabel
                val firstSuffix = PricingLabels.firstSuffix
                TextFields.outlinedTextField(
                    firstValue, onFirstChange, fillWidth, false, false, null, firstLabel, firstSuffix, null, null, null, null,
                    null, false, null, firstKeyboard, null, true, 0, 0, null, null, composer, 14156208, 12779520, 8224568,
                )
                val secondValue = secondText.value as String
                val secondKeyboard = KeyboardOptions(0, 9, 0, 123)
                composer.startReplaceGroup(5004770)
                var secondSetter = composer.rememberedValue()
                if (secondSetter === empty) {
                    secondSetter = TextSetter(secondText, 9)
                    composer.updateRememberedValue(secondSetter)
                }
                val onSecondChange = secondSetter as Function1<*, *>
                composer.end(false)
                TextFields.outlinedTextField(
                    secondValue, onSecondChange, fillWidth, false, false, null, PricingLabels.secondLabel,
                    PricingLabels.secondSuffix, null, null, null, null, null, false, null, secondKeyboard, null, true, 0, 0,
                    null, null, composer, 14156208, 12779520, 8224568,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(435054737)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                // The selector lambda wraps ModeSelector over the state in formatter. That is a
                // different state object from modeState, which is read from onClick.
                SegmentedRows.show(
                    fillWidth, 0.0f,
                    ComposableLambdas.remember(800263663, ModeSelector(formatter as MutableState<*>, 0), composer), composer, 390,
                )
                val amountValue = amountText.value as String
                val currentMode = modeState.value as AdjustMode
                val amount = AdjustMode.AMOUNT
                // AMOUNT mode uses the thousands transformation and keyboard argument 3. Other
                // modes get no transformation and argument 9. Example: in PERCENT mode the field
                // shows the raw text and the chip row below is drawn.
                val transformation = if (currentMode == amount) ThousandsTransformation.INSTANCE else NoTransformation.INSTANCE
                // The amount style is titleMedium copied with semi-bold weight, so it follows the
                // theme's typography.
                val amountStyle = TextStyle.copy(
                    (composer.consume(TypographyLocals.LOCAL) as Typography).titleMedium, 0L, 0L, FontWeight.SEMI_BOLD, null,
                    0L, 0L, null, 16777211,
                )
                val amountKeyboard = KeyboardOptions(0, if ((modeState.value as AdjustMode) == amount) 3 else 9, 0, 123)
                composer.startReplaceGroup(-1633490746)
                var amountChange = composer.rememberedValue()
                if (amountChange === empty) {
                    // StateChange code 5 receives both the mode state and the amount text, so the
                    // handler has access to the mode when new text arrives. It is remembered once
                    // without keys.
                    amountChange = StateChange(5, modeState, amountText)
                    composer.updateRememberedValue(amountChange)
                }
                val onAmountChange = amountChange as Function1<*, *>
                composer.end(false)
                val valueLabel = PricingLabels.valueLabel
                // The suffix slot is a remembered lambda over ModeSuffix with the mode state, so
                // it follows mode changes without rebuilding the field's change callback.
                val modeSuffix = ComposableLambdas.remember(-1523746085, ModeSuffix(modeState, 13), composer)
                TextFields.outlinedTextField(
                    amountValue, onAmountChange, fillWidth, false, false, amountStyle, null, valueLabel, null, null,
                    modeSuffix, null, null, false, transformation, amountKeyboard, null, true, 0, 0, null, null, composer,
                    12583344, 12582918, 8207192,
                )
                // Quick percentage chips.
                if ((modeState.value as AdjustMode) == AdjustMode.PERCENT) {
                    val chipsPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(8f), top, composer, 6)
                    val chipsHash = composer.compoundKeyHash
                    val chipsLocals = composer.currentLocalMap()
                    val chipsMaterialized = Modifiers.materialize(composer, root)
                    val constructor = UiNode.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, chipsPolicy, UiNode.SET_MEASURE_POLICY)
                    Updater.set(composer, chipsLocals, UiNode.SET_LOCAL_MAP)
                    val setKeyHash = UiNode.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != chipsHash) {
                        ComposeHelpers.updateKeyHash(chipsHash, composer, chipsHash, setKeyHash)
                    }
                    Updater.set(composer, chipsMaterialized, UiNode.SET_MODIFIER)
                    composer.startReplaceGroup(528735183)
                    // The chips offer 3, 5, 10 and 15. A chip is selected when the amount text
                    // equals its number as a string. Example: typing 10 selects the 10 chip, while
                    // 10.0 or 010 selects none.
                    for (percent in listOf(3, 5, 10, 15)) {
                        val selected = (amountText.value as String) == percent.toString()
                        composer.startReplaceGroup(-1633490746)
                        // changedInt records the percent in this slot, and PercentSelect is
                        // rebuilt only when that value differs. The list order is fixed, so each
                        // slot sees the same percent every time and keeps its callback.
                        val invalid = composer.changedInt(percent)
                        var select = composer.rememberedValue()
                        if (invalid || select === empty) {
                            select = PercentSelect(percent, amountText, 2)
                            composer.updateRememberedValue(select)
                        }
                        val onSelect = select as Function0<*>
                        composer.end(false)
                        val chipLabel = ComposableLambdas.remember(1735238298, PercentLabel(percent, 6), composer)
                        Chips.filterChip(selected, onSelect, chipLabel, null, false, null, null, null, null, composer, 384, 4088)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                composer.end(false)
            }
            // items holds an optional Pair whose second element must be a BigDecimal ratio. The
            // first element is not read here, and a null pair draws nothing.
            val change = items as Pair<*, *>?
            if (change != null) {
                val ratio = change.second as BigDecimal
                composer.startReplaceGroup(1399557159)
                // The change row is drawn only in RATE mode, even though a pair may be present in
                // other modes.
                if ((modeState.value as AdjustMode) == AdjustMode.RATE) {
                    val changePolicy = RowLayout.measurePolicy(Arrangements.START, top, composer, 0)
                    val changeHash = composer.compoundKeyHash
                    val changeLocals = composer.currentLocalMap()
                    val changeMaterialized = Modifiers.materialize(composer, root)
                    val constructor = UiNode.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, changePolicy, UiNode.SET_MEASURE_POLICY)
                    Updater.set(composer, changeLocals, UiNode.SET_LOCAL_MAP)
                    val setKeyHash = UiNode.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != changeHash) {
                        ComposeHelpers.updateKeyHash(changeHash, composer, changeHash, setKeyHash)
                    }
                    Updater.set(composer, changeMaterialized, UiNode.SET_MODIFIER)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                    }
                    Texts.text(
                        "De\u011fi\u015fim", LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
                    )
                    // Zero and positive ratios get a plus prefix and the positive colour, and
                    // negative ratios get a minus sign character and the negative colour. The
                    // magnitude has trailing zeros stripped and its point replaced by a comma, and
                    // an exact zero becomes a plain 0 first. Examples: 12.50 gives +%12,5, -3.0
                    // gives −%3 and 0.000 gives +%0.
                    val sign = if (ratio.signum() >= 0) "+%" else "\u2212%"
                    val magnitude = ratio.abs()
                    // toPlainString keeps whole numbers readable after stripping: 100 strips to
                    // 1E+2 but still prints as 100, so the shown text never uses exponent form.
                    val plain = (if (magnitude.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else magnitude.stripTrailingZeros()).toPlainString()
                    val changeText = sign + plain.replace('.', ',')
                    val semiBold = FontWeight.SEMI_BOLD
                    Texts.text(
                        changeText, null, if (ratio.signum() >= 0) Palette.POSITIVE else Palette.NEGATIVE, 0L, semiBold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034,
                    )
                    // Closes the change row node, then the RATE check group.
                    composer.end(true)
                }
                composer.end(false)
            }
        }
        return Unit
    }

    /**
     * Draws the listing filters. They are a horizontally scrollable row of condition chips, a
     * brand row that opens a dropdown of brand names, a divider, and a rounding row that opens a
     * dropdown of rounding choices. Selections live in the MutableState and IntState fields. This
     * method reads them and hands them to remembered callbacks that change them.
     */
    private fun listingFilters(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cardScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val top = Alignments.TOP
        // The skip test is written inverted here, with composing first and skipToGroupEnd in the
        // else, but it skips under the same condition as the other bodies.
        if ((changed and 0x11) != 16 || !composer.isSkipping()) {
            // The scroll state is remembered through the composer, so the chip row keeps its
            // scroll offset across compositions.
            val scrollState = ScrollStates.remember(composer)
            val root = EmptyModifier.INSTANCE
            val chipsModifier = ScrollStates.horizontalScroll(root, scrollState, false)
            val spacing = Arrangements.spacedBy(8f)
            val conditionState = items as MutableState<*>
            val chipsPolicy = RowLayout.measurePolicy(spacing, top, composer, 6)
            val chipsHash = composer.compoundKeyHash
            val chipsLocals = composer.currentLocalMap()
            val chipsMaterialized = Modifiers.materialize(composer, chipsModifier)
            val constructor = UiNode.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, chipsPolicy, UiNode.SET_MEASURE_POLICY)
            Updater.set(composer, chipsLocals, UiNode.SET_LOCAL_MAP)
            val chipsKeyHash = UiNode.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != chipsHash) {
                ComposeHelpers.updateKeyHash(chipsHash, composer, chipsHash, chipsKeyHash)
            }
            Updater.set(composer, chipsMaterialized, UiNode.SET_MODIFIER)
            composer.startReplaceGroup(-7133774)
            // There are three options: null for all conditions, NEW and USED, each paired with a
            // fixed label. Selection compares the state's value to the option with ==, so a null
            // state selects the first chip.
            val options = arrayOf(
                Pair(null, "Hepsi"),
                Pair(Condition.NEW, "S\u0131f\u0131r"),
                Pair(Condition.USED, "2. El"),
            )
            val empty = Composers.EMPTY
            for (option in listOf(*options)) {
                val condition = option.first
                val label = option.second
                val selected = (conditionState.value as Condition?) == condition
                composer.startReplaceGroup(-1633490746)
                // The remember key maps the null option to -1 and the others to their ordinals.
                // ConditionSelect for a chip is rebuilt only if the option at that position ever
                // changes.
                val invalid = composer.changedInt(if (condition == null) -1 else condition.ordinal)
                var select = composer.rememberedValue()
                if (invalid || select === empty) {
                    select = ConditionSelect(condition, conditionState, 0)
                    composer.updateRememberedValue(select)
                }
                val onSelect = select as Function0<*>
                composer.end(false)
                Chips.filterChip(
                    selected, onSelect, ComposableLambdas.remember(1019931911, TextLabel(label, 23), composer), null, false,
                    null, null, null, null, composer, 384, 4088,
                )
            }
            composer.end(false)
            // Closes the chip loop group, then the scrollable chip row node.
            composer.end(true)
            // The brand box holds both the clickable brand row and its dropdown, so both are
            // children of the same node.
            val brandMenuOpen = onClick as MutableState<*>
            val brandState = extra as MutableState<*>
            val brands = value as List<*>
            val topStart = Alignments.TOP_START
            val brandBoxPolicy = BoxLayout.measurePolicy(topStart, false)
            val brandBoxHash = composer.compoundKeyHash
            val brandBoxLocals = composer.currentLocalMap()
            val brandBoxMaterialized = Modifiers.materialize(composer, root)
            val nodeConstructor = UiNode.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.SET_MEASURE_POLICY
            Updater.set(composer, brandBoxPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.SET_LOCAL_MAP
            Updater.set(composer, brandBoxLocals, setLocalMap)
            val setKeyHash = UiNode.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != brandBoxHash) {
                ComposeHelpers.updateKeyHash(brandBoxHash, composer, brandBoxHash, setKeyHash)
            }
            val setModifier = UiNode.SET_MODIFIER
            Updater.set(composer, brandBoxMaterialized, setModifier)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            composer.startReplaceGroup(5004770)
            var openBrands = composer.rememberedValue()
            if (openBrands === empty) {
                // Opening and closing use separate FilterToggle instances, codes 26 and 27, on the
                // same Boolean state. Each is remembered once.
                openBrands = FilterToggle(brandMenuOpen, 26)
                composer.updateRememberedValue(openBrands)
            }
            val onOpenBrands = openBrands as Function0<*>
            composer.end(false)
            val brandClick = androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onOpenBrands, 7)
            val rowPadding = 6f
            val brandRowModifier = androidx.compose.foundation.layout.c_2.l(brandClick, 0.0f, rowPadding, 1)
            val rowStart = Arrangements.START
            val brandRowPolicy = RowLayout.measurePolicy(rowStart, top, composer, 0)
            val brandRowHash = composer.compoundKeyHash
            val brandRowLocals = composer.currentLocalMap()
            val brandRowMaterialized = Modifiers.materialize(composer, brandRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, brandRowPolicy, setMeasurePolicy)
            Updater.set(composer, brandRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != brandRowHash) {
                ComposeHelpers.updateKeyHash(brandRowHash, composer, brandRowHash, setKeyHash)
            }
            Updater.set(composer, brandRowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
            }
            Texts.text(
                "Marka", LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
            )
            // A null brand shows the same fixed label as the all-conditions chip, which keeps the
            // no-filter wording consistent.
            val brand = brandState.value as String?
            val brandText = brand ?: "Hepsi"
            val colorsLocal = ColorLocals.LOCAL
            val primary = (composer.consume(colorsLocal) as ColorScheme).primary
            val medium = FontWeight.MEDIUM
            Texts.text(
                brandText, null, primary, 0L, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                196608, 0, 131034,
            )
            composer.end(true)
            val brandsOpen = brandMenuOpen.value as Boolean
            composer.startReplaceGroup(5004770)
            var closeBrands = composer.rememberedValue()
            if (closeBrands === empty) {
                closeBrands = FilterToggle(brandMenuOpen, 27)
                composer.updateRememberedValue(closeBrands)
            }
            val onCloseBrands = closeBrands as Function0<*>
            composer.end(false)
            Menus.dropdown(
                brandsOpen, onCloseBrands, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                ComposableLambdas.remember(1181702374, OptionList(3, brandState, brandMenuOpen, brands), composer), composer, 48,
            )
            // Closes the brand box after its dropdown. The divider below therefore sits between
            // the brand and rounding boxes.
            composer.end(true)
            Controls.divider(null, 0.0f, (composer.consume(colorsLocal) as ColorScheme).outlineVariant, composer, 0, 3)
            val roundingMenuOpen = formatter as MutableState<*>
            // The rounding choice is an IntState. labelFor, a RoundingLabel with code 4 remembered
            // once, turns its int into the text shown in the row.
            val roundingState = state as IntState
            val roundingBoxPolicy = BoxLayout.measurePolicy(topStart, false)
            val roundingBoxHash = composer.compoundKeyHash
            val roundingBoxLocals = composer.currentLocalMap()
            val roundingBoxMaterialized = Modifiers.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, roundingBoxPolicy, setMeasurePolicy)
            Updater.set(composer, roundingBoxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != roundingBoxHash) {
                ComposeHelpers.updateKeyHash(roundingBoxHash, composer, roundingBoxHash, setKeyHash)
            }
            Updater.set(composer, roundingBoxMaterialized, setModifier)
            composer.startReplaceGroup(1849434622)
            var roundingLabel = composer.rememberedValue()
            if (roundingLabel === empty) {
                roundingLabel = RoundingLabel(4)
                composer.updateRememberedValue(roundingLabel)
            }
            val labelFor = roundingLabel as Function1<Any?, Any?>
            var openRounding = ComposeHelpers.endGroupAndRemembered(composer, false, 5004770)
            if (openRounding === empty) {
                openRounding = FilterToggle(roundingMenuOpen, 28)
                composer.updateRememberedValue(openRounding)
            }
            val onOpenRounding = openRounding as Function0<*>
            composer.end(false)
            val roundingRowModifier = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onOpenRounding, 7), 0.0f, rowPadding, 1,
            )
            val roundingRowPolicy = RowLayout.measurePolicy(rowStart, top, composer, 0)
            val roundingRowHash = composer.compoundKeyHash
            val roundingRowLocals = composer.currentLocalMap()
            val roundingRowMaterialized = Modifiers.materialize(composer, roundingRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, roundingRowPolicy, setMeasurePolicy)
            Updater.set(composer, roundingRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != roundingRowHash) {
                ComposeHelpers.updateKeyHash(roundingRowHash, composer, roundingRowHash, setKeyHash)
            }
            Updater.set(composer, roundingRowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
            }
            Texts.text(
                "Yuvarla", LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
            )
            // labelFor must return a String for the current int, or the cast here fails during
            // composition.
            Texts.text(
                labelFor.invoke(roundingState.intValue) as String, null,
                (composer.consume(colorsLocal) as ColorScheme).primary, 0L, medium, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 131034,
            )
            composer.end(true)
            val roundingOpen = roundingMenuOpen.value as Boolean
            composer.startReplaceGroup(5004770)
            var closeRounding = composer.rememberedValue()
            if (closeRounding === empty) {
                closeRounding = FilterToggle(roundingMenuOpen, 29)
                composer.updateRememberedValue(closeRounding)
            }
            val onCloseRounding = closeRounding as Function0<*>
            composer.end(false)
            // The rounding menu is built by OptionMenu from the same label function, the IntState
            // and the menu state. The row text and the menu entries therefore share one label
            // source.
            Menus.dropdown(
                roundingOpen, onCloseRounding, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                ComposableLambdas.remember(485210703, OptionMenu(labelFor, roundingState, roundingMenuOpen, 19), composer),
                composer, 48,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 5, 7, 10 and 11 go to the private methods, and the other values
     * from 0 to 9 are drawn inline. Every other value, including negatives, falls to the menu body
     * in else. Each branch casts p1 to the scope type it expects, p2 to Composer and p3 to the
     * changed flags, so calling a body with the wrong scope throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val root = EmptyModifier.INSTANCE
        val empty = Composers.EMPTY
        val unit = Unit
        when (kind) {
            0 -> {
                val boxScope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits don't yet say whether boxScope changed,
                // composer.changed(boxScope) fills them in with 2 for unchanged or 4 for changed.
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping.
                if (((if ((changed and 0xe) == 0) changed or (if (!composer.changed(boxScope)) 2 else 4) else changed) and 0x5b) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 wraps the value read from the scope in Constraints and writes it into
                    // the reporter's constraintsFlow before invoking the content lambda. The
                    // lambda then receives a SizedContentScope built from the scope and the
                    // PanelState, String, ContentAlignment and LayoutInfo fields.
                    val reporter = items as SizeReporter
                    val constraints = boxScope.b
                    val constraintsFlow = reporter.constraintsFlow
                    val boxed = Constraints(constraints)
                    constraintsFlow.updateState(null, boxed)
                    (onClick as ComposableLambda).invoke(
                        SizedContentScope(boxScope, extra as PanelState, value as String, formatter as ContentAlignment, state as LayoutInfo),
                        composer, 0,
                    )
                }
                return unit
            }
            1 -> {
                val allItems = formatter as List<*>
                val selectedItems = items as ArrayList<*>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same flag completion as in kind 0, but with the ColumnScope mask.
                // The body skips only when the completed, masked flags equal 18 and the composer
                // is skipping.
                if (((if ((changed and 6) == 0) changed or (if (!composer.changed(columnScope)) 2 else 4) else changed) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The list takes the column's remaining height through weight 1 before the
                    // insets padding is applied to it.
                    val listModifier = LayoutExtras.insetsPadding(with(columnScope) { root.weight(1.0f) })
                    val side = 16f
                    val padding = androidx.compose.foundation.layout.c_2.c(side, 0.0f, side, 24f, 2)
                    composer.startReplaceGroup(-1224400529)
                    // ListContent is rebuilt when the selected list instance, the query, either
                    // callback or the full list changes. changedInstance compares by identity, so
                    // adding to the same ArrayList in place does not cause a rebuild by itself.
                    val invalid = composer.changedInstance(selectedItems) or composer.changed(value as String) or
                        composer.changed(onClick as Function1<*, *>) or composer.changed(extra as Function0<*>) or
                        composer.changedInstance(allItems)
                    val selectionState = state as MutableState<*>
                    val query = value as String
                    val onSelect = onClick as Function1<*, *>
                    val onDismiss = extra as Function0<*>
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        val listContent = ListContent(selectionState, query, selectedItems, allItems, onDismiss, onSelect)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    val listContent = content as Function1<*, *>
                    composer.end(false)
                    LazyColumns.show(listModifier, null, padding, null, null, null, false, null, listContent, composer, 384, 506)
                }
                return unit
            }
            2 -> {
                // Kind 2 wraps refreshable content in a pull-to-refresh box that takes the
                // column's remaining height.
                val reloadState = onClick as MutableState<*>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (!composer.changed(columnScope)) 2 else 4) else changed) and 0x13) == 18 &&
                    composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // refreshing is read from the state in extra on every composition. The refresh
                    // action is keyed only on the task scope and the reload state, and the other
                    // states it receives are captured when it is created.
                    val refreshing = (extra as MutableState<*>).value as Boolean
                    composer.startReplaceGroup(-1224400529)
                    val invalid = composer.changedInstance(items as TaskScope) or composer.changed(reloadState)
                    val scope = items as TaskScope
                    val refreshingState = extra as MutableState<*>
                    val firstState = value as MutableState<*>
                    val secondState = formatter as MutableState<*>
                    var refresh = composer.rememberedValue()
                    if (invalid || refresh === empty) {
                        refresh = RefreshAction(scope, refreshingState, reloadState, firstState, secondState, 1)
                        composer.updateRememberedValue(refresh)
                    }
                    val onRefresh = refresh as Function0<*>
                    composer.end(false)
                    // The content lambda is RefreshContent code 1 over the formatter, value and
                    // state fields. That is a different order and set from those the RefreshAction
                    // receives.
                    PullToRefresh.box(
                        refreshing, onRefresh, with(columnScope) { root.weight(1.0f) }, null, null, null,
                        ComposableLambdas.remember(
                            -380540933,
                            RefreshContent(1, formatter as MutableState<*>, value as MutableState<*>, state as MutableState<*>),
                            composer,
                        ),
                        composer, 1572864, 56,
                    )
                }
                return unit
            }
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3 draws a header for a model group. It shows a summary line with the
                    // sort selector, an optional price, and a hint row when nearest sorting is
                    // chosen but the shop has no location.
                    val gap = 4f
                    val headerModifier = androidx.compose.foundation.layout.c_2.l(root, gap, 0.0f, 2)
                    val spacing = Arrangements.spacedBy(2f)
                    val group = items as NetworkModelGroup
                    val shop = onClick as Shop
                    val context = extra as Context
                    val facetsState = value as MutableState<*>
                    val sortState = formatter as MutableState<*>
                    val extraState = state as MutableState<*>
                    val columnPolicy = ColumnLayout.measurePolicy(spacing, Alignments.START, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = Modifiers.materialize(composer, headerModifier)
                    val constructor = UiNode.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNode.SET_MEASURE_POLICY
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNode.SET_LOCAL_MAP
                    Updater.set(composer, columnLocals, setLocalMap)
                    val setKeyHash = UiNode.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = UiNode.SET_MODIFIER
                    Updater.set(composer, columnMaterialized, setModifier)
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    val rowStart = Arrangements.START
                    val rowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = Modifiers.materialize(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)
                    // When facets are loaded, the summary is built from their listing and shop
                    // counts. Example: 12 and 3 give 12, the listing word, a middle dot, 3 and the
                    // shop word. Without facets it falls back to group.summary().
                    val facets = facetsState.value as ListingFacets?
                    val summary = if (facets != null) {
                        facets.listingCount.toString() + " ilan \u00b7 " + facets.shopCount + " i\u015fletme"
                    } else {
                        group.summary()
                    }
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                    }
                    val summaryWeight = LayoutWeightElement(1.0f, true)
                    val typographyLocal = TypographyLocals.LOCAL
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    val medium = FontWeight.MEDIUM
                    val colorsLocal = ColorLocals.LOCAL
                    Texts.text(
                        summary, summaryWeight, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, 0L, medium,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 196608, 0, 65496,
                    )
                    val sortMode = sortState.value as SortMode
                    composer.startReplaceGroup(-1746271574)
                    // SortSelection is rebuilt only when the Context instance changes. The sort
                    // and extra states it receives are those captured when it was created.
                    val contextChanged = composer.changedInstance(context)
                    var selectSort = composer.rememberedValue()
                    if (contextChanged || selectSort === empty) {
                        selectSort = SortSelection(context, sortState, extraState, 0)
                        composer.updateRememberedValue(selectSort)
                    }
                    val onSortSelect = selectSort as Function1<*, *>
                    composer.end(false)
                    NetworkPanels.sortSelector(sortMode, null, onSortSelect, composer, 0, 2)
                    // Closes the summary row. The price and hint below are placed in the header
                    // column under it.
                    composer.end(true)
                    // The price comes from facets when they exist, and a loaded facets object with
                    // a null price gives no price at all. group.price is used only while facets
                    // are null. Example: facets with price null show nothing, and no facets with
                    // group.price 150 shows 150.
                    val price: Number? = (facetsState.value as ListingFacets?)?.price
                        ?: if ((facetsState.value as ListingFacets?) == null) group.price else null
                    composer.startReplaceGroup(528907323)
                    if (price != null) {
                        val priceText = PriceFormat.format(price.toDouble())
                        val priceStyle = TextStyle.copy(
                            (composer.consume(typographyLocal) as Typography).bodySmall, 0L, 0L, null, null, 0L, 0L, null,
                            16777151,
                        )
                        val bold = FontWeight.BOLD
                        Texts.text(
                            priceText, null, (composer.consume(colorsLocal) as ColorScheme).primary, 0L, bold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, priceStyle, composer, 196608, 0, 65498,
                        )
                    }
                    // Hint shown when nearest-first sorting falls back to the district.
                    if ((ComposeHelpers.endGroupAndRead(composer, false, 528917340, sortState) as SortMode) == SortMode.NEAREST &&
                        shop.location == null
                    ) {
                        val hintPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                        val hintHash = composer.compoundKeyHash
                        val hintLocals = composer.currentLocalMap()
                        val hintMaterialized = Modifiers.materialize(composer, root)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, hintPolicy, setMeasurePolicy)
                        Updater.set(composer, hintLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != hintHash) {
                            ComposeHelpers.updateKeyHash(hintHash, composer, hintHash, setKeyHash)
                        }
                        Updater.set(composer, hintMaterialized, setModifier)
                        // The location-off icon is built lazily and cached in
                        // LocationOffIcon.cached, like the notification icons, and is tinted
                        // onSurfaceVariant here.
                        var locationOff = LocationOffIcon.cached
                        if (locationOff == null) {
                            val builder = VectorBuilder("Outlined.LocationOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = SolidFill(Color.BLACK)
                            val path = PathSteps.startAt(12.0f, 4.0f)
                            path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                            path.curveToRelative(0.0f, 1.06f, -0.39f, 2.32f, -1.0f, 3.62f)
                            path.lineToRelative(1.49f, 1.49f)
                            path.curveTo(18.37f, 12.36f, 19.0f, 10.57f, 19.0f, 9.0f)
                            path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                            path.curveToRelative(-1.84f, 0.0f, -3.5f, 0.71f, -4.75f, 1.86f)
                            path.lineToRelative(1.43f, 1.43f)
                            path.curveTo(9.56f, 4.5f, 10.72f, 4.0f, 12.0f, 4.0f)
                            path.close()
                            path.moveTo(12.0f, 6.5f)
                            path.curveToRelative(-0.59f, 0.0f, -1.13f, 0.21f, -1.56f, 0.56f)
                            path.lineToRelative(3.5f, 3.5f)
                            path.curveToRelative(0.35f, -0.43f, 0.56f, -0.97f, 0.56f, -1.56f)
                            path.curveToRelative(0.0f, -1.38f, -1.12f, -2.5f, -2.5f, -2.5f)
                            PathSteps.moveAndLine(path, 3.41f, 2.86f, 2.0f, 4.27f)
                            path.lineToRelative(3.18f, 3.18f)
                            path.curveTo(5.07f, 7.95f, 5.0f, 8.47f, 5.0f, 9.0f)
                            path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
                            path.reflectiveCurveToRelative(1.67f, -1.85f, 3.38f, -4.35f)
                            path.lineTo(18.73f, 21.0f)
                            PathSteps.lineThenTo(path, 1.41f, -1.41f, 3.41f, 2.86f)
                            path.moveTo(12.0f, 18.88f)
                            path.curveToRelative(-2.01f, -2.58f, -4.8f, -6.74f, -4.98f, -9.59f)
                            path.lineToRelative(6.92f, 6.92f)
                            path.curveToRelative(-0.65f, 0.98f, -1.33f, 1.89f, -1.94f, 2.67f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            locationOff = builder.build()
                            LocationOffIcon.cached = locationOff
                        }
                        IconViews.icon(
                            locationOff, null, androidx.compose.foundation.layout.d_2.m(root, 14f),
                            (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, composer, 432, 0,
                        )
                        // gap holds 4. It is used by the header column modifier call and by this
                        // spacer between the icon and the hint text.
                        LayoutExtras.spacer(composer, androidx.compose.foundation.layout.d_2.q(root, gap))
                        val hintStyle = (composer.consume(typographyLocal) as Typography).labelMedium
                        Texts.text(
                            "\u0130\u015fletme konumunuz olmad\u0131\u011f\u0131 i\u00e7in \u00f6nce il\u00e7enizdekiler g\u00f6steriliyor.",
                            null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530,
                        )
                        // Closes the hint row. The next two ends close the price and hint group
                        // and then the header column.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return unit
            }
            4 -> {
                val controller = extra as AppController
                val shop = onClick as Shop
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 4 draws the stats panel for the NetworkStats in items. Null incoming or
                // outgoing counts are shown as 0.
                val stats = items as NetworkStats
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val incoming = stats.incoming
                    val incomingCount = incoming ?: 0
                    val outgoing = stats.outgoing
                    val outgoingCount = outgoing ?: 0
                    composer.startReplaceGroup(-1224400529)
                    // StatsLoader is rebuilt when the shop, the controller or the repository
                    // changes. The rounding IntState is captured at creation, and the last
                    // argument is passed as null.
                    val invalid = composer.changed(shop) or composer.changedInstance(controller) or
                        composer.changedInstance(value as StatsRepository)
                    val repository = value as StatsRepository
                    val roundingState = formatter as IntState
                    var loader = composer.rememberedValue()
                    if (invalid || loader === empty) {
                        loader = StatsLoader(shop, controller, repository, roundingState, null)
                        composer.updateRememberedValue(loader)
                    }
                    val onLoad = loader as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(5004770)
                    val actionState = state as MutableState<*>
                    var action = composer.rememberedValue()
                    // StateAction code 19 over the state in state is remembered once without keys
                    // and is used as the panel's action callback.
                    if (action === empty) {
                        action = StateAction(actionState, 19)
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as Function0<*>
                    composer.end(false)
                    StatsPanel.show(incomingCount, outgoingCount, onLoad, onAction, composer, 3072)
                }
                return unit
            }
            5 -> return notificationList(p1, p2, p3)
            6 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 6 draws a price field with thousands formatting. When a profit value is
                // present, it also shows either the profit row or a compact button that reveals
                // it.
                val priceState = onClick as MutableState<*>
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val priceText = priceState.value as String
                    val transformation = ThousandsTransformation.INSTANCE
                    val titleStyle = (composer.consume(TypographyLocals.LOCAL) as Typography).titleLarge
                    val semiBold = FontWeight.SEMI_BOLD
                    // The price style is titleLarge copied with semi-bold weight, and keyboard
                    // argument 3 matches the AMOUNT mode of the adjust form.
                    val priceStyle = TextStyle.copy(titleStyle, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211)
                    val keyboard = KeyboardOptions(0, 3, 0, 123)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    composer.startReplaceGroup(5004770)
                    var priceChange = composer.rememberedValue()
                    if (priceChange === empty) {
                        priceChange = TextUpdate(priceState, 1)
                        composer.updateRememberedValue(priceChange)
                    }
                    val onPriceChange = priceChange as Function1<*, *>
                    composer.end(false)
                    TextFields.outlinedTextField(
                        priceText, onPriceChange, fillWidth, false, false, priceStyle, null, PriceLabels.priceLabel, null, null,
                        PriceLabels.priceSuffix, null, null, false, transformation, keyboard, null, true, 0, 0, null, null,
                        composer, 12583344, 12804102, 8207192,
                    )
                    // items holds the profit as a nullable Double. Null hides both the profit row
                    // and the reveal button.
                    val profit = items as Double?
                    if (profit != null) {
                        val scope = extra as TaskScope
                        val notifier = value as Notifier
                        val profitVisible = formatter as MutableState<*>
                        val accessoriesState = state as MutableState<*>
                        val amount = profit.toDouble()
                        // Both branches open their own group key and close it with end(false), so
                        // toggling profitVisible swaps one whole group for the other.
                        if (profitVisible.value as Boolean) {
                            composer.startReplaceGroup(-656583717)
                            val centerVertically = Alignments.CENTER_VERTICALLY
                            val rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48)
                            val rowHash = composer.compoundKeyHash
                            val rowLocals = composer.currentLocalMap()
                            val rowMaterialized = Modifiers.materialize(composer, root)
                            val constructor = UiNode.CONSTRUCTOR
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater.set(composer, rowPolicy, UiNode.SET_MEASURE_POLICY)
                            Updater.set(composer, rowLocals, UiNode.SET_LOCAL_MAP)
                            val setKeyHash = UiNode.SET_KEY_HASH
                            if (composer.inserting || composer.rememberedValue() != rowHash) {
                                ComposeHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                            }
                            Updater.set(composer, rowMaterialized, UiNode.SET_MODIFIER)
                            // The label switches to the accessories variant when the accessories
                            // list in state is not empty.
                            val profitLabel = if ((accessoriesState.value as List<*>).isEmpty()) "K\u00e2r"
                                else "K\u00e2r \u00b7 aksesuar dahil"
                            if (!(1.0f > 0.0)) {
                                Preconditions.throwInvalidArgument("invalid weight; must be greater than zero")
                            }
                            Texts.text(
                                profitLabel, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131068,
                            )
                            // Zero and positive profits get a plus sign and the positive colour,
                            // and negative profits get a minus sign character and the deficit
                            // colour. formatMoney always receives the absolute value. Example:
                            // -1250.5 shows the minus sign followed by formatMoney(1250.5).
                            val sign = if (amount >= 0.0) "+" else "\u2212"
                            val amountText = ComposeHelpers.concat(sign, Formats.formatMoney(Math.abs(amount)))
                            val fontSize = TextUnits.sp(20)
                            Texts.text(
                                amountText, null, if (amount >= 0.0) Palette.POSITIVE else Palette.DEFICIT, fontSize, semiBold,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026,
                            )
                            composer.startReplaceGroup(5004770)
                            var hide = composer.rememberedValue()
                            if (hide === empty) {
                                // StateToggle code 26 on profitVisible is remembered once and
                                // backs the hide button.
                                hide = StateToggle(profitVisible, 26)
                                composer.updateRememberedValue(hide)
                            }
                            val onHide = hide as Function0<*>
                            composer.end(false)
                            Controls.textButton(onHide, null, false, null, PriceLabels.hideProfitText, composer, 196614, 30)
                            composer.end(true)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-656565214)
                            composer.startReplaceGroup(-1746271574)
                            // The reveal callback is keyed on the task scope and the notifier, so
                            // a new instance of either rebuilds the ClickAction. profitVisible is
                            // passed to it at creation.
                            val invalid = composer.changedInstance(scope) or composer.changedInstance(notifier)
                            var show = composer.rememberedValue()
                            if (invalid || show === empty) {
                                show = ClickAction(scope, notifier, profitVisible, 24)
                                composer.updateRememberedValue(show)
                            }
                            val onShow = show as Function0<*>
                            composer.end(false)
                            val zero = 0f
                            Controls.compactButton(
                                onShow, null, false, null, null, PaddingValues(zero, zero, zero, zero),
                                PriceLabels.showProfitText, composer, 817889280, 382,
                            )
                            composer.end(false)
                        }
                    }
                }
                return unit
            }
            7 -> return phoneForm(p1, p2, p3)
            8 -> {
                // Kind 8 shows a padded lazy list over the ArrayList in items, and five states go
                // into the ListContent builder with code 5. The builder is rebuilt only when the
                // list instance changes, so the states it holds are those captured at first
                // creation or at the latest list change.
                val list = items as ArrayList<*>
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val side = 16f
                    val padding = PaddingValues(side, side, side, side)
                    val spacing = Arrangements.spacedBy(10f)
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    composer.startReplaceGroup(-1224400529)
                    val listChanged = composer.changedInstance(list)
                    val firstState = onClick as MutableState<*>
                    val secondState = extra as MutableState<*>
                    val thirdState = value as MutableState<*>
                    val fourthState = formatter as MutableState<*>
                    val fifthState = state as MutableState<*>
                    var content = composer.rememberedValue()
                    if (listChanged || content === empty) {
                        val listContent = ListContent(list, firstState, secondState, thirdState, fourthState, fifthState, 5)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    val listContent = content as Function1<*, *>
                    composer.end(false)
                    LazyColumns.show(fillSize, null, padding, spacing, null, null, false, null, listContent, composer, 24966, 490)
                }
                return unit
            }
            9 -> {
                val resultState = extra as MutableState<*>
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val savingState = formatter as MutableState<*>
                val nameState = value as MutableState<*>
                val shop = onClick as Shop
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Once resultState holds a string, the result view is shown and the save
                    // button is left out. ResultView gets the trimmed name and the shop name.
                    val result = resultState.value as String?
                    composer.startReplaceGroup(-1874561748)
                    val shown: Unit?
                    if (result == null) {
                        shown = null
                    } else {
                        ResultView.show(result, (nameState.value as String).trim(), shop.name, composer, 0)
                        shown = unit
                    }
                    composer.end(false)
                    // The save button is only shown until there is a result.
                    if (shown == null) {
                        // The button is enabled only when no save is running and the name is not
                        // blank. Example: a name of three spaces keeps it disabled, and so does a
                        // save in progress.
                        val enabled = !(savingState.value as Boolean) && !(nameState.value as String).isBlank()
                        val buttonModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.a, 50f)
                        composer.startReplaceGroup(-1224400529)
                        // SaveAction is keyed on the task scope and the shop. The saving, name,
                        // result and afterSave states go into it at creation.
                        val invalid = composer.changedInstance(items as TaskScope) or composer.changed(shop)
                        val scope = items as TaskScope
                        val currentShop = onClick as Shop
                        val saving = formatter as MutableState<*>
                        val name = value as MutableState<*>
                        val afterSave = state as MutableState<*>
                        var save = composer.rememberedValue()
                        if (invalid || save === empty) {
                            val saveAction = SaveAction(scope, currentShop, saving, name, resultState, afterSave, 1)
                            composer.updateRememberedValue(saveAction)
                            save = saveAction
                        }
                        val onSave = save as Function0<*>
                        composer.end(false)
                        Controls.button(
                            onSave, buttonModifier, enabled, null, null, null, null, null,
                            ComposableLambdas.remember(-2015396045, ProgressLabel(savingState, 26), composer), composer,
                            805306416, 504,
                        )
                    }
                }
                return unit
            }
            10 -> return priceAdjustForm(p1, p2, p3)
            11 -> return listingFilters(p1, p2, p3)
            else -> {
                // The fallback body draws a menu with up to two items. The first appears only for
                // a networked current shop with non-empty entries, and the second always appears.
                val menuScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val onAction = onClick as Function0<*>
                val menuOpen = formatter as MutableState<*>
                val controller = items as AppController
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(2103425867)
                    val shopsState = extra as MutableState<*>
                    val currentShop = (shopsState.value as ShopsState).currentShop
                    // The first entry is only offered to networked shops with entries to act on.
                    if (currentShop != null && currentShop.isNetworked() &&
                        !((value as MutableState<*>).value as ItemsState).entries.isEmpty()
                    ) {
                        val firstText = MenuLabels.firstItemText
                        composer.startReplaceGroup(-1746271574)
                        // MenuAction code 2 is rebuilt only when the controller instance changes.
                        // The menu state and target state it receives are those captured at
                        // creation.
                        val controllerChanged = composer.changedInstance(controller)
                        val targetState = state as MutableState<*>
                        var first = composer.rememberedValue()
                        if (controllerChanged || first === empty) {
                            first = MenuAction(controller, menuOpen, targetState, 2)
                            composer.updateRememberedValue(first)
                        }
                        val onFirst = first as Function0<*>
                        composer.end(false)
                        Menus.item(firstText, onFirst, null, MenuLabels.firstItemIcon, null, false, null, null, composer, 3078, 500)
                    }
                    composer.end(false)
                    val secondText = MenuLabels.secondItemText
                    composer.startReplaceGroup(-1633490746)
                    // DismissAction code 11 is rebuilt when onAction changes, and it receives the
                    // menu state together with the callback.
                    val actionChanged = composer.changed(onAction)
                    var second = composer.rememberedValue()
                    if (actionChanged || second === empty) {
                        second = DismissAction(onAction, menuOpen, 11)
                        composer.updateRememberedValue(second)
                    }
                    val onSecond = second as Function0<*>
                    composer.end(false)
                    Menus.item(secondText, onSecond, null, MenuLabels.secondItemIcon, null, false, null, null, composer, 3078, 500)
                }
                return unit
            }
        }
    }
}
