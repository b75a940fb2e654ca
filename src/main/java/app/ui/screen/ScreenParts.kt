package app.ui.screen

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A full screen's parts (ShopContentLambda, kind 2): screenEffect sets its system bars (components.ScreenChrome);
 * topBanner draws the update banner over it, placed by [modifier] as the root places its own (AnimatedUpdateBanner).
 */
object ScreenParts {
    @JvmStatic
    fun screenEffect(kind: Int, mask: Int, composer: Composer, flag: Boolean) = components.ScreenChrome.setUp(kind, mask, composer, flag)

    @JvmStatic
    fun topBanner(modifier: Modifier, composer: Composer, changed: Int) = x0.compose(composer) {
        accessories.dialogs.AnimatedUpdateBanner(modifier.statusBarsPadding(), promptedOnce = true)
    }
}
