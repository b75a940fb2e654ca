// Facade: app.callbacks.ValueAction is Kotlin's function type Function1 under another name; the name is the real type.
package app.callbacks

typealias ValueAction = (Any?) -> Any?
