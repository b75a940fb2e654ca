// Stand-in: A.F_2 is a merged CameraX lambda (Google-only) under a short name: kind 0 holds the
// analyzer with its executor slot, kind 7 hands the initialised CameraX to the initializer it holds.
package A

class F_2(@JvmField val kind: Int, @JvmField val value: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = (value as (Any?) -> Any?)(p)
}
