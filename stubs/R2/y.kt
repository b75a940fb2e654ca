// Facade: R2.y is coil3's AsyncImage under a short name, called in compiled form (composer last): b(model,
// contentDescription, modifier, contentScale) and d(model, contentDescription, modifier, placeholder, error,
// contentScale). Hands on to coil3.compose.AsyncImage.
package R2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

object y {
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        x0.compose(composer) { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }

    @JvmStatic
    fun d(
        model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?,
        contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int,
    ) = x0.compose(composer) {
        AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = error, contentScale = contentScale)
    }
}
