package theme

import androidx.compose.ui.graphics.Color

/** The colour of warnings (ShopFormContent's network card): the app's amber. */
val WarningColor: Color get() = ShopColors.Warning
