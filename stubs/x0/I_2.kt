// Name: x0.I_2 is Material 3's ButtonColors under a short name (a Button's colors).
package x0

typealias I_2 = androidx.compose.material3.ButtonColors
