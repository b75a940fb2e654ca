package app.theme

import androidx.compose.ui.graphics.Color

/** The text colour on a filled (primary) button. */
val ButtonContentColor = Color.White
