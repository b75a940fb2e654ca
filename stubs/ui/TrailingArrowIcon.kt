// Facade: material icons under made-up names in ui: TrailingArrowIcon is Icons.AutoMirrored.Filled.KeyboardArrowRight.
package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

val TrailingArrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
