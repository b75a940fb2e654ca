package accessories.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import images.RemoteImage

/** A stored photo as the compiled-form restart lambda (app/shop/RetryCall.java) draws it: [RemoteImage]. */
object DialogHost {
    @JvmStatic
    fun show(path: String, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int, default: Int) =
        (@Composable { RemoteImage(path, modifier, contentScale) } as (Composer, Int) -> Unit)(composer, 0)
}
