// Facade: functions.TriFunction is Kotlin's function type Function3 under another name; the name is the real type.
package functions

typealias TriFunction = (Any?, Any?, Any?) -> Any?
