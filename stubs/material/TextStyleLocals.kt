// Facade: material.TextStyleLocals holds the composition local of material.TextStyles (the typography).
package material

object TextStyleLocals {
    @JvmField val Local = themeLocal { _, typography -> TextStyles(typography) }
}
