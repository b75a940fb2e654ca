// Facade: app.coroutines.base.ContinuationBase is Kotlin's ContinuationImpl under another name (Java
// extends it); hands on to the real kotlin.coroutines.jvm.internal.ContinuationImpl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutines.base

abstract class ContinuationBase(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion)
