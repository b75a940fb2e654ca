// Facade: material.ColorLocals holds Material 3's LocalColorScheme (LOCAL).
package material

object ColorLocals {
    @JvmField val LOCAL = colorSchemeLocal
}
