// Facade: B0.n0_2 is Compose's MutableIntState under a short name; the name is the real type.
package B0

typealias n0_2 = androidx.compose.runtime.MutableIntState
