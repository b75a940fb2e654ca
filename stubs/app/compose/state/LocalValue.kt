// Facade: app.compose.state.LocalValue is Compose's ProvidedValue (a CompositionLocal's provided value, handed to
// CompositionLocalProvider singly or as an array) under another name; the real type.
package app.compose.state

typealias LocalValue = androidx.compose.runtime.ProvidedValue<*>
