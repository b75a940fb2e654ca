// Facade: continuations.SuspendLambda is Kotlin's SuspendLambda (a suspend lambda's class) under another
// name. The files' Java lambdas extend it, implement the raw Function2 and override create(completion, value)
// (or m, R8's name; the real one takes (value, completion)); the real SuspendLambda would give them Function<Any?> twice, so this
// is the real ContinuationImpl + SuspendFunction, handing create(value, completion) on to theirs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package continuations

import kotlin.coroutines.Continuation

abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion), kotlin.coroutines.jvm.internal.SuspendFunction {
    open fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> = m(completion, value)

    /** R8's name of create(completion, value), which some of the files override instead. */
    open fun m(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = create(completion, value)
}
