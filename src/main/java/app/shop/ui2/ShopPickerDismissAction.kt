package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

/** Closes the shop picker's sheet (DialogContentRenderer, mode 0): the flag it is given goes false. */
internal class ShopPickerDismissAction(
    private val scope: CoroutineScope,
    private val visible: MutableState<Any?>,
    private val shop: Shop,
    private val picked: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
