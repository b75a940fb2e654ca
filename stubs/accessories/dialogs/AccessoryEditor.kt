// Facade: accessories.dialogs.AccessoryEditor is navigation-compose's NavBackStackEntryProvider under a made-up name: edit is
// its private SaveableStateHolder.SaveableStateProvider (an entry's content under the holder's saved state, keyed by the
// entry's id view model), reached through the bridge the Kotlin compiler made for it.
package accessories.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

object AccessoryEditor {
    private val provider = Class.forName("androidx.navigation.compose.NavBackStackEntryProvider_jbKt").getMethod(
        "access\$SaveableStateProvider", SaveableStateHolder::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType,
    )

    @JvmStatic
    fun edit(holder: SaveableStateHolder, content: @Composable () -> Any?, composer: Composer, changed: Int) {
        provider.invoke(null, holder, content, composer, changed)
    }
}
