// Facade: functions.BiCallback is Kotlin's function type Function2 under another name; the name is the real type.
package functions

typealias BiCallback = (Any?, Any?) -> Any?
