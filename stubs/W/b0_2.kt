// Name: W.b0_2 is Compose's SizeTransform.
package W

typealias b0_2 = androidx.compose.animation.SizeTransform
