package app.ui.insets

import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import app.branches.ui.SystemBarsController

// A window's bar icons by the platform's API level, as EdgeToEdgeAction picks them: the system UI flags before
// Android 11, the insets controller's appearance from Android 11 on (and from 15, where the bars are always edge to edge).

/** Before Android 11: the decor view's light-bar flags. */
class LegacyBarsController(private val window: Window) : SystemBarsController() {
    override fun setLightStatusBars(light: Boolean) = flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)

    override fun setLightNavigationBars(light: Boolean) = flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)

    @Suppress("DEPRECATION")
    private fun flag(bit: Int, on: Boolean) {
        val view = window.decorView
        view.systemUiVisibility = if (on) view.systemUiVisibility or bit else view.systemUiVisibility and bit.inv()
    }
}

/** Android 11 and later: the window's insets controller's light-bar appearance. */
open class ThirtyBarsController(private val window: Window) : SystemBarsController() {
    override fun setLightStatusBars(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light)

    override fun setLightNavigationBars(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light)

    private fun appearance(bit: Int, on: Boolean) {
        window.insetsController?.setSystemBarsAppearance(if (on) bit else 0, bit)
    }
}

/** Android 15 and later: as from Android 11. */
class ModernBarsController(window: Window) : ThirtyBarsController(window)
