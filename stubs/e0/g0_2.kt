// Name: e0.g0_2 is Compose's PaddingValues under a short name (a lazy list's contentPadding).
package e0

typealias g0_2 = androidx.compose.foundation.layout.PaddingValues
