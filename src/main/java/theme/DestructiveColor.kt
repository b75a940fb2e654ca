package theme

import androidx.compose.ui.graphics.Color

/** The colour of actions that remove or hide something. */
val DestructiveColor = Color(0xFFD32F2F)
