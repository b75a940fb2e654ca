package camera

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.scan.ScanFlash
import app.scan.ScanMode
import scanner.ScanFormat
import screens.CameraScanner
import theme.ShopColors

/**
 * The stock count's camera: the scan tab's [CameraScanner] reading QR labels, each code's text handed to [onResult]
 * while [enabled]. Each new [flash] lights the picture's edge, green for a counted device, amber for a warning.
 */
@Composable
fun BarcodeScanner(format: ScanFormat, enabled: Boolean, showOverlay: Boolean, flash: ScanFlash?, onResult: (String) -> Unit) {
    val glow = remember { Animatable(0f) }
    LaunchedEffect(flash) {
        if (flash == null) return@LaunchedEffect
        glow.snapTo(1f)
        glow.animateTo(0f, tween(600))
    }
    Box(Modifier.fillMaxSize()) {
        CameraScanner(ScanMode.valueOf(format.name), enabled, showOverlay) { onResult(it.payload) }
        val colour = if (flash?.warning == true) ShopColors.warning else ShopColors.success
        Box(Modifier.fillMaxSize().alpha(glow.value).border(6.dp, colour))
    }
}
