package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.ui.graphics.vector.ImageVector

/** The e-Devlet query button's icon (a state building). */
object EDevletIcon {
    fun imageVector(): ImageVector = Icons.Outlined.AccountBalance
}
