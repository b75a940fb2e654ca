// Facade: material icons under made-up names in widgets: NoResultsIcon is Icons.Outlined.SearchOff.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.ui.graphics.vector.ImageVector

val NoResultsIcon: ImageVector get() = Icons.Outlined.SearchOff
