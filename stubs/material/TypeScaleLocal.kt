// Facade: material.TypeScaleLocal holds the composition local of material.TypeScale (the typography).
package material

object TypeScaleLocal {
    @JvmField val local = themeLocal { _, typography -> TypeScale(typography) }
}
