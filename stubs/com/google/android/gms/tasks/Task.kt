// Stand-in: Play services' Task (Google-only): a result that completes once; listeners run on
// the executor they name, as the real ones.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * This task is only ever complete or failed. The Play services Task can also be canceled, and this
 * class has no state for that.
 */
class Task<T> {
    private val listeners = mutableListOf<Pair<Executor, OnCompleteListener<T>>>()
    var isComplete = false
        private set
    var exception: Exception? = null
        private set
    private var value: T? = null

    val isSuccessful get() = isComplete && exception == null
    val result: T
        get() {
            check(isComplete) { "Task is not yet complete" }
            // A plain RuntimeException is thrown here. Play services throws
            // RuntimeExecutionException, a subclass of it, with the failure as its cause.
            exception?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        val run = synchronized(this) { if (!isComplete) listeners += executor to listener; isComplete }
        if (run) executor.execute { listener.onComplete(this) }
        return this
    }

    internal fun complete(result: T?, error: Exception?) {
        val waiting = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            value = result; exception = error; isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
    }

    companion object {
        internal fun <T> of(result: T) = Task<T>().apply { complete(result, null) }
        internal fun <T> failed(error: Exception) = Task<T>().apply { complete(null, error) }
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
