// Facade: app.callbacks.Action is Kotlin's function type Function0 under another name; the name is the real type.
package app.callbacks

typealias Action = () -> Any?
