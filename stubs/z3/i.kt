// Stand-in: z3.i is a merged function wrapper under a short name; kind 5 (CameraX's
// Futures.transform function) applies the function it holds in O.
package z3

class i(@JvmField val kind: Int, @JvmField val O: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = (O as (Any?) -> Any?)(p)
}
