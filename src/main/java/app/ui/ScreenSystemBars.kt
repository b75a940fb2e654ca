package app.ui

import android.app.Activity
import android.view.WindowInsetsController
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext

/** A full-screen screen's system bars: dark icons over a light background, light icons over a dark one. */
@Composable
fun ScreenSystemBars() {
    val activity = LocalContext.current as? Activity
    val light = MaterialTheme.colorScheme.background.luminance() > 0.5f
    SideEffect {
        val mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        activity?.window?.insetsController?.setSystemBarsAppearance(if (light) mask else 0, mask)
    }
}
