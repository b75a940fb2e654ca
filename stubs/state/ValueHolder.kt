// Facade: state.ValueHolder is Compose's MutableState under a readable name (used without type arguments); the real type.
package state

typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>
