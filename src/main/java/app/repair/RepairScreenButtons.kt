/*
 * Holds button and list-item contents as composable lambda values. Each value is a @JvmField, so
 * Java callers read it as a static field of the RepairScreenButtons class named above, with no
 * getter. Twenty of them are RowScope slots showing a text label. Some of these put an icon and a
 * fixed-width Spacer before the text. itemLayout is LazyItemScope content that shows a centred
 * progress spinner.
 */
@file:JvmName("RepairScreenButtons")

package app.repair

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.repairIcon
import app.lazy.returnedIcon
import app.lazy.scanLabelIcon
import app.ui.notifyIcon

/**
 * Labels for the service action buttons (Deliver, Repair Start, Repair Pickup and others).
 */

// Deliver to customer buttons
@JvmField val deliverButton: @Composable RowScope.() -> Unit = {
    Text("Teslim Et")
}

/**
 * Renders exactly what deliverButton renders, but as a distinct lambda instance.
 */
@JvmField val deliverTextButton: @Composable RowScope.() -> Unit = {
    Text("Teslim Et")
}

// Start repair buttons
@JvmField val startRepairButton: @Composable RowScope.() -> Unit = {
    Text("Tamire Başla")
}

/**
 * Identical to startRepairButton; changing one label does not change the other.
 */
@JvmField val repairStartTextButton: @Composable RowScope.() -> Unit = {
    Text("Tamire Başla")
}

// Repair pickup buttons
@JvmField val repairPickupButton: @Composable RowScope.() -> Unit = {
    Icon(repairIcon(), contentDescription = null)
    Spacer(Modifier.width(4.dp))
    Text("Tamir Al")
}

/**
 * Text-only version of repairPickupButton, without its icon and 4.dp spacer.
 */
@JvmField val repairPickupTextButton: @Composable RowScope.() -> Unit = {
    Text("Tamir Al")
}

// Other service buttons
@JvmField val readyButton: @Composable RowScope.() -> Unit = {
    Text("Hazır")
}

/**
 * The icon has a null contentDescription, so accessibility services announce only the text label.
 * The 8.dp spacer keeps the icon apart from the text.
 */
@JvmField val returnedButton: @Composable RowScope.() -> Unit = {
    Icon(returnedIcon(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Servisten Döndü")
}

/**
 * The gap here is 6.dp. returnedButton and scanBarcodeButton use 8.dp and repairPickupButton uses
 * 4.dp, so gaps are not uniform across buttons.
 */
@JvmField val notifyButton: @Composable RowScope.() -> Unit = {
    Icon(notifyIcon(), contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text("Haber Ver")
}

@JvmField val outOfServiceButton: @Composable RowScope.() -> Unit = {
    Text("Dış serviste")
}

@JvmField val selfServiceButton: @Composable RowScope.() -> Unit = {
    Text("Kendi servisimizde")
}

@JvmField val saveButton: @Composable RowScope.() -> Unit = {
    Text("Kaydet")
}

@JvmField val cancelButton: @Composable RowScope.() -> Unit = {
    Text("Vazgeç")
}

/**
 * cancelButton, cancelTextButton and cancelDialogButton all show the same label; each must be
 * edited separately.
 */
@JvmField val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text("Vazgeç")
}

@JvmField val cancelDialogButton: @Composable RowScope.() -> Unit = {
    Text("Vazgeç")
}

/**
 * The text colour comes from the theme's error role, so it follows light and dark schemes instead
 * of using a fixed colour.
 */
@JvmField val deleteCloseButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Sil ve Kapat",
        color = MaterialTheme.colorScheme.error
    )
}

@JvmField val continueSaveButton: @Composable RowScope.() -> Unit = {
    Text("Kayda Devam Et")
}

@JvmField val scanBarcodeButton: @Composable RowScope.() -> Unit = {
    Icon(scanLabelIcon(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Boş etiketi okut")
}

/**
 * Fills the available width and pads 32.dp on every side, which leaves space around the spinner
 * inside the lazy list item.
 */
@JvmField val itemLayout: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator is indeterminate and spins without showing
        // completion.
        CircularProgressIndicator()
    }
}

@JvmField val sendButton: @Composable RowScope.() -> Unit = {
    Text("Gönder")
}

@JvmField val okButton: @Composable RowScope.() -> Unit = {
    Text("Tamam")
}
