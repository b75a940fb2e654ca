// Name: N0.i is Compose's Alignment.Vertical under a short name (a LazyRow's verticalAlignment).
package N0

typealias i = androidx.compose.ui.Alignment.Vertical
