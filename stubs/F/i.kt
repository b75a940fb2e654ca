// Stand-in: F.i is Guava's Futures under a short name; f = transform(future, function, executor).
package F

import java.util.concurrent.Executor

object i {
    @JvmStatic
    fun f(future: b_2<*>, function: (Any?) -> Any?, executor: Executor): b_2<Any?> {
        val out = b_2<Any?>()
        future.future.whenComplete { value, error ->
            if (error != null) out.future.completeExceptionally(error)
            else executor.execute { runCatching { function(value) }.fold(out.future::complete, out.future::completeExceptionally) }
        }
        return out
    }
}
