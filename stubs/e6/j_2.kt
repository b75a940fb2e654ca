// Facade: e6.j_2 is Kotlin's SuspendLambda under a short name, with R8's member names: the files' lambdas
// override m(completion, value) (create) and o(result) (invokeSuspend); it is continuations.SuspendLambda.
package e6

import kotlin.coroutines.Continuation

abstract class j_2(arity: Int, completion: Continuation<Any?>?) : continuations.SuspendLambda(arity, completion) {
    abstract override fun m(completion: Continuation<*>, value: Any?): Continuation<Unit>
    @Throws(Throwable::class)
    abstract fun o(result: Any?): Any?
    override fun invokeSuspend(result: Result<Any?>): Any? = o(result)
}
