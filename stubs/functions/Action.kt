// Facade: functions.Action is Kotlin's function type Function0 under another name; the name is the real type.
package functions

typealias Action = () -> Any?
