// Name: u1.k_2 is Compose's SemanticsPropertyReceiver under a short name.
package u1

typealias k_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
