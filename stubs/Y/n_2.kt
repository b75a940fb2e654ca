// Name: Y.n_2 is Compose's OverscrollEffect under a short name (a lazy list's overscrollEffect; experimental in Compose 1.7.3).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Y

typealias n_2 = androidx.compose.foundation.OverscrollEffect
