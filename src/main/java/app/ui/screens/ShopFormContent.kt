/*
 * Draws one of six composable fragments chosen by `kind`. Each constructor fixes `kind` and puts
 * its arguments into shared fields typed `Any?` or `MutableState<*>`, and `invoke` casts them back
 * the way its branch expects. Kinds 0, 2, 3 and 5 each emit a text button. Its click action is a
 * `FormAction` stored in the composer and rebuilt only when a compared input changes or nothing is
 * stored yet. Kind 4 emits a clickable row with an icon and a caption, and kind 1 emits a full
 * code-entry screen whose submit button needs an eight-character code and which requests focus
 * once on entry. Every branch first checks the flags and skipping state and, when both say so,
 * skips straight to the group end.
 */
package app.ui.screens

import android.view.View
import androidx.compose.ui.Modifier as FillElement
import app.account.ui.GuarantorLabel
import app.account.ui.LoadingLabel
import app.align.TextAlignment
import app.auth.AuthSingletons
import app.auth.CodeChange
import app.auth.CodeFormat
import app.auth.FocusRequestEffect
import app.callbacks.Action
import app.callbacks.BiAction
import app.callbacks.ValueAction
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import app.compose.state.ComposerEmpty
import androidx.compose.runtime.CompositionLocal
import app.compose.state.FontWeight
import androidx.compose.runtime.MutableState
import app.focus.FocusHandle
import app.icons.AddIcon
import app.icons.BadgeIcon
import app.icons.ScreenModifiers
import app.icons.SystemBars
import app.lambdas.LambdaCache
import app.layouts.Arrangements
import app.layouts.BoxPolicies
import app.layouts.ColumnPolicies
import app.layouts.LayoutHelpers
import app.layouts.RowPolicies
import app.lazy.UnitValue
import app.material.BarDefaults
import app.material.ColorHolder
import app.material.ContentColors
import app.material.IconViews
import app.material.MaterialKit
import app.material.Texts
import app.material.TopBars
import app.modifiers.Alignments
import app.modifiers.EmptyModifier
import app.modifiers.ModifierMaterializer
import app.nodes.NodeSetters
import app.outline.NodeHelpers
import app.pathing.PathSteps
import app.shapes.ShapeKinds
import app.shop.TextFormatter
import app.shop.ui.BackButton
import app.shop.ui.JoinAction
import app.shop.ui2.SheetSingletons
import app.belrotix.ui.LabelComposables
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.text.KeyActions
import app.text.KeyOptions
import app.text.TextFields
import app.typography.TextStyling
import app.ui.resources.ColorKt
import app.ui.resources.ShapeValues
import androidx.compose.ui.graphics.SolidColor
import app.units.Clipping
import app.units.TextUnits
import app.vector.VectorBuilder
import app.vector.VectorDefaults
import app.widgets.CodeDecoration
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.GuarantorRow
import pro.elde.app.features.belrotix.LabelStore
import java.time.YearMonth

