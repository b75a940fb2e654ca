/*
 * Builds a single-argument callback whose constructor picks one of two behaviours, stored as kind
 * and read back in invoke. The back-stack form marks two shared flags and asks the controller to
 * pop the entry it receives. The list form adds one selectable row per item to the LazyListScope
 * it receives. Each branch casts the generic fields to what its constructor stored, so the invoke
 * argument must match the constructor used.
 */
package app.features.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavBackStackEntry as BackStackEntry
import app.shop.ui2.ShopListItemContent
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Shared callback body: kind 0 pops a back stack entry, kind 1 fills a selectable lazy list.
 */
class LazyListBuilder : (Any?) -> Any? {

    /**
     * 0 selects the pop behaviour and 1 the list behaviour; any value other than 0 takes the list
     * branch in invoke.
     */
    val kind: Int
    val first: Serializable
    val second: Any?
    val flag: Boolean
    val third: Any?
    val fourth: Any?

    constructor(
        items: ArrayList<*>,
        selected: Set<*>,
        flag: Boolean,
        onToggle: (Any?) -> Any?,
        onDone: () -> Any?,
    ) {
        kind = 1
        first = items
        second = selected
        // In list mode flag becomes each row's enabled state, while in pop mode it is the
        // save-state flag passed to popEntry.
        this.flag = flag
        third = onToggle
        fourth = onDone
    }

    constructor(
        popped: Ref.BooleanRef,
        receivedPop: Ref.BooleanRef,
        controller: BackStackController,
        saveState: Boolean,
        savedStates: ArrayDeque<*>,
    ) {
        kind = 0
        first = popped
        second = receivedPop
        third = controller
        flag = saveState
        fourth = savedStates
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val popped = first as Ref.BooleanRef
                val receivedPop = second as Ref.BooleanRef
                val controller = third as BackStackController
                val savedStates = fourth as ArrayDeque<*>
                val entry = p1 as BackStackEntry
                // Both refs are set before popping, so whoever holds them can tell afterwards that
                // this callback ran.
                popped.element = true
                receivedPop.element = true
                controller.popEntry(entry, flag, savedStates)
            }
            else -> {
                val items = first as ArrayList<Any?>
                val selected = second as Set<*>
                val onToggle = third as (Any?) -> Any?
                val onDone = fourth as () -> Any?
                val scope = p1 as LazyListScope
                // Keys come from the position, because equal items share a hash code and Compose
                // requires unique keys within one list.
                scope.itemsIndexed(items, key = { index, _ -> index }) { index, item ->
                    ShopListItemContent(
                        item = item,
                        selected = item in selected,
                        enabled = flag,
                        isLast = index == items.lastIndex,
                        onToggle = onToggle,
                        onDone = onDone,
                    )
                }
            }
        }
        return Unit
    }
}
