// Facade: B0.b_2 is Compose's runtime helpers under a short name (updateChangedFlags, mutableStateOf,
// Updater.set, CompositionLocalProvider); each hands on to the real androidx.compose.runtime API.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags

object b_2 {
    /** updateChangedFlags */
    @JvmStatic fun B(flags: Int) = updateChangedFlags(flags)

    /** mutableStateOf(value) */
    @JvmStatic fun u(value: Any?) = mutableStateOf(value)

    /** Updater.set(value, block): writes the value into the node when it is new. */
    @JvmStatic fun y(composer: Composer, value: Any?, block: Any) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        val f: @androidx.compose.runtime.Composable () -> Unit = { CompositionLocalProvider(value, content = s_2.content(content)) }
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
