package util

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Form diyaloğu açıkken pencere klavyeye göre yeniden boyutlanır, böylece alttaki alanlar
 * klavyenin üstüne kaydırılabilir; diyalog kapanınca önceki ayar geri gelir.
 */
@Composable
fun DialogSetup() {
    val window = (LocalContext.current as? Activity)?.window ?: return
    DisposableEffect(window) {
        val previous = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onDispose { window.setSoftInputMode(previous) }
    }
}
