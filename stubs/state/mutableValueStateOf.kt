// Facade: state.mutableValueStateOf is Compose's mutableStateOf under a readable name; hands on to B0.b_2.u.
package state

fun mutableValueStateOf(value: Any?) = B0.b_2.u(value)