// Renders one of several composable fragments; `kind` selects which one and
// the remaining properties hold the values captured for that fragment.
class ShopFormContent : BiAction {
    /**
     * Picks the branch in `invoke`. Each constructor sets it once to a value from 0 to 5, and 5 is
     * served by the else branch.
     */
    val kind: Int
    /**
     * Coroutine scope given to every action built in `invoke`. Every action branch compares it on
     * each pass to decide whether the stored action is rebuilt.
     */
    val scope: TaskScope
    /**
     * Main captured object, typed `Any?` because its type depends on kind. It holds a `LabelStore`
     * for 5, a `Shop` for 2, 3 and 4, a `Device` for 0 and a `View` for 1.
     */
    val target: Any?
    val primaryState: MutableState<*>
    /**
     * Holds either an `Action` (a done action for kinds 0 and 5, a back action for kind 1) or a
     * third `MutableState` (kinds 2, 3 and 4). A constructor and branch that disagree on this
     * would fail with a `ClassCastException` at the cast in `invoke`.
     */
    val payload: Any?
    val secondaryState: MutableState<*>
    /**
     * Holds a `StockViewModel` (kinds 0 and 3), a `GuarantorRow` (2), a `FocusHandle` (1), a
     * `YearMonth` (4) or a state (5). The `owner` field below holds the `ShopViewModel` for kinds
     * 0, 2, 3 and 4, the error state for kind 1 and a fourth state for kind 5.
     */
    val detail: Any?
    val owner: Any?

    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        detailState: MutableState<*>,
        ownerState: MutableState<*>,
        scope: TaskScope,
        onDone: Action,
        store: LabelStore,
    ) {
        // Kind 5 puts the store in `target`, `onDone` in `payload`, and the third and fourth
        // states in `detail` and `owner`. The else branch of `invoke` reads them back with exactly
        // this mapping, so changing one side means changing the other.
        kind = 5
        this.scope = scope
        target = store
        this.primaryState = primaryState
        payload = onDone
        this.secondaryState = secondaryState
        detail = detailState
        owner = ownerState
    }

    /**
     * Kind 3 has the same parameter list as the kind 2 constructor except the last parameter. The
     * argument type alone, `StockViewModel` versus `GuarantorRow`, decides which of the two is
     * called.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        payloadState: MutableState<*>,
        scope: TaskScope,
        viewModel: ShopViewModel,
        shop: Shop,
        stock: StockViewModel,
    ) {
        kind = 3
        this.scope = scope
        target = shop
        detail = stock
        owner = viewModel
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        payload = payloadState
    }

    /**
     * Kind 2 keeps the `GuarantorRow` in `detail`. Its branch uses that row both for the click
     * action and for the button label.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        payloadState: MutableState<*>,
        scope: TaskScope,
        viewModel: ShopViewModel,
        shop: Shop,
        row: GuarantorRow,
    ) {
        kind = 2
        this.scope = scope
        target = shop
        owner = viewModel
        detail = row
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        payload = payloadState
    }

    /**
     * Kind 0 is the only button kind that takes a `Device` and a done `Action` instead of a third
     * state, so `payload` holds the `Action` here.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        scope: TaskScope,
        onDone: Action,
        viewModel: ShopViewModel,
        device: Device,
        stock: StockViewModel,
    ) {
        kind = 0
        this.scope = scope
        target = device
        detail = stock
        owner = viewModel
        payload = onDone
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    /**
     * Kind 1 takes no view model. The code, loading and error states fill `primaryState`,
     * `secondaryState` and `owner`. The `View` and `FocusHandle` are handed on to the code
     * callbacks and the focus effect.
     */
    constructor(
        onBack: Action,
        scope: TaskScope,
        view: View,
        focus: FocusHandle,
        codeState: MutableState<*>,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        kind = 1
        payload = onBack
        this.scope = scope
        target = view
        detail = focus
        primaryState = codeState
        secondaryState = loadingState
        owner = errorState
    }

    /**
     * The view model comes first in this parameter list, yet it still lands in `owner` and the
     * `Shop` in `target`, matching what the kind 4 branch casts.
     */
    constructor(
        viewModel: ShopViewModel,
        scope: TaskScope,
        shop: Shop,
        month: YearMonth,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        payloadState: MutableState<*>,
    ) {
        kind = 4
        owner = viewModel
        this.scope = scope
        target = shop
        detail = month
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        payload = payloadState
    }

    /**
     * Both arguments arrive as `Any?` and are cast inside each branch, so a non-`Composer`
     * composer or a non-`Number` flags value throws. Every branch returns `UnitValue.instance`.
     * `ComposerEmpty.empty` is the marker a slot returns before anything was stored in it, and it
     * is compared by identity.
     */
    override fun invoke(composerValue: Any?, flagsValue: Any?): Any? {
        val unit = UnitValue.instance
        val empty = ComposerEmpty.empty
        when (kind) {
            0 -> {
                val viewModel = owner as ShopViewModel
                val composer = composerValue as Composer
                // The flags are masked with 3. For example, 2 or 6 both give 2, so the body is
                // bypassed if the composer also reports skipping; 0, 1 or 3 always run the body.
                if (((flagsValue as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group wraps only the remember step, so this
                    // `rememberedValue`/`updateRememberedValue` pair uses this group's slot. It is
                    // closed by `end(false)` before the button is emitted.
                    composer.startReplaceGroup(-1224400529)
                    // `or` does not short-circuit, so all five comparisons run on every pass even
                    // after one reports a change. Scope, device, stock and view model go through
                    // `changed`, and `onDone` through `changedInstance`; the two states are not
                    // compared.
                    val changed = composer.changed(scope) or composer.changed(target as Device) or
                        composer.changed(detail as StockViewModel) or composer.changed(viewModel) or
                        composer.changedInstance(payload as Action)
                    val device = target as Device
                    val stock = detail as StockViewModel
                    val onDone = payload as Action
                    var remembered = composer.rememberedValue()
                    // A new `FormAction` replaces the stored one when a compared input changed or
                    // the slot still holds the empty marker. Otherwise the same instance is
                    // reused, so the button receives an identical click action from pass to pass.
                    if (changed || remembered === empty) {
                        remembered = FormAction(primaryState, secondaryState, scope, onDone, viewModel, device, stock)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composer.end(false)
                    // The label is the shared `ScreenSingletons.confirmContent`, so no label
                    // lambda is created per call.
                    MaterialKit.textButton(onClick, null, false, null, null, null, ScreenSingletons.confirmContent, composer, 805306368, 510)
                }
                return unit
            }
            1 -> {
                val composer = composerValue as Composer
                val flags = (flagsValue as Number).toInt()
                val focus = detail as FocusHandle
                // Same skip rule as kind 0: masked flags equal to 2 plus a skipping composer
                // bypass the whole screen.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs before any node is emitted, on every pass that is not skipped.
                    SystemBars.setup(0, 1, composer, false)
                    val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val background = MaterialKit.colorScheme(composer).background
                    val rectangle = ShapeValues.rectangle
                    // The chain is built inside out: first the fill modifier with the scheme
                    // background on the rectangle shape, then system-bar padding, then IME
                    // padding, then `ScreenModifiers.decorate` on top.
                    val screenModifier = ScreenModifiers.decorate(
                        LayoutHelpers.imePadding(
                            LayoutHelpers.systemBarsPadding(androidx.compose.foundation.a_2.b(fillSize, background, rectangle))
                        )
                    )
                    val onBack = payload as Action
                    val view = target as View
                    val errorState = owner as MutableState<*>

                    // Outer column
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // Each node below follows the same steps. First read the key hash, locals and
                    // materialized modifier, then start a reusable node and create it when
                    // inserting or reuse the existing one. Then set the measure policy, locals,
                    // key hash and modifier. The node stays open until a matching `end(true)`, so
                    // children emitted in between belong to it.
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocals()
                    val outerModifier = ModifierMaterializer.materialize(composer, screenModifier)
                    val factory = NodeSetters.constructor
                    // The `factory` read above is used for every node in this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeUpdater.set(composer, outerLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied only on insertion or when the stored value differs
                    // from the current hash, so unchanged passes write nothing.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        NodeHelpers.applyKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUpdater.set(composer, outerModifier, setModifier)

                    val title = AuthSingletons.title
                    // `LambdaCache` remembers the back button under a fixed key. The button
                    // receives `onBack`, the `Action` passed to the kind 1 constructor.
                    val navigationIcon = LambdaCache.remember(868353433, BackButton(2, onBack), composer)
                    val expandedHeight = BarDefaults.expandedHeight
                    // The top bar is the first child of the outer column, above the content
                    // column. Its colours use the scheme background, the same colour as the screen
                    // modifier.
                    TopBars.topBar(
                        title, null, navigationIcon, null, 0.0F, null,
                        BarDefaults.colors(MaterialKit.colorScheme(composer).background, composer), composer, 390, 186,
                    )

                    // Content column
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    // This value of 24 is used twice: once in the content column modifier and once
                    // in the badge box modifier.
                    val spacing = 24f
                    val contentModifier = androidx.compose.foundation.layout.c_2.l(fillWidth, spacing, 0.0F, 2)
                    val centered = Alignments.centerHorizontally
                    // Children are spaced 20 apart and centred horizontally. In order they are the
                    // badge box, the heading column, the code field, the optional error text and
                    // the submit button.
                    val contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(20f), centered, composer, 54)
                    val contentHash = composer.compoundKeyHash
                    val contentLocals = composer.currentLocals()
                    val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, contentPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        NodeHelpers.applyKeyHash(contentHash, composer, contentHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, contentMaterialized, setModifier)

                    // Badge box
                    val base = EmptyModifier.instance
                    // The box modifier starts from `base`, is sized with 84 and clipped to
                    // `ShapeKinds.round`. A primary colour at 0.12 alpha is then applied on top of
                    // the clipped chain with the rectangle shape.
                    val badgeBoxModifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            androidx.compose.foundation.layout.d_2.m(
                                androidx.compose.foundation.layout.c_2.n(base, 0.0F, spacing, 0.0F, 0.0F, 13), 84f
                            ),
                            ShapeKinds.round,
                        ),
                        ColorKt.withAlpha(0.12F, MaterialKit.colorScheme(composer).primary),
                        rectangle,
                    )
                    // Centres the box's only child, the badge icon.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(composer, badgeBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, boxMaterialized, setModifier)

                    // Badge icon is built once and cached
                    var badge = BadgeIcon.cached
                    if (badge == null) {
                        // Every coordinate in the path below lies between 2 and 22 on both axes,
                        // inside the 24 values passed here. The icon itself is drawn at size 40.
                        val builder = VectorBuilder("Filled.Badge", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidColor(ColorKt.black)
                        // The path has five subpaths, and each begins with `moveTo` and ends with
                        // `close`; a new subpath must start with `moveTo`, or it would continue
                        // from the last point.
                        val path = PathBuilder(2)
                        path.moveTo(20.0F, 7.0F)
                        path.horizontalLineToRelative(-5.0F)
                        path.verticalLineTo(4.0F)
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                        path.horizontalLineToRelative(-2.0F)
                        path.curveTo(9.9F, 2.0F, 9.0F, 2.9F, 9.0F, 4.0F)
                        path.verticalLineToRelative(3.0F)
                        path.horizontalLineTo(4.0F)
                        path.curveTo(2.9F, 7.0F, 2.0F, 7.9F, 2.0F, 9.0F)
                        path.verticalLineToRelative(11.0F)
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                        path.horizontalLineToRelative(16.0F)
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                        path.verticalLineTo(9.0F)
                        path.curveTo(22.0F, 7.9F, 21.1F, 7.0F, 20.0F, 7.0F)
                        path.close()
                        path.moveTo(9.0F, 12.0F)
                        path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
                        path.reflectiveCurveTo(9.83F, 15.0F, 9.0F, 15.0F)
                        path.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F)
                        path.reflectiveCurveTo(8.17F, 12.0F, 9.0F, 12.0F)
                        path.close()
                        path.moveTo(12.0F, 18.0F)
                        path.horizontalLineTo(6.0F)
                        path.verticalLineToRelative(-0.75F)
                        path.curveToRelative(0.0F, -1.0F, 2.0F, -1.5F, 3.0F, -1.5F)
                        path.reflectiveCurveToRelative(3.0F, 0.5F, 3.0F, 1.5F)
                        path.verticalLineTo(18.0F)
                        path.close()
                        path.moveTo(13.0F, 9.0F)
                        path.horizontalLineToRelative(-2.0F)
                        path.verticalLineTo(4.0F)
                        path.horizontalLineToRelative(2.0F)
                        path.verticalLineTo(9.0F)
                        path.close()
                        path.moveTo(18.0F, 16.5F)
                        path.horizontalLineToRelative(-4.0F)
                        path.verticalLineTo(15.0F)
                        PathSteps.appendSegments(path, 4.0F, 16.5F, 18.0F, 13.5F)
                        path.horizontalLineToRelative(-4.0F)
                        path.verticalLineTo(12.0F)
                        path.horizontalLineToRelative(4.0F)
                        path.verticalLineTo(13.5F)
                        path.close()
                        // Only this one path is added to the builder, filled with solid black. The
                        // colour argument given to `IconViews.icon` below is the scheme primary.
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        badge = builder.build()
                        BadgeIcon.cached = badge
                    }
                    IconViews.icon(
                        badge, null, androidx.compose.foundation.layout.d_2.m(base, 40f),
                        MaterialKit.colorScheme(composer).primary, composer, 432, 0,
                    )
                    // Closes the badge box, so the next node is its sibling inside the content
                    // column.
                    composer.end(true)

                    // Heading texts
                    val headingPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(6f), centered, composer, 54)
                    val headingHash = composer.compoundKeyHash
                    val headingLocals = composer.currentLocals()
                    val headingMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, headingPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, headingLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headingHash) {
                        NodeHelpers.applyKeyHash(headingHash, composer, headingHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, headingMaterialized, setModifier)
                    val titleStyle = MaterialKit.typography(composer).titleStyle
                    val weight = FontWeight.titleWeight
                    // The title uses the title style and `FontWeight.titleWeight`. The same weight
                    // is reused in the code style below.
                    Texts.text(
                        "\u00c7al\u0131\u015fan Giri\u015fi", null, 0L, 0L, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196614, 0, 65502,
                    )
                    val bodyStyle = MaterialKit.typography(composer).bodyStyle
                    // The body text takes the secondary text colour and an explicit
                    // `TextAlignment` value, unlike the title, which uses defaults.
                    Texts.text(
                        "\u0130\u015fletme sahibinin size verdi\u011fi 8 karakterlik kodu yaz\u0131n.", null,
                        MaterialKit.colorScheme(composer).secondaryText, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer,
                        6, 0, 65018,
                    )
                    // Closes the heading column.
                    composer.end(true)

                    // Code field
                    val fontSize = TextUnits.sp(30)
                    val letterSpacing = TextUnits.sp(4)
                    val textColor = MaterialKit.colorScheme(composer).onSurface
                    // The code style uses a 30sp font, 4sp letter spacing, the `onSurface` colour
                    // and the title weight. It is passed both to the field and to
                    // `CodeDecoration`.
                    val codeStyle = TextStyling(textColor, fontSize, weight, letterSpacing, 3, 0L, 16744280)
                    val codeState = primaryState
                    // The state is cast to a non-null `String`, so a null or non-`String` value
                    // throws here.
                    val code = codeState.value as String
                    val transformation = TextFormatter.code
                    val cursor = SolidColor(MaterialKit.colorScheme(composer).primary)
                    val keyOptions = KeyOptions(1, 2, 2, 112)
                    // Both `CodeChange` actions are keyed only on scope and view. The captured
                    // code, loading and error states are not compared, so the instances built
                    // first keep the state objects they were given.
                    composer.startReplaceGroup(-1224400529)
                    val doneChanged = composer.changed(scope) or composer.changed(view)
                    var rememberedDone = composer.rememberedValue()
                    val loadingState = secondaryState
                    if (doneChanged || rememberedDone === empty) {
                        // This `CodeChange` overload takes the scope first and becomes the
                        // keyboard action. The one built further down takes `codeState` first and
                        // handles value changes.
                        rememberedDone = CodeChange(scope, codeState, loadingState, view, errorState)
                        composer.updateRememberedValue(rememberedDone)
                    }
                    val onDone = rememberedDone as ValueAction
                    composer.end(false)
                    // `onDone` fills the second `KeyActions` slot; the other slots are null.
                    val keyActions = KeyActions(null, onDone, null, null, 61)
                    // The field modifier receives the `FocusHandle`, the same handle later given
                    // to `FocusRequestEffect`.
                    val fieldModifier = androidx.compose.ui.focus.a_2.a(fillWidth, focus)
                    composer.startReplaceGroup(-1224400529)
                    val changeChanged = composer.changed(scope) or composer.changed(view)
                    var rememberedChange = composer.rememberedValue()
                    if (changeChanged || rememberedChange === empty) {
                        rememberedChange = CodeChange(codeState, loadingState, scope, view, errorState)
                        composer.updateRememberedValue(rememberedChange)
                    }
                    val onValueChange = rememberedChange as ValueAction
                    composer.end(false)
                    // The field is given the raw state value with `TextFormatter.code` as its
                    // transformation. The decoration is remembered under a fixed key with
                    // `codeState` and the code style.
                    TextFields.basicField(
                        code, onValueChange, fieldModifier, false, false, codeStyle, keyOptions, keyActions, true, 0, 0, transformation, null, null, cursor,
                        LambdaCache.remember(1522339328, CodeDecoration(5, codeStyle, codeState), composer), composer, 102236160, 196656, 13848,
                    )

                    // Error message
                    val error = errorState.value as String?
                    composer.startReplaceGroup(1548254112)
                    // The error text is emitted only while `errorState` holds a non-null `String`.
                    // The surrounding replace group is opened and closed whether or not the text
                    // appears.
                    if (error != null) {
                        val captionStyle = MaterialKit.typography(composer).captionStyle
                        Texts.text(
                            error, null, MaterialKit.colorScheme(composer).error, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0,
                            0, null, captionStyle, composer, 0, 0, 65018,
                        )
                    }
                    composer.end(false)

                    // Submit button
                    val canSubmit = CodeFormat.normalize(codeState.value as String).length == 8 && !(loadingState.value as Boolean)
                    // `canSubmit` is recomputed each pass from both states: it needs exactly 8
                    // characters after `CodeFormat.normalize` and a loading flag of false. For
                    // example, 7 characters, or 8 characters while loading is true, leave the
                    // button disabled.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.e(fillWidth, 52f)
                    composer.startReplaceGroup(-1224400529)
                    val submitChanged = composer.changed(scope) or composer.changed(view)
                    var rememberedSubmit = composer.rememberedValue()
                    if (submitChanged || rememberedSubmit === empty) {
                        // `JoinAction` gets the same scope, states and view as the code callbacks,
                        // and is likewise rebuilt only when scope or view change.
                        rememberedSubmit = JoinAction(scope, codeState, loadingState, view, errorState)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    val onSubmit = rememberedSubmit as Action
                    composer.end(false)
                    // The button label is a `LoadingLabel` remembered under a fixed key with
                    // `loadingState`.
                    MaterialKit.button(
                        onSubmit, buttonModifier, canSubmit, null, null, null, null, null,
                        LambdaCache.remember(-1729121875, LoadingLabel(loadingState, 12), composer), composer, 805306416, 504,
                    )
                    // The first `end(true)` closes the content column and the second closes the
                    // outer column. The focus effect below is registered after both nodes are
                    // closed.
                    composer.end(true)
                    composer.end(true)

                    // Request focus once on first composition
                    composer.startReplaceGroup(5004770)
                    var rememberedEffect = composer.rememberedValue()
                    // Unlike the other stored actions, this one is created only when the slot is
                    // empty, so it is never rebuilt, even if `focus` changes.
                    if (rememberedEffect === empty) {
                        rememberedEffect = FocusRequestEffect(focus, null)
                        composer.updateRememberedValue(rememberedEffect)
                    }
                    val effect = rememberedEffect as BiAction
                    composer.end(false)
                    // The key is the constant unit value, which never changes between passes,
                    // while the effect object is the single instance stored above.
                    ComposeUpdater.launchedEffect(composer, unit, effect)
                }
                return unit
            }
            2 -> {
                // The kind 2 branch casts `owner`, `detail`, `target` and `payload` back to the
                // types the kind 2 constructor stored.
                val viewModel = owner as ShopViewModel
                val composer = composerValue as Composer
                val flags = (flagsValue as Number).toInt()
                val row = detail as GuarantorRow
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    // The shop and row are compared by instance, the scope and view model through
                    // `changed`. None of the three states are compared.
                    val changed = composer.changed(scope) or composer.changedInstance(target as Shop) or
                        composer.changed(viewModel) or composer.changedInstance(row)
                    val shop = target as Shop
                    val payloadState = payload as MutableState<*>
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // This overload receives the three states first, then the scope, view
                        // model, shop and row.
                        val action = FormAction(primaryState, secondaryState, payloadState, scope, viewModel, shop, row)
                        composer.updateRememberedValue(action)
                        remembered = action
                    }
                    val onClick = remembered as Action
                    composer.end(false)
                    // The label comes from a `GuarantorLabel` built for this row and remembered
                    // under a fixed key, so each row gets its own button text source.
                    MaterialKit.textButton(
                        onClick, null, false, null, null, null, LambdaCache.remember(-2020181257, GuarantorLabel(5, row), composer), composer,
                        805306368, 510,
                    )
                }
                return unit
            }
            3 -> {
                val viewModel = owner as ShopViewModel
                val composer = composerValue as Composer
                if (((flagsValue as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    // Same comparison scheme as kind 2, with the `StockViewModel` compared through
                    // `changed` in place of the row.
                    val changed = composer.changed(scope) or composer.changedInstance(target as Shop) or
                        composer.changed(detail as StockViewModel) or composer.changed(viewModel)
                    val shop = target as Shop
                    val stock = detail as StockViewModel
                    val payloadState = payload as MutableState<*>
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // The argument order matches kind 2 except for the last argument, so the
                        // stock type picks this `FormAction` overload.
                        val action = FormAction(primaryState, secondaryState, payloadState, scope, viewModel, shop, stock)
                        composer.updateRememberedValue(action)
                        remembered = action
                    }
                    val onClick = remembered as Action
                    composer.end(false)
                    // The label is the shared `SheetSingletons.confirmContent`.
                    MaterialKit.textButton(onClick, null, false, null, null, null, SheetSingletons.confirmContent, composer, 805306368, 510)
                }
                return unit
            }
            4 -> {
                // The month is compared through `changed` and the shop by instance in the check
                // below.
                val month = detail as YearMonth
                val viewModel = owner as ShopViewModel
                val composer = composerValue as Composer
                if (((flagsValue as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    composer.startReplaceGroup(-1224400529)
                    val changed = composer.changed(viewModel) or composer.changed(scope) or
                        composer.changedInstance(target as Shop) or composer.changed(month)
                    val shop = target as Shop
                    val payloadState = payload as MutableState<*>
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // This overload takes the view model first, then the scope, shop and
                        // month, and the three states last.
                        val action = FormAction(viewModel, scope, shop, month, primaryState, secondaryState, payloadState)
                        composer.updateRememberedValue(action)
                        remembered = action
                    }
                    val onClick = remembered as Action
                    composer.end(false)
                    // `onClick` goes into the row's own modifier chain, so the row is the click
                    // target; this branch emits no button.
                    val rowModifier = androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onClick, 7), 18f, 14f
                    )
                    val centerVertically = Alignments.centerVertically
                    // The row lays out its children from the start and centres them vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.constructor
                    // Same node steps as in kind 1; the row stays open until the final
                    // `end(true)`.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composer, rowLocals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeHelpers.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, rowMaterialized, NodeSetters.setModifier)
                    // The icon and the text both read the content colour from the composition
                    // local at the moment they are emitted, so they follow whatever colour
                    // encloses this row.
                    val icon = AddIcon.get()
                    val contentColorLocal: CompositionLocal = ContentColors.localContentColor
                    val tint = (composer.consume(contentColorLocal) as ColorHolder).color
                    val base = EmptyModifier.instance
                    IconViews.icon(icon, null, androidx.compose.foundation.layout.d_2.m(base, 20f), tint, composer, 432, 0)
                    // A spacer of 10 separates the size-20 icon from the caption.
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.q(base, 10f))
                    Texts.text(
                        "Ge\u00e7en ay\u0131n sabit giderlerini ekle", null, (composer.consume(contentColorLocal) as ColorHolder).color, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066,
                    )
                    // Closes the row node.
                    composer.end(true)
                }
                return unit
            }
            else -> {
                // Only kind 5 reaches this branch, since it is the one constructor value without
                // its own case.
                val store = target as LabelStore
                val composer = composerValue as Composer
                if (((flagsValue as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    // Scope and store are compared through `changed`, `primaryState` and `onDone`
                    // by instance. The secondary, detail and owner states are not compared.
                    val changed = composer.changed(scope) or composer.changed(store) or
                        composer.changedInstance(primaryState) or composer.changedInstance(payload as Action)
                    val onDone = payload as Action
                    val detailState = detail as MutableState<*>
                    val ownerState = owner as MutableState<*>
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // The states are passed in a different order from the constructor:
                        // secondary first, then detail, then primary, then owner, followed by the
                        // scope, `onDone` and store.
                        remembered = FormAction(secondaryState, detailState, primaryState, ownerState, scope, onDone, store)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    composer.end(false)
                    // The label is the shared `LabelComposables.confirmContent`, matching the
                    // other button branches that use shared content.
                    MaterialKit.textButton(onClick, null, false, null, null, null, LabelComposables.confirmContent, composer, 805306368, 510)
                }
                return unit
            }
        }
    }
}
