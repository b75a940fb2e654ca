/*
 * Runs one of several composable bodies from four untyped captured slots, and variant decides how
 * each slot is cast. Variant 0 draws one crossfade child. It animates an alpha between 0 and 1
 * depending on whether the transition's current and target states equal the captured key, then
 * wraps the content in a box layout node with that alpha as a graphics layer. Variants 2 and 3
 * feed single-date and date-range selections into calendar content with remembered callbacks.
 * Variant 4 draws a month header label. Variant 1 and every variant above 4 forward to itemButton
 * and applyTheme.
 */
package ui.compose.animation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import B0.s_2 as ComposeContext
import app.compose.state.ComposeSlots
import app.compose.state.setNodeValue
import app.compose.state.updateChangedFlags
import app.screens.ScreenCallback
import J0.e_2 as ComposableLambda
import compose.support.updateKeyHash
import kotlin.jvm.internal.Lambda
import ui.calendar.CalendarMonth
import ui.calendar.CalendarSource
import ui.calendar.formatDate
import ui.compose.animation.core.Converters
import ui.compose.animation.core.FiniteSpec
import ui.compose.animation.core.TransitionState
import ui.compose.animation.core.animateTransitionValue
import ui.controls.ButtonStyle
import ui.controls.itemButton
import ui.datepicker.ColorSet
import ui.datepicker.DateFilter
import ui.datepicker.DateRangeSelection
import ui.datepicker.DateTextFormatter
import ui.datepicker.PickerColors
import ui.datepicker.PickerMode
import ui.datepicker.RangeMonthCallback
import ui.datepicker.RangeSelectCallback
import ui.datepicker.ShapeSet
import ui.datepicker.SingleDateCallback
import ui.datepicker.SingleDateSelection
import ui.datepicker.SingleDateSelectionImpl
import ui.datepicker.TextStyles
import ui.datepicker.applyTheme
import ui.datepicker.currentLocale
import ui.datepicker.dateRangeContent
import ui.datepicker.monthPadding
import ui.datepicker.singleDateContent
import ui.datepicker.textLabel
import ui.graphics.layer.FloatSetter
import ui.layout.boxPolicy
import ui.node.NodeOps
import ui.semantics.withSemantics

