// Name: vectors.ImageVector is Compose's ImageVector.
package vectors

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
