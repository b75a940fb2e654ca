/*
 * A one-argument function object chosen by kind. Kind 0, SETTER, marks a semantics receiver as a
 * heading and throws a ClassCastException for any other argument. Every other kind, such as
 * IGNORE_ERROR, does nothing.
 */
package app.shop.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private class SemanticsLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = when (kind) {
        0 -> (value as SemanticsPropertyReceiver).heading()
        else -> { /* The throwable is ignored. */
        }
    }

    companion object {
        @JvmField val IGNORE_ERROR = SemanticsLambda(1)
        val SETTER = SemanticsLambda(0)
    }
}
