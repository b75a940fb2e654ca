// Facade: async.LambdaContinuation is Kotlin's SuspendLambda (a suspend lambda's class) under another name, as
// continuations.SuspendLambda gives it, with the files' names: recreate(completion, value) for create and
// resumeStep(result) for invokeSuspend.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package async

import kotlin.coroutines.Continuation

abstract class LambdaContinuation(arity: Int, completion: Continuation<Any?>?) : continuations.SuspendLambda(arity, completion) {
    abstract fun recreate(completion: Continuation<*>, value: Any?): Continuation<*>
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> = recreate(completion, value) as Continuation<Unit>

    @Throws(Throwable::class)
    abstract fun resumeStep(result: Any?): Any?
    override fun invokeSuspend(result: Result<Any?>): Any? = resumeStep(result)
}
