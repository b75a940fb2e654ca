/*
 * Holds several Compose content bodies in one function object and picks one per call by kind: kind
 * 0 draws a single chip with a fixed label, kind 1 builds an outer node with a header row and a
 * lazy list of options, kind 2 draws a button enabled by filter and busy states, and any other
 * kind draws a weighted text row with a trailing button. The constructors fill the same six
 * untyped fields with different meanings, and invoke casts them back according to kind. Each
 * branch remembers its click callback keyed on what that callback captures, so recomposition with
 * equal inputs reuses the same object.
 */
package app.features.branchstock

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.account.ui.ScreenLaunchAction
import app.branches.ui.ColorFilterSection
import app.count.ui.MappingLambda
import app.features.screens.LazyListBuilder
import app.sales.ui.ReportLambdaCache
import app.sales.ui.SaleCallbackAction
import app.sales.ui.SalesViewModel
import app.shop.ui.CallbackInvoker
import app.shop.ui2.ScreenSlotContent
import app.shop.ui2.SlotContentLambda
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SalesFilterState

/**
 * Seçenek listesi, alt sayfa ve üst çubuk için Compose içerik lambda'ları; [kind] hangisinin çalışacağını belirler.
 */
internal class ShopScreenLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke: the first constructor fixes it at 3 and the second at 1, while
     * the third takes it from its caller, which is how kinds 0 and 2 are reached.
     */
    private val kind: Int
    private val label: Any?
    private val source: Any?
    private val extra: Any?
    private val flag: Boolean
    /**
     * These fields are untyped because each kind stores different things in them; invoke casts
     * them per kind, so a kind that does not match what was stored can fail with
     * ClassCastException at the first cast.
     */
    private val state: Any?
    private val auxiliary: Any?

    constructor(
        text: String,
        scope: CoroutineScope,
        value: String?,
        flag: Boolean,
        viewModel: SalesViewModel,
        secondText: String
    ) {
        // Fields for the default branch: the row text, scope, an optional value, the flag, the
        // view model and a second text that the click action also receives.
        kind = 3
        label = text
        source = scope
        extra = value
        this.flag = flag
        state = viewModel
        auxiliary = secondText
    }

    /**
     * Fields for kind 1: the options list, the selected set, the flag handed to the list builder,
     * the change and dismiss callbacks, and the header title.
     */
    constructor(
        options: ArrayList<*>,
        selected: Set<*>,
        flag: Boolean,
        onChange: Function1<*, *>,
        onDismiss: Function0<*>,
        title: String
    ) {
        kind = 1
        source = options
        state = selected
        this.flag = flag
        extra = onChange
        auxiliary = onDismiss
        label = title
    }

    /**
     * Form used for kinds 0 and 2: kind 0 expects a List, a String and a Function1 in source,
     * label and extra, kind 2 a Shop, a CoroutineScope and a Context, and both store their two
     * states in state and auxiliary.
     */
    constructor(
        flag: Boolean,
        source: Any?,
        label: Any?,
        extra: Any?,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.source = source
        this.label = label
        this.extra = extra
        state = primaryState
        auxiliary = secondaryState
    }

    /**
     * receiver is not read by any branch; composerValue must be a Composer and changedValue a
     * Number holding the change flags.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // When the tested bits of changed equal 16 and the composer is skipping, the body
                // is skipped and the earlier output stays; every branch opens with this test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    // Only the options instance, the selection and the change callback are keys; a
                    // change in any of them or an empty slot rebuilds the ScreenLaunchAction,
                    // which also holds both states.
                    val invalid = composer.changedInstance(source as List<*>) or
                        composer.changed(label as String) or
                        composer.changed(extra as Function1<*, *>)
                    val options = source as List<*>
                    val selection = label as String
                    val onChange = extra as Function1<*, *>
                    val primaryState = state as MutableState<*>
                    val secondaryState = auxiliary as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = ScreenLaunchAction(options, selection, onChange, primaryState, secondaryState, 4)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    composer.endReplaceGroup()
                    // flag is passed beside the fixed label as the chip's second argument.
                    ColorFilterSection("Di\u011fer", flag, onClick as () -> Unit, composer, 6)
                }
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillElement = androidx.compose.foundation.layout.d_2.a
                    val columnModifier = e0.d_2.m(fillElement)
                    val options = source as ArrayList<*>
                    val selected = state as Set<*>
                    val onChange = extra as Function1<*, *>
                    val onDismiss = auxiliary as Function0<*>
                    val title = label as String
                    val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each startReusableNode pairs with one endNode; this one opens the outer node
                    // closed at the end of the branch, creating a node when inserting and reusing
                    // the existing one otherwise, then writes measure policy, locals, key hash and
                    // modifier into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                    // The header row is a second node nested in the outer one, with a modifier
                    // built from fillElement and 16f and the same four Updater writes.
                    val rowModifier = androidx.compose.foundation.layout.c_2.l(fillElement, 16f, 0.0f, 2)
                    val rowAlignment = N0.c_2.X
                    val rowPolicy = e0.n0_2.a(e0.k_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val noSelection = selected.isEmpty()
                    val emptyMarker = Composer.Empty
                    val modifier = Modifier
                    // Exactly one of two differently keyed replace groups opens here, and the
                    // shared endReplaceGroup after the if closes it: a non-empty selection shows a
                    // button whose remembered CallbackInvoker wraps onChange, an empty one calls
                    // e0.d_2.d with a modifier built from 64f.
                    if (!noSelection) {
                        composer.startReplaceGroup(-1173748446)
                        composer.startReplaceGroup(5004770)
                        val invalid = composer.changed(onChange)
                        var onClear = composer.rememberedValue()
                        if (invalid || onClear === emptyMarker) {
                            onClear = CallbackInvoker(3, onChange)
                            composer.updateRememberedValue(onClear)
                        }
                        composer.endReplaceGroup()
                        x0.E3_2.i(
                            onClear as Function0<*>, null, false, null, null, null,
                            ScreenSlotContent.leadingButtonIcon, composer, 805306368, 510
                        )
                    } else {
                        composer.startReplaceGroup(-1173746179)
                        e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 64f))
                    }
                    composer.endReplaceGroup()
                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // Remembered with no keys, since MappingLambda(13) takes nothing from this
                    // call; it is created once and reused on every recomposition.
                    composer.startReplaceGroup(1849434622)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === emptyMarker) {
                        semanticsBlock = MappingLambda(13)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceGroup()
                    val titleModifier = weightElement.semantics(
                        false,
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    )
                    // The title takes the remaining row width through weight 1.0 with fill set, is
                    // centered, and gets its weight from B1.k_2.R and its style from a composition
                    // local.
                    val titleWeight = B1.k_2.R
                    val titleStyle = (composer.consume(x0.W4_2.a) as x0.V4_2).h
                    x0.N4_2.b(
                        title, titleModifier, 0L, 0L, titleWeight, null, 0L, null, TextAlign.Center, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 196608, 0, 64988
                    )
                    x0.E3_2.i(
                        onDismiss, null, false, null, null, null,
                        ScreenSlotContent.trailingButtonIcon, composer, 805306368, 510
                    )
                    // Closes the header row; the outer node stays open for the placeholder, list
                    // and trailing call below.
                    composer.endNode()
                    composer.startReplaceGroup(815397459)
                    // The placeholder text appears only when there are no options, inside a group
                    // opened on every pass so the group structure stays the same either way.
                    if (options.isEmpty()) {
                        x0.N4_2.b(
                            "Se\u00e7enek yok", androidx.compose.foundation.layout.c_2.j(modifier, 24f),
                            (composer.consume(x0.n0_2.a) as x0.l0_2).s, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 54, 0, 131064
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    // The list content is rebuilt only when the options or selected set change by
                    // instance, or the flag or either callback changes; otherwise the same builder
                    // is passed on and item rows keep their earlier inputs.
                    val listChanged = composer.changedInstance(options) or composer.changedInstance(selected)
                    val otherSelected = flag
                    val invalid = listChanged or composer.changed(otherSelected) or
                        composer.changed(onChange) or composer.changed(onDismiss)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === emptyMarker) {
                        val builder = LazyListBuilder(options, selected, otherSelected, onChange as (Any?) -> Any?, onDismiss as () -> Any?)
                        composer.updateRememberedValue(builder)
                        listContent = builder
                    }
                    composer.endReplaceGroup()
                    a4.w0_2.a(
                        fillElement, null, null, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, 6, 510
                    )
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.e(modifier, 12f))
                    composer.endNode()
                }
            }
            2 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                val filtersState = state as MutableState<*>
                val busyState = auxiliary as MutableState<*>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // True only when not busy, primaryFilters or secondaryFilters is non-empty,
                    // and flag is false; e.g. not busy, primary [x], secondary empty, flag false
                    // gives true, while busy gives false without reading the filters.
                    val enabled: Boolean
                    if (!(busyState.value as Boolean)) {
                        val filters = filtersState.value as SalesFilterState
                        enabled = (!filters.primaryFilters.isEmpty() || !filters.secondaryFilters.isEmpty()) && !flag
                    } else {
                        enabled = false
                    }
                    composer.startReplaceGroup(-1224400529)
                    // Keyed on shop, scope, context and filtersState; auxiliary is cast twice, so
                    // statusState given to ScreenLaunchAction is the same busyState that gates
                    // enabled.
                    val invalid = composer.changed(source as Shop) or
                        composer.changedInstance(label as CoroutineScope) or
                        composer.changedInstance(extra as Context) or
                        composer.changed(filtersState)
                    val shop = source as Shop
                    val scope = label as CoroutineScope
                    val statusState = auxiliary as MutableState<*>
                    val context = extra as Context
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = ScreenLaunchAction(shop, scope, statusState, context, filtersState)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    composer.endReplaceGroup()
                    // The button's content lambda is created through J0.f_2.d around a
                    // SlotContentLambda holding busyState.
                    x0.E3_2.f(
                        onClick as Function0<*>, null, enabled, null,
                        J0.f_2.d(-16444008, SlotContentLambda(busyState, 25), composer),
                        composer, 196608, 26
                    )
                }
            }
            else -> {
                // Runs for any kind other than 0, 1 or 2, which the first constructor sets as 3,
                // drawing one row node with the text and a trailing button.
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.d_2.a, 6f, 0.0f, 2
                    )
                    val rowAlignment = N0.c_2.X
                    val text = label as String
                    val scope = source as CoroutineScope
                    val value = extra as String?
                    val viewModel = state as SalesViewModel
                    val secondText = auxiliary as String
                    val rowPolicy = e0.n0_2.a(e0.k_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    val textColor = (composer.consume(x0.n0_2.a) as x0.l0_2).w
                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    x0.N4_2.b(
                        text, LayoutWeightElement(1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131064
                    )
                    composer.startReplaceGroup(-1224400529)
                    // The SaleCallbackAction is rebuilt when scope, value, flag, view model or
                    // secondText changes, so a click acts on current inputs.
                    val keysChanged = composer.changedInstance(scope) or composer.changed(value)
                    val currentFlag = flag
                    val invalid = keysChanged or composer.changed(currentFlag) or
                        composer.changedInstance(viewModel) or composer.changed(secondText)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = SaleCallbackAction(scope, value, currentFlag, viewModel, secondText, 1)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    composer.endReplaceGroup()
                    x0.E3_2.i(
                        onClick as Function0<*>, null, false, null, null, null,
                        ReportLambdaCache.reportHeaderLambda, composer, 805306368, 510
                    )
                    // Closes the row node; the only replace group here was already closed before
                    // the button.
                    composer.endNode()
                }
            }
        }
        // Every branch, skipped or not, ends here with Unit.
        return Unit
    }
}
