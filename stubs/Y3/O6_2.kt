// Stand-in: Y3.O6_2 is concurrent-futures' CallbackToFutureAdapter (Google-only) under a short
// name: a(resolver) = getFuture, the resolver completing the future it is handed.
package Y3

object O6_2 {
    @JvmStatic
    fun a(resolver: A.w_2): F.b_2<Any?> = F.b_2<Any?>().also { resolver.attach(it) }
}
