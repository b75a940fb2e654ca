// Facade: common.Callback is Kotlin's function type Function0 under another name; the name is the real type.
package common

typealias Callback = () -> Any?
