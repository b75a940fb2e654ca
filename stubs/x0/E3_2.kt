// Facade: x0.E3_2 is a merged class of Material 3 functions under a short name: b Button, i TextButton,
// h OutlinedButton, f IconButton, e HorizontalDivider, k MaterialTheme.colorScheme, l MaterialTheme.typography.
// The compiled-form members take the composer, changed and default mask; b, i and h are also called as plain
// composables from Kotlin. Hands on to androidx.compose.material3.
@file:OptIn(InternalComposeApi::class)

package x0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object E3_2 {
    /**
     * Unlike material3 Button, shape, elevation and border are dropped, so the button gets the
     * default shape, elevation and border; changed is ignored.
     */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = button(ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors, contentPadding)

    /**
     * Unlike material3 TextButton, shape and border are ignored here.
     */
    @JvmStatic
    fun i(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = button(ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default, colors)

    /**
     * Unlike material3 IconButton, colors is ignored, so the default icon button colours apply.
     */
    @JvmStatic
    fun f(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) =
        button(ButtonKind.ICON, onClick, modifier, enabled, content, composer, default)

    @JvmStatic
    fun e(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
        divider(modifier, thickness, color, composer, default)

    @JvmStatic fun k(composer: Composer): l0_2 = composer.consume(n0_2.a)

    @JvmStatic fun l(composer: Composer): V4_2 = composer.consume(W4_2.a)

    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, enabled, content = content)

    @Composable
    fun i(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, enabled, content = content)

    @Composable
    fun h(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, modifier, enabled, content = content)
}
