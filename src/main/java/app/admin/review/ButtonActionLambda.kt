package app.admin.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.YearMonth

/**
 * A button's click on one state, picked by [kind] (ScreenSlotContent's and the expense form's): 22 and 23 step the shown
 * month back and forward, 27 and 29 open (the category menu, the date picker), 9, 25, 26 and 28 close (a dialog's
 * "Vazgeç", the category menu).
 */
class ButtonActionLambda(private val state: MutableState<*>, private val kind: Int) : n6.a_2<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        when (kind) {
            22 -> target.value = (target.value as YearMonth).minusMonths(1)
            23 -> target.value = (target.value as YearMonth).plusMonths(1)
            27, 29 -> target.value = true
            else -> target.value = false
        }
    }
}

/** The admin review's dialog button content (ScreenSlotContent's case 17: its "Vazgeç"). */
object ReviewLambdaCache {
    @JvmField val iconContent: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
}