// One class serves several composable bodies; variant picks which one runs.
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    /**
     * Accepts a function-typed fourth slot and a flags value, but drops the flags, so only the
     * four slots and variant reach the primary constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function2<*, *, *>,
        unusedFlags: Int,
        variant: Int
    ) : this(first, second, third, fourth, variant)

    override fun invoke(composer: ComposeContext, changed: Int) {
        when (variant) {
            0 -> {
                // Runs the body unless the changed bits mark the parameters as unchanged and the
                // composer allows skipping; in that case the group is skipped further down.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val transition = first as TransitionState<*>
                    // The captured spec is wrapped here and later invoked with the transition's
                    // current segment, and the result is used as the animation spec.
                    val specLambda = SpecLambda(1, second as FiniteSpec)
                    val converter = Converters.floatConverter
                    val current = transition.holder.currentValue()
                    // Both comparisons sit in groups with the same key, opened and closed in a
                    // fixed order that must stay identical between compositions.
                    composer.startGroup(-438678252)
                    val target = third
                    // Matching against the key gives a binary alpha. With current state A, target
                    // state B and key A, the initial alpha is 1 and the target alpha is 0, so this
                    // child fades out, while the child keyed B goes from 0 to 1 and fades in.
                    val initialAlpha = if (current == target) 1.0f else 0.0f
                    composer.endGroup(false)
                    val targetValue = transition.targetState.value
                    composer.startGroup(-438678252)
                    val targetAlpha = if (targetValue == target) 1.0f else 0.0f
                    composer.endGroup(false)
                    val animation = animateTransitionValue(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        specLambda.invoke(transition.segment(), composer, 0) as FiniteSpec,
                        converter,
                        composer,
                        0
                    )
                    // The layer block is remembered and rebuilt only when the animation state
                    // object changes, so later recompositions reuse the same block instance.
                    val animationChanged = composer.changed(animation)
                    var layerBlock = composer.rememberedValue()
                    if (animationChanged || layerBlock === ComposeSlots.empty) {
                        layerBlock = FloatValueSetterLambda(animation, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = Modifier.graphicsLayer(layerBlock as (FloatSetter) -> Unit)
                    val content = fourth as ComposableLambda
                    // Emit a layout node and write its policy, locals, key hash and modifier.
                    val measurePolicy = boxPolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = composer.materializeModifier(modifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    // A new node is created when the composer is inserting fresh content;
                    // otherwise the node already in the slot table is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    setNodeValue(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, which skips a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    setNodeValue(composer, materialized, NodeOps.setModifier)
                    // The content receives the captured key, not the transition's current state,
                    // so each crossfade child renders its own value.
                    content.invoke(target, composer, 0)
                    // Closes the node group opened by startNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // updateChangedFlags(1) sets only the lowest bit, whatever changed value came in.
                itemButton(
                    first as Function0<*>,
                    second as Modifier,
                    third as ButtonStyle,
                    fourth as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                val selection = first as SingleDateSelection
                // Skipping happens only when the low two changed bits equal 2 and the composer
                // permits it; any other combination redraws.
                if ((changed and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val selectedMillis = selection.selectedMillis()
                    val impl = selection as SingleDateSelectionImpl
                    // monthState must hold a CalendarMonth and the selection must be a
                    // SingleDateSelectionImpl; anything else throws ClassCastException.
                    val monthStart = (impl.monthState.value as CalendarMonth).startMillis
                    val mode = selection.mode()
                    // Each changed call reads its own slot just before its matching
                    // rememberedValue. That pairing keeps the select and month-change callbacks
                    // cached separately, and both are replaced whenever the selection object
                    // changes.
                    val selectionChanged = composer.changed(selection)
                    var onSelect = composer.rememberedValue()
                    val empty = ComposeSlots.empty
                    if (selectionChanged || onSelect === empty) {
                        // The two callbacks differ only in their variant number: 1 here and 2 for
                        // the month-change handler below.
                        onSelect = SingleDateCallback(selection, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectionChangedAgain = composer.changed(selection)
                    var onMonthChange = composer.rememberedValue()
                    if (selectionChangedAgain || onMonthChange === empty) {
                        onMonthChange = SingleDateCallback(selection, 2)
                        composer.updateRememberedValue(onMonthChange)
                    }
                    singleDateContent(
                        selectedMillis,
                        monthStart,
                        mode,
                        onSelect as Function1<*, *>,
                        onMonthChange as Function1<*, *>,
                        second as CalendarSource,
                        impl.yearRange,
                        third as DateTextFormatter,
                        impl.selectableState.value as DateFilter,
                        fourth as PickerColors,
                        composer,
                        0
                    )
                }
            }
            3 -> {
                val selection = first as DateRangeSelection
                if ((changed and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val startMillis = selection.startMillis()
                    val endMillis = selection.endMillis()
                    val monthStart = (selection.monthState.value as CalendarMonth).startMillis
                    // Mode is read from modeState's PickerMode, not through a mode() call as in
                    // the single-date branch.
                    val mode = (selection.modeState.value as PickerMode).value
                    val selectionChanged = composer.changed(selection)
                    var onSelect = composer.rememberedValue()
                    val empty = ComposeSlots.empty
                    if (selectionChanged || onSelect === empty) {
                        onSelect = RangeSelectCallback(selection, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectionChangedAgain = composer.changed(selection)
                    var onMonthChange = composer.rememberedValue()
                    if (selectionChangedAgain || onMonthChange === empty) {
                        onMonthChange = RangeMonthCallback(selection, 1)
                        composer.updateRememberedValue(onMonthChange)
                    }
                    // dateRangeContent takes two trailing flag ints, and both are passed as 0.
                    dateRangeContent(
                        startMillis,
                        endMillis,
                        monthStart,
                        mode,
                        onSelect as Function2<*, *, *>,
                        onMonthChange as Function1<*, *>,
                        second as CalendarSource,
                        selection.yearRange,
                        third as DateTextFormatter,
                        selection.selectableState.value as DateFilter,
                        fourth as PickerColors,
                        composer,
                        0,
                        0
                    )
                }
            }
            4 -> {
                val items = third as List<*>
                if ((changed and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val formatter = first as DateTextFormatter
                    val monthStart = (second as CalendarMonth).startMillis
                    val locale = currentLocale(composer)
                    // The yMMMM skeleton requests the year and month name in the composer's
                    // current locale, using the formatter's cache; a null result shows as a dash.
                    var text = formatDate(monthStart, "yMMMM", locale, formatter.cache)
                    if (text == null) {
                        text = "-"
                    }
                    val modifier = Modifier.padding(monthPadding)
                    // changedInstance compares items by reference, so a new list with equal
                    // contents still rebuilds the semantics block.
                    val itemsChanged = composer.changedInstance(items)
                    var semanticsBlock = composer.rememberedValue()
                    if (itemsChanged || semanticsBlock === ComposeSlots.empty) {
                        // The block is passed to withSemantics along with the false flag and is
                        // rebuilt only when the items instance changes.
                        semanticsBlock = ScreenCallback(20, items)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // Only the text, the padded modifier with semantics and the header colour are
                    // meaningful here; the remaining zero and null arguments are passed as given.
                    textLabel(
                        text,
                        withSemantics(modifier, false, semanticsBlock as Function1<*, *>),
                        (fourth as PickerColors).headerColor,
                        0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null,
                        composer, 0, 0, 131064
                    )
                }
            }
            else -> {
                // Variant 1 goes to itemButton above; every variant outside 0 to 4 lands here and
                // wraps the content in applyTheme with fixed changed flags.
                applyTheme(
                    first as ColorSet,
                    second as ShapeSet,
                    third as TextStyles,
                    fourth as ComposableLambda,
                    composer,
                    updateChangedFlags(3073)
                )
            }
        }
    }
}
