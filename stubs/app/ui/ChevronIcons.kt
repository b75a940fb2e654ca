// Facade: material icons under made-up names in app.ui: chevronIcon is Icons.AutoMirrored.Filled.KeyboardArrowRight.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

val chevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
