/*
 * One-argument callable whose kind picks the action: kinds 0 and 1 ignore the argument and return
 * Unit, and every other kind casts it to FocusTargetNode and calls requestFocus(7).
 */
package ui.focus

import kotlin.jvm.internal.Lambda

class ActionLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any?
{

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> (p1 as FocusTargetNode).requestFocus(7)
            else -> (p1 as FocusTargetNode).requestFocus(7)
        }

    companion object {
        @JvmField
        val INVALIDATE_NODE = ActionLambda(1, 0)
        @JvmField
        val RESET_FOCUS = ActionLambda(1, 1)
        @JvmField
        val CLEAR_FOCUS = ActionLambda(1, 2)
    }
}
