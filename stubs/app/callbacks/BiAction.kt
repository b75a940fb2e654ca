// Facade: app.callbacks.BiAction is Kotlin's function type Function2 under another name; the name is the real type.
package app.callbacks

typealias BiAction = (Any?, Any?) -> Any?
