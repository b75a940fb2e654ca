// Facade: async.StepContinuation is Kotlin's ContinuationImpl under another name (Java extends it); the real
// kotlin.coroutines.jvm.internal.ContinuationImpl, with invokeSuspend declared to allow checked exceptions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package async

abstract class StepContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @Throws(Throwable::class)
    abstract override fun invokeSuspend(result: Result<Any?>): Any?
}
