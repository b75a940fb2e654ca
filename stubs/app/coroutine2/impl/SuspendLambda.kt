// Facade: app.coroutine2.impl.SuspendLambda is Kotlin's SuspendLambda under another name; it is continuations.SuspendLambda.
package app.coroutine2.impl

abstract class SuspendLambda(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : continuations.SuspendLambda(arity, completion)
