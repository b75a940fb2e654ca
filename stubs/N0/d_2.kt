// Name: N0.d_2 is Compose's Alignment.Horizontal under a short name (a LazyColumn's horizontalAlignment).
package N0

typealias d_2 = androidx.compose.ui.Alignment.Horizontal
