// Facade: app.callbacks.SuspendCallback1 is the view that SetBusyCoroutine.kt has of app.callbacks.SuspendCallback: a
// suspend function of one argument (`action(item)`), on the JVM the same Function2(argument, continuation) that the Java
// files implement SuspendCallback with; the name is the real suspend function type.
package app.callbacks

typealias SuspendCallback1 = suspend (Any?) -> Any?
