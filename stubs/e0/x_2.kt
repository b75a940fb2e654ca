// Name: e0.x_2 is Compose's ColumnScope.
package e0

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
