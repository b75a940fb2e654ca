package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel

/** The edit icon of a device's network section (EditDeviceLambda kind 0): closes the section and opens the device's editor. */
internal class EditDeviceAction(
    private val unverified: Boolean,
    private val onDismiss: () -> Unit,
    private val saving: MutableState<Boolean>,
    private val priceOpen: MutableState<Boolean>,
    private val confirmOpen: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val store: StockViewModel?,
    private val onFinish: (Device) -> Unit,
    private val device: Device,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (saving.value) return
        priceOpen.value = false
        confirmOpen.value = false
        onDismiss()
        onFinish(device)
    }
}

/** The icon of EditDeviceLambda's edit button. */
internal object SaleDataSource {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Outlined.Edit, contentDescription = "Düzenle") }
}
