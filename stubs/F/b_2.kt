// Stand-in: F.b_2 is a ListenableFuture (Guava/concurrent-futures, Google-only) under a short name:
// get() waits for the value, a(listener, executor) = addListener.
package F

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class b_2<T> {
    internal val future = CompletableFuture<T>()

    fun get(): T = future.get()

    fun a(listener: Runnable, executor: Executor) {
        future.whenComplete { _, _ -> executor.execute(listener) }
    }
}
