// Facade: functions.ValueCallback is Kotlin's function type Function1 under another name; the name is the real type.
package functions

typealias ValueCallback = (Any?) -> Any?
