/*
 * Handles a dropdown item's callback. The menu is always closed, but value becomes the selection
 * only when the flag is true and value equals expected. For example, value "A" with expected "B"
 * leaves selected unchanged even when p1 is true.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState

private class SelectionReset(
    private val value: String,
    private val expected: String,
    private val selected: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1 && value == expected) {
            selected.value = value
        }
        expanded.value = false
    }
}
