// Name: U0.L_2 is Compose's Shape under a short name (a Button's shape).
package U0

typealias L_2 = androidx.compose.ui.graphics.Shape
