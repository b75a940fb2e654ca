/*
 * Measures the one child it is given against the incoming constraints, then reports a layout with
 * no alignment lines. When expanded, that layout takes the child's own size and places the child
 * at the origin. Otherwise it is zero by zero and places nothing. The mode value picks a branch,
 * and both branches follow the same measure-then-layout steps.
 */
package app.loading

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutPolicy(
    val mode: Int,
    val expanded: Boolean
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(layout: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        when (mode) {
            0 -> {
                val n = measurable.measure(constraints)
                val w = emptyMap<AlignmentLine, Int>()
                if (expanded) {
                    return layout.layout(n.width, n.height, w) { n.place(0, 0) }
                } else {
                    // The child has already been measured, so collapsed content costs a measure
                    // pass but takes no space and is not placed.
                    return layout.layout(0, 0, w) {}
                }
            }
            else -> {
                val n = measurable.measure(constraints)
                val w = emptyMap<AlignmentLine, Int>()
                if (expanded) {
                    return layout.layout(n.width, n.height, w) { n.place(0, 0) }
                } else {
                    return layout.layout(0, 0, w) {}
                }
            }
        }
    }
}
