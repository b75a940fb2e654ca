package app.belrotix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The label sheet's texts as its content lambdas hold them (LabelComposableLambdas): the list's title, the unlabelled row, the network chip, the add button. */
enum class PrefValueKind(private val text: String) : (Composer, Int) -> Unit {
    LIST("Etiketler"),
    ROW("Etiketsiz"),
    CHIP("Ağda"),
    ADD("Etiket ekle");

    override fun invoke(composer: Composer, changed: Int) = x0.compose(composer) {
        if (this == ADD) Icon(Icons.Outlined.Add, contentDescription = text) else Text(text)
    }
}
