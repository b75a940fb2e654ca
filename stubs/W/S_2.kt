// Name: W.S_2 is Compose's EnterTransition.
package W

typealias S_2 = androidx.compose.animation.EnterTransition
