// Facade: material.TypographyLocals holds Material 3's LocalTypography (LOCAL).
package material

object TypographyLocals {
    @JvmField val LOCAL = typographyLocal
}
