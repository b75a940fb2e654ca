// Name: W.B_2 is Compose's ContentTransform.
package W

typealias B_2 = androidx.compose.animation.ContentTransform
