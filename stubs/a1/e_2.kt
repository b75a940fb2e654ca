// Facade: a1.e_2 is Compose's ImageVector.Builder (same as a1.ImageVectorBuilder); a(...) is addPath.
package a1

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    companion object {
        @JvmStatic fun a(builder: ImageVectorBuilder, nodes: List<*>, fill: U0.N_2) = addPath(builder, nodes, fill)
    }
}
