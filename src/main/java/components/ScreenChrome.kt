package components

import androidx.compose.runtime.Composer

/** A full-screen screen's frame: setUp sets its system bars as app.ui.ScreenSystemBars does. */
object ScreenChrome {
    @JvmStatic
    fun setUp(kind: Int, mask: Int, composer: Composer, flag: Boolean) = x0.compose(composer) { app.ui.ScreenSystemBars() }
}
