// Name: Y.w_2 is Compose's BorderStroke under a short name (a Button's border).
package Y

typealias w_2 = androidx.compose.foundation.BorderStroke
