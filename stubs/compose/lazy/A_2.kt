// Name: compose.lazy.A_2 is Compose's LazyListState under a short name (built as A_2(index, offset)).
package compose.lazy

typealias A_2 = androidx.compose.foundation.lazy.LazyListState
