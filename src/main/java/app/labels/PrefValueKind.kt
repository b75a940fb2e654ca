package app.labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The label print sheet's button and toolbar texts as its content lambdas hold them (ButtonStyles, ToolbarStyles). */
enum class PrefValueKind(private val text: String) : (Composer, Int) -> Unit {
    FIRST("QR Etiketleri"),
    SECOND("Yazıcıya gönder"),
    THIRD("PDF olarak paylaş"),
    FOURTH("Vazgeç"),
    FIFTH("Aralıkla bas");

    override fun invoke(composer: Composer, changed: Int) = x0.compose(composer) { Text(text) }
}
