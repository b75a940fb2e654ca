// Facade: material icons under made-up names in ui: cancelIcon is Icons.Filled.Close.
package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

fun cancelIcon(): ImageVector = Icons.Filled.Close
