/*
 * Supplies two Compose content blocks from one class, picked by an int kind that the chosen
 * constructor sets. Kind 0 draws an icon button whose click runs an EditDeviceAction. Kind 1 draws
 * the network visibility switch, a confirm button for unverified devices and, for visible devices,
 * a tappable network price row. The same savingState is handed to the actions built here and is
 * read on each composition to enable or disable the switch, confirm button and price row.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockStore
import app.shop.FormatUtils
import app.ui.actions.DeviceStoreCallback
import app.ui.actions.ButtonContents
import app.ui.device.ConfirmDeviceAction
import app.ui.icons.AppIcons
import app.ui.price.PriceDialogCallback
import theme.ShopColors as AppColors

// kind 0: icon button running the edit action; kind 1: network visibility and price section
internal class EditDeviceLambda private constructor(
    private val kind: Int,
    private val unverified: Boolean,
    private val scope: CoroutineScope,
    private val device: Device,
    private val stockStore: StockStore?,
    private val callback: Any?,
    private val appModel: Any?,
    private val savingState: MutableState<Boolean>,
    private val priceState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    /**
     * Builds kind 0: the untyped fields callback and appModel carry onFinish and onDismiss, which
     * the kind 0 branch casts back.
     */
    constructor(
        unverified: Boolean,
        scope: CoroutineScope,
        device: Device,
        stockStore: StockStore?,
        onFinish: Function1<Device, Unit>,
        onDismiss: Function0<Unit>,
        savingState: MutableState<Boolean>,
        priceState: MutableState<Boolean>,
        confirmState: MutableState<Boolean>
    ) : this(0, unverified, scope, device, stockStore, onFinish, onDismiss, savingState, priceState, confirmState)

    /**
     * Builds kind 1: callback carries the Shop and appModel the view model, matching the casts in
     * the other branch.
     */
    constructor(
        unverified: Boolean,
        scope: CoroutineScope,
        shop: Shop,
        device: Device,
        stockStore: StockStore?,
        appModel: AppModel?,
        savingState: MutableState<Boolean>,
        priceState: MutableState<Boolean>,
        confirmState: MutableState<Boolean>
    ) : this(1, unverified, scope, device, stockStore, shop, appModel, savingState, priceState, confirmState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = x0.compose(composer) {
        // kind is fixed at construction, so an instance always takes the same branch, and its
        // unchecked casts match what its constructor stored.
        when (this.kind) {
            0 -> {
                val onFinish = this.callback as Function1<Device, Unit>
                val onDismiss = this.appModel as Function0<Unit>
                // The action is cached across recompositions and rebuilt only when one of these
                // six keys changes; the three MutableState holders are passed in but are not keys.
                val onClick = remember(this.unverified, this.scope, this.device, this.stockStore, onFinish, onDismiss) {
                    EditDeviceAction(this.unverified, onDismiss, this.savingState, this.priceState, this.confirmState, this.scope, this.stockStore, onFinish, this.device, 1)
                }
                IconButton(onClick = onClick, content = SaleDataSource.iconButtonContent)
            }
            else -> {
                val shop = this.callback as Shop
                val appModel = this.appModel as AppModel?
                val device = this.device
                // Only a true value counts as visible below; any other value leaves the switch off
                // and hides the price row.
                val networkVisible = device.networkVisible
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(AppIcons.network(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text("Ağda göster")
                        // An unverified device gets the fixed warning text in the warning colour;
                        // otherwise the shop's visibility message is shown in the muted variant
                        // colour.
                        Text(
                            if (this@EditDeviceLambda.unverified) "14 gündür teyit edilmediği için ağda gizlendi" else shop.getNetworkVisibilityMessage(),
                            color = if (this@EditDeviceLambda.unverified) AppColors.warning else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // A new device, scope, store or model rebuilds the toggle handler; it receives
                    // the same savingState that gates this switch.
                    val onToggle = remember(this@EditDeviceLambda.scope, device, this@EditDeviceLambda.stockStore, appModel) {
                        DeviceStoreCallback(this@EditDeviceLambda.scope, device, this@EditDeviceLambda.stockStore, appModel, this@EditDeviceLambda.savingState, 6)
                    }
                    // Disabled while savingState is true, so no toggle can start during a save.
                    Switch(
                        checked = networkVisible == true,
                        onCheckedChange = onToggle,
                        enabled = !this@EditDeviceLambda.savingState.value
                    )
                }
                val price = device.networkPrice
                // Shown only for unverified devices, behind the same saving gate as the switch.
                if (this.unverified) {
                    val onConfirm = remember(this.scope, shop, device, this.stockStore, appModel) {
                        ConfirmDeviceAction(this.scope, shop, device, this.stockStore, appModel, this.savingState)
                    }
                    TextButton(
                        onClick = onConfirm,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        enabled = !this.savingState.value,
                        content = ButtonContents.confirm
                    )
                }
                // The price is read above in every case, but its row is drawn only when the device
                // is visible.
                if (networkVisible == true) {
                    // Keyed on the device alone, so the dialog callback survives recompositions
                    // until the device changes.
                    val onPriceClick = remember(device) {
                        PriceDialogCallback(device, this.priceState, this.confirmState, 4)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(enabled = !this.savingState.value, onClick = onPriceClick)
                            .padding(horizontal = 18.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("Ağ fiyatı", Modifier.weight(1f))
                        // A missing price and a formatter returning null both show the placeholder
                        // text. For example, a price that the formatter rejects shows the
                        // placeholder in the normal onSurface colour, because the colour below
                        // tests only price for null.
                        val priceText = if (price != null) {
                            FormatUtils.formatPrice(price.toDouble()) ?: "Fiyat sorunuz"
                        } else {
                            "Fiyat sorunuz"
                        }
                        Text(
                            priceText,
                            color = if (price == null) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }
        }
    }
}
