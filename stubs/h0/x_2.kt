// Name: h0.x_2 is Compose's LazyGridState under a short name (built as x_2(index, offset)).
package h0

typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridState
