// Name: e0.g_2 is Compose's Arrangement.Horizontal under a short name (a LazyRow's horizontalArrangement).
package e0

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
