// Facade: B0.b_2 is Compose's runtime helpers under a short name (updateChangedFlags, mutableStateOf,
// Updater.set, CompositionLocalProvider); each hands on to the real androidx.compose.runtime API.
package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableStateOf

object b_2 {
    // updateChangedFlags is Kotlin-internal (public static in the class file): called through reflection.
    private val updateChangedFlags = Class.forName("androidx.compose.runtime.RecomposeScopeImplKt")
        .getMethod("updateChangedFlags", Int::class.javaPrimitiveType)

    /** updateChangedFlags */
    @JvmStatic fun B(flags: Int): Int = updateChangedFlags.invoke(null, flags) as Int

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
