package app.shop.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An item of the accessory page's "Diğer" menu (TeamContentLambda, kind 0): it closes the menu and opens what the
 * item names ("Adedi düzelt", "Kopyala", "Başka şubeye gönder", "Listeden kaldır"); kind 3 ("Maliyeti gizle")
 * hides the cost instead.
 */
class MenuItemClick(private val kind: Int, private val menu: MutableState<*>, private val target: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menu as MutableState<Boolean>).value = false
        (target as MutableState<Boolean>).value = kind != 3
    }
}

/** "Maliyet ve kârı göster": closes the menu and shows the cost once the fingerprint prompt passes. */
class MenuLaunchAction(
    private val scope: CoroutineScope,
    private val menu: MutableState<*>,
    private val activity: ComponentActivity?,
    private val costShown: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menu as MutableState<Boolean>).value = false
        scope.launch { BuyPriceDialogCoroutine(activity, costShown as MutableState<Boolean>)(this) }
    }
}
