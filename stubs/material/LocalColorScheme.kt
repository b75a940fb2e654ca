// Facade: material.LocalColorScheme is Material 3's LocalColorScheme (internal in material3) made readable.
package material

val LocalColorScheme get() = colorSchemeLocal
