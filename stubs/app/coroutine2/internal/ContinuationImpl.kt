// Facade: app.coroutine2.internal.ContinuationImpl is Kotlin's ContinuationImpl under another name; the files'
// continuations declare checked exceptions on invokeSuspend, so it is declared here with a throws clause and
// otherwise is the real kotlin.coroutines.jvm.internal.ContinuationImpl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutine2.internal

abstract class ContinuationImpl(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @Throws(Throwable::class)
    abstract override fun invokeSuspend(result: Result<Any?>): Any?
}
