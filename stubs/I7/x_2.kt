// Facade: I7.x_2 is kotlinx.coroutines' CoroutineScope under a short name; the name is the real type.
package I7

typealias x_2 = kotlinx.coroutines.CoroutineScope
