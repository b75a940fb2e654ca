// Facade: material.MaterialKit: Material 3 under made-up names; colorScheme(composer) and
// typography(composer) are MaterialTheme.colorScheme / .typography, actionButton is TextButton (compiled
// form). Hands on to androidx.compose.material3.
@file:OptIn(InternalComposeApi::class)

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

object MaterialKit {
    @JvmStatic fun colorScheme(composer: Composer): ColorScheme = composer.consume(colorSchemeLocal)

    @JvmStatic fun typography(composer: Composer): Typography = composer.consume(typographyLocal)

    @JvmStatic
    fun actionButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default)
}
