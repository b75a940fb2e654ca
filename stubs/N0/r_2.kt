// Name: N0.r_2 is Compose's Modifier under a short name.
package N0

typealias r_2 = androidx.compose.ui.Modifier
