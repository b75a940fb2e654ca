// Name: ui.compose.x_2 is Compose's LazyGridState under a short name (a LazyVerticalGrid's state).
package ui.compose

typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridState
