/*
 * Renders device rows for list screens and one photo page for a pager. Both row composables read
 * the device's labels from the shared label state, so a row recomposes when that state is
 * replaced. Each also remembers its click lambda keyed on onOpen and device, so the same instance
 * is kept until either changes. The two differ only in that DeviceListItem passes isStock = true.
 * PhotoPage writes its own page index into viewerIndex when tapped.
 */
package app.shop.ui4

import widgets.RemoteImage
import accessories.dialogs.blurred
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import labels.DataSource as DeviceKind
import labels.LabelState as ShopLabelState
import pro.elde.app.core.Device

@Composable
internal fun DeviceListItem(
    device: Device,
    onLong: () -> Unit,
    onOpen: (Device) -> Unit,
    stateHolder: MutableState<ShopLabelState>,
) {
    val labels = stateHolder.value.labelsFor(DeviceKind.DEVICE, device.id)
    val onDevice = remember(onOpen, device) { { onOpen(device) } }
    deviceCard(
        d = device,
        channels = labels,
        isStock = true,
        onLongClick = onLong,
        onClick = onDevice,
    )
}

@Composable
internal fun PlainDeviceListItem(
    device: Device,
    onLong: () -> Unit,
    onOpen: (Device) -> Unit,
    stateHolder: MutableState<ShopLabelState>,
) {
    val labels = stateHolder.value.labelsFor(DeviceKind.DEVICE, device.id)
    val onDevice = remember(onOpen, device) { { onOpen(device) } }
    deviceCard(
        d = device,
        channels = labels,
        onLongClick = onLong,
        onClick = onDevice,
    )
}

// Blurred full-size copy behind the fitted photo.
@Composable
internal fun PagerScope.PhotoPage(
    page: Int,
    photos: List<String>,
    viewerIndex: MutableState<Int?>,
) {
    Box(Modifier.fillMaxSize().clickable { viewerIndex.value = page }) {
        // photos[page] throws when page is outside the list, so the pager's page count must not
        // exceed photos.size.
        RemoteImage(photos[page], Modifier.fillMaxSize().blurred(24))
        RemoteImage(photos[page], Modifier.fillMaxSize(), ContentScale.Fit)
    }
}
