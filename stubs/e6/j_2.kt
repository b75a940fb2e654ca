// Facade: e6.j_2 is Kotlin's SuspendLambda under a short name, with R8's member names: the files'
// lambdas override m(completion, value) (create) and o(result) (invokeSuspend); hands on to the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package e6

import kotlin.coroutines.Continuation

abstract class j_2(arity: Int, completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    abstract fun m(completion: Continuation<*>, value: Any?): Continuation<Unit>
    abstract fun o(result: Any?): Any?
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = m(completion, value)
    override fun invokeSuspend(result: Result<Any?>): Any? = o(result)
}
