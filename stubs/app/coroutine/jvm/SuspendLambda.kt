// Facade: app.coroutine.jvm.SuspendLambda is Kotlin's SuspendLambda under another name; it is continuations.SuspendLambda.
package app.coroutine.jvm

abstract class SuspendLambda(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : continuations.SuspendLambda(arity, completion)
