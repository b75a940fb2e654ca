// Facade: async.StepContinuation is Kotlin's ContinuationImpl under another name (Java extends it), with the
// files' name for invokeSuspend, resumeStep(result) (declared to allow checked exceptions); the rest is the real
// kotlin.coroutines.jvm.internal.ContinuationImpl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package async

abstract class StepContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @Throws(Throwable::class)
    abstract fun resumeStep(result: Any?): Any?
    override fun invokeSuspend(result: Result<Any?>): Any? = resumeStep(result)
}
