// Facade: the Java form of Material 3's ColorScheme (app/dratevo/ui/ShopLabelContent.java imports x0.ColorScheme):
// getError() gives the real scheme's error colour packed in a Long (Java cannot call the real, name-mangled getter).
package x0

class ColorScheme(private val scheme: androidx.compose.material3.ColorScheme) {
    fun getError(): Long = scheme.error.value.toLong()
}
