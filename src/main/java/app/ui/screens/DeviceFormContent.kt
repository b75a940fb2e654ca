/*
 * Small composables for the device form and dialog: a scrollable wrapper around the details panel,
 * a bold header built from model, storage and color, and a one-line button label whose color
 * depends on stock status. Each is a scope extension, so it can only be called inside a Column or
 * a Row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.StockStatus as DeviceStatus
import app.ui.screens.DeviceDetailsContent as DeviceDetailsBody
import app.shop.FormatUtils
import theme.ShopColors as AppColors
import pro.elde.app.core.Device

/** Scrollable body of the full screen device dialog. */
@Composable
fun ColumnScope.DeviceDialogContent(device: Device) {
    // Scroll is applied before padding, so the horizontal padding sits inside the scrolling area.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        DeviceDetailsBody(device)
    }
}

/** Header line of the form card: model, storage and color joined by a dot. */
@Composable
fun ColumnScope.DeviceFormContent(device: Device) {
    val storage = device.storageGb?.let { FormatUtils.formatStorage(it) }
    // Null parts are dropped before joining, so a device without storage shows "Model · Color"
    // with no empty separator.
    Text(
        listOfNotNull(device.model, storage, device.color).joinToString(" · "),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Label of the return / stock exit button, highlighted while the device is in stock. */
@Composable
fun RowScope.ReturnOrExitButtonLabel(device: Device) {
    val style = MaterialTheme.typography.labelLarge
    // Any status other than IN_STOCK shows the label in the muted theme color.
    val color = if (device.status == DeviceStatus.IN_STOCK) AppColors.StockExit else MaterialTheme.colorScheme.onSurfaceVariant
    // The font shrinks from 14 sp in 0.25 sp steps, down to 11 sp at most, until the single
    // unwrapped line fits.
    BasicText(
        "İade / Stoktan çık",
        style = style.copy(color = color),
        softWrap = false,
        maxLines = 1,
        autoSize = TextAutoSize.StepBased(minFontSize = 11.sp, maxFontSize = 14.sp, stepSize = 0.25.sp),
    )
}
