package app.shop.ui3

import androidx.compose.runtime.MutableState
import app.functions.Callback
import app.shop.ui2.StateSetterAction

/**
 * A click over one state, as app/labels/LabelSectionContent names it (case 22: the "Etiketsiz" button turns its flag
 * over): app.shop.ui2.StateSetterAction, the app's clicks over one state by kind.
 */
class StateActions(state: MutableState<*>, kind: Int) : Callback {
    private val action = StateSetterAction(state, kind)
    override fun invoke(): Any? = action.invoke()
}
