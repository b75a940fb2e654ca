// Name: W.T_2 is Compose's ExitTransition.
package W

typealias T_2 = androidx.compose.animation.ExitTransition
