package pro.elde.app.features.count

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The count's out-of-stock rows ("Stok dışı") as the compiled-form list (app.shop.ui.BuyerListContent, kind 1) builds them.

/** Takes [extra] off the running count held in [session] and keeps the count on the device. */
class RemoveExtraAction(private val session: MutableState<Any?>, private val extra: CountSession.Extra, private val context: Context) : () -> Unit {
    override fun invoke() {
        val current = session.value as CountSession
        val updated = current.copy(extras = current.extras.filter { it.code != extra.code })
        session.value = updated
        CountSessionStore.save(context, updated)
    }
}

/** An out-of-stock row's body (the swipe row's content; its argument is the menu opener): title, then detail, code and time. */
class ExtraRowContent(private val extra: CountSession.Extra) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(openMenu: Any?, composer: Any?, changed: Any?): Any? = x0.compose(composer as Composer) {
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(12.dp)) {
            Text(extra.title, fontWeight = FontWeight.SemiBold)
            SectionTitle(extra.subtitle + " · " + extra.code + " · " + formatTime(extra.time))
        }
    }
}

/** The swipe row with its action as the compiled-form list calls it: SwipeActionItem. */
object ScanSectionHolder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun actionItem(label: String, color: Long, onAction: Function0<*>, menuItems: List<*>, content: Any, composer: Composer, changed: Int) =
        x0.compose(composer) {
            SwipeActionItem(label, Color(color.toULong()), { onAction() }, menuItems as List<Pair<String, () -> Unit>>) { open ->
                (content as J0.e_2).invoke(open, B0.s_2.wrap(currentComposer), 0)
            }
        }
}
