// Facade: B0.g0_2 is Compose's MutableState under a short name; the name is the real type.
package B0

typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
