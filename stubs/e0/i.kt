// Name: e0.i is Compose's Arrangement.Vertical under a short name (a LazyColumn's verticalArrangement).
package e0

typealias i = androidx.compose.foundation.layout.Arrangement.Vertical
