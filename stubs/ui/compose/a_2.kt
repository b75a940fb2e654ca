// Name: ui.compose.a_2 is Compose's GridCells under a short name (a LazyVerticalGrid's columns).
package ui.compose

typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells
