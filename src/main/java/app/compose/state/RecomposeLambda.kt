/*
 * Holds a composable call's captured arguments so that it can be replayed later as a two-argument
 * function. invoke takes the composer as its first argument and dispatches on variant, which the
 * constructor sets. Each case casts lambda and scopeData to the types its target expects, and most
 * turn changedState into a changed mask through ComposeRuntime.updateChangedFlags before making
 * the call. Every path returns Unit.
 */
package app.compose.state

import common.ContentBox
import components.ListItems
import components.ScopedContent
import kotlin.jvm.internal.Lambda
import layout.ItemContent
import model.ContentModel
import model.ItemGroup
import panels.PanelData
import runtime.ComposableBlock
import scope.ContentScope
import screens.HeaderContent
import screens.ModelContent
import screens.PanelContent
import screens.PanelState
import screens.SlotContent
import androidx.compose.ui.Modifier as UiModifier
import widgets.ComposableContent
import java.util.Arrays

/**
 * Two-argument lambda that re-invokes a composable with its captured arguments; [variant] selects which one.
 */
class RecomposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val variant: Int
    val lambda: Any?
    val scopeData: Any?
    val changedState: Int

    /**
     * General constructor: the caller must pick a variant whose casts in invoke match the lambda
     * and scopeData given.
     */
    constructor(changedState: Int, variant: Int, lambda: Any?, scopeData: Any?) : super(2) {
        this.variant = variant
        this.lambda = lambda
        this.scopeData = scopeData
        this.changedState = changedState
    }

    /**
     * Fixes variant 5, the only case that reads the second invoke argument.
     */
    constructor(changedState: Int, content: ItemContent, scopeData: Any?) : super(2) {
        variant = 5
        lambda = content
        this.changedState = changedState
        this.scopeData = scopeData
    }

    /**
     * Variant 10 stores the function as scopeData and the block as lambda, the reverse of the
     * usual order; invoke casts them back in the same way.
     */
    constructor(scopeData: Function2<Any?, Any?, Any?>, block: ComposableBlock, changedState: Int) : super(2) {
        variant = 10
        this.scopeData = scopeData
        lambda = block
        this.changedState = changedState
    }

    /**
     * Fixes variant 8 and keeps the modifier in scopeData.
     */
    constructor(header: HeaderContent, changedState: Int, modifier: UiModifier, changedDefaults: Int) : super(2) {
        variant = 8
        lambda = header
        this.changedState = changedState
        scopeData = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                val e = arg1 as GroupComposer
                val param = lambda as Array<LocalValue>
                // Setting bit 1 before computing the flags is the pattern most cases follow. A
                // copy of the array is passed, so the callee never shares the captured array.
                val changed = changedState or 1
                ComposeRuntime.provideValues(
                    Arrays.copyOf(param, param.size),
                    scopeData as Function2<Any?, Any?, Any?>,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            1 -> {
                val e = arg1 as GroupComposer
                val param = lambda as LocalValue
                val changed = changedState or 1
                ComposeRuntime.provideValue(
                    param,
                    scopeData as Function2<Any?, Any?, Any?>,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            2 -> {
                val e = arg1 as GroupComposer
                val composable = lambda as ComposableBlock
                // In this case bit 1 is ORed onto the result of updateChangedFlags, not onto
                // changedState before the call.
                composable.call(ComposeRuntime.updateChangedFlags(changedState) or 1, e, scopeData)
            }

            3 -> {
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                ContentBox.show(
                    lambda as UiModifier,
                    scopeData as Function2<Any?, Any?, Any?>,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            4 -> {
                val e = arg1 as GroupComposer
                val composable = lambda as ComposableContent
                val changed = changedState or 1
                composable.render(ComposeRuntime.updateChangedFlags(changed), e, scopeData)
            }

            5 -> {
                val e = arg1 as GroupComposer
                val i = (arg2 as Number).toInt()
                // arg2 carries changed bits. For example, i = 2 gives shouldExecute(0, false) and
                // skips to the group end, while i = 3 gives shouldExecute(1, true) and renders the
                // content.
                if (e.shouldExecute(i and 1, (i and 3) != 2)) {
                    (lambda as ItemContent).render(changedState, e, scopeData)
                } else {
                    e.skipToGroupEnd()
                }
            }

            6 -> {
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                ListItems.show(lambda as ItemGroup, scopeData as List<*>, e, ComposeRuntime.updateChangedFlags(changed))
            }

            7 -> {
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                ScopedContent.show(
                    lambda as ContentScope,
                    scopeData as ComposableBlock,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            8 -> {
                val e = arg1 as GroupComposer
                val composable = lambda as HeaderContent
                val param = scopeData as UiModifier
                // The mask here comes from the constant 433, not from changedState, and
                // changedState is passed unchanged as the first render argument.
                val e1 = ComposeRuntime.updateChangedFlags(433)
                composable.render(changedState, e1, e, param)
            }

            9 -> {
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                PanelContent.show(
                    lambda as PanelState,
                    scopeData as PanelData,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            10 -> {
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                SlotContent.show(
                    scopeData as Function2<Any?, Any?, Any?>,
                    lambda as ComposableBlock,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }

            else -> {
                // Every variant number not listed above, including any out-of-range value, takes
                // this path and casts lambda to ContentModel.
                val e = arg1 as GroupComposer
                val changed = changedState or 1
                ModelContent.show(
                    lambda as ContentModel,
                    scopeData as ComposableBlock,
                    e,
                    ComposeRuntime.updateChangedFlags(changed)
                )
            }
        }
        // Callers get Unit no matter which variant ran.
        return Unit
    }
}
