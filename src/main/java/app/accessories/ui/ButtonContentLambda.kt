/*
 * Draws the inside of a button as a composable, choosing its content from an integer kind fixed at
 * construction. The companion object holds one shared instance for each of kinds 0 to 4. Depending
 * on the kind, invoke emits an icon, then a spacer, then a label, in that order, or emits only a
 * label.
 */
package app.accessories.ui

import accessories.dialogs.ProfitIcons
import accessories.dialogs.SalesIcons
import androidx.compose.runtime.Composable
import app.ui.material.IconComponent
import app.ui.material.TextKt
import app.ui.material.ThemeLocals
import androidx.compose.ui.Modifier as EmptyModifier
import androidx.compose.foundation.layout.RowScope as ButtonScope
import app.ui.resources.Spacers

internal final class ButtonContentLambda(private val kind: Int) {
    @Composable
    public operator fun invoke(modifier: ButtonScope) {
        // Branches are tried in order. Kind 4, and any value outside 0 to 3, reaches the plain
        // label branch, because that test only excludes 3.
        if (kind == 0) {
            val icon = ProfitIcons.icon()
            IconComponent.icon(icon, null, androidx.compose.foundation.layout.d_2.m(EmptyModifier, 18))
            Spacers.spacer(androidx.compose.foundation.layout.d_2.q(EmptyModifier, 6))
            TextKt.text("Kârı göster")
        } else if (kind == 1) {
            TextKt.text("Satışa Devam Et")
        } else if (kind == 2) {
            // Only this label is tinted, with the alert color read from the current theme locals.
            TextKt.text("Satıştan Çık", color = ThemeLocals.colors.current.alertColor)
        } else if (kind != 3) {
            TextKt.text("Ekle")
        } else {
            IconComponent.icon(SalesIcons.tradeInIcon(), null)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.q(EmptyModifier, 8))
            TextKt.text("Takas cihazı ekle")
        }
    }

    companion object {
        @JvmField
        val SHOW_PROFIT = ButtonContentLambda(0)

        @JvmField
        val CONTINUE_SALE = ButtonContentLambda(1)

        @JvmField
        val EXIT_SALE = ButtonContentLambda(2)

        @JvmField
        val ADD_TRADE_IN = ButtonContentLambda(3)

        @JvmField
        val ADD = ButtonContentLambda(4)
    }

}
