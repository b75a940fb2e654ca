// Facade: B0.j1_2 is Compose's State under a short name; the name is the real type.
package B0

typealias j1_2<T> = androidx.compose.runtime.State<T>
