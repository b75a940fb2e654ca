package palette

import androidx.compose.ui.graphics.Color

/** The colour of counts that wait for the user (pending confirmations). */
val pendingColor = Color(0xFFFF9500)
