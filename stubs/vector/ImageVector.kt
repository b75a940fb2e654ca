// Name: vector.ImageVector is Compose's ImageVector.
package vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
