// Facade: material.Spacing is the app's spacing scale as the compiled scan dialogs name it (app/scan/CloseButtonBar.java
// pads its close icon by Spacing.small): small is the theme's item spacing, theme.Dimens.itemSpacing (in dp, as Java reads
// a Dp).
package material

import theme.Dimens

object Spacing {
    @JvmField
    val small: Float = Dimens.itemSpacing.value
}
