package shopsetup

import androidx.compose.runtime.Composer
import app.auth.compose
import app.ui.BusinessSetupScreen
import pro.elde.app.core.ShopViewModel

/**
 * Name: the gate's ShopSetup.ShopSetupScreen is app/ui/BusinessSetupScreens.kt's BusinessSetupScreen,
 * called in compiled form (viewModel, isBranch, onDone, composer, changed, default mask).
 */
object ShopSetup {
    @JvmStatic
    fun ShopSetupScreen(vm: ShopViewModel, isBranch: Boolean, onDone: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        compose(composer) {
            BusinessSetupScreen(vm, if (default and 2 != 0) false else isBranch, onDone ?: {})
        }
}
