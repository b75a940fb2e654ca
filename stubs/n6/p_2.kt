// Facade: n6.p_2 is a four-argument callback under a short name, called as l(a, b, c, d) (the shape of
// Compose's transform-gesture callback (centroid, pan, zoom, rotation)).
package n6

fun interface p_2 {
    fun l(a: Any?, b: Any?, c: Any?, d: Any?): Any?
}
