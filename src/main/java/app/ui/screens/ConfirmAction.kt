package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.shop.ShopState

/** The confirm button's click: unless a save is running, clears the last error and asks for confirmation. */
class ConfirmAction(
    private val flag: Boolean,
    private val showConfirm: (Any?) -> Unit,
    private val saving: MutableState<Boolean>,
    private val opError: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (saving.value) return
        opError.value = false
        showConfirm(flag)
    }
}

/** The confirm button's icon. */
object ScreenLambdas {
    val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = "Onayla") }
}

/** The devices open for sale (in stock or reserved). */
fun ShopState.countInStock(): Int = inStockCount
