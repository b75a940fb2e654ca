// Facade: state.ValueState is Compose's State under a readable name (used without type arguments); the real type.
package state

typealias ValueState = androidx.compose.runtime.State<Any?>
