package navui

import androidx.compose.runtime.Composer
import pro.elde.app.core.ShopViewModel

/** The shell's bars that the gate (app/auth/ScreenContentLambda.kt) draws around the home content. */
object AppBars {
    /**
     * The slot under the home content. The five tabs' bar is the home content's own (ShopDetailScreen's
     * Scaffold), so nothing of the shell is drawn here.
     */
    @JvmStatic
    fun BottomBar(vm: ShopViewModel, composer: Composer, changed: Int) = Unit
}
