// Name: modifier.ModifierNode is Compose's Modifier.Node.
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
