// Name: x0.N_2 is Material 3's ButtonElevation under a short name (a Button's elevation).
package x0

typealias N_2 = androidx.compose.material3.ButtonElevation
