// Facade: e6.c_2 is Kotlin's ContinuationImpl under a short name, with R8's member name: the files'
// continuations override o(result) (invokeSuspend); hands on to the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package e6

import kotlin.coroutines.Continuation

abstract class c_2(completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @Throws(Throwable::class)
    abstract fun o(result: Any?): Any?
    override fun invokeSuspend(result: Result<Any?>): Any? = o(result)
}
