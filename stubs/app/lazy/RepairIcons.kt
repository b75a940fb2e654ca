// Facade: material icons under made-up names in app.lazy: returnedIcon is Icons.AutoMirrored.Outlined.AssignmentReturn; scanLabelIcon is Icons.Outlined.QrCodeScanner.
package app.lazy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AssignmentReturn
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

fun returnedIcon(): ImageVector = Icons.AutoMirrored.Outlined.AssignmentReturn
fun scanLabelIcon(): ImageVector = Icons.Outlined.QrCodeScanner
