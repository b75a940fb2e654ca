// Facade: vector.ImageVectorBuilder is Compose's ImageVector.Builder (see a1.ImageVectorBuilder); addPath, addPathNodes add a path.
package vector

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) : a1.ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    companion object {
        @JvmStatic fun addPath(builder: a1.ImageVectorBuilder, nodes: List<*>, fill: U0.N_2) = a1.ImageVectorBuilder.addPath(builder, nodes, fill)
        /** addPath with its defaults (ReasonLabelsKt's Java call names the default-arguments bridge). */
        @JvmStatic @JvmName("addPath\$default") fun addPathDefault(builder: a1.ImageVectorBuilder, nodes: List<*>, fill: U0.N_2) = a1.ImageVectorBuilder.addPath(builder, nodes, fill)
        @JvmStatic fun addPathNodes(builder: a1.ImageVectorBuilder, nodes: List<*>, fill: U0.N_2) = a1.ImageVectorBuilder.addPath(builder, nodes, fill)
    }
}
