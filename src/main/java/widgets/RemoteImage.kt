package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.shop.ImageDecode
import app.shop.PhotoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * A stored photo (a device-photos path, through PhotoRepository's cache) or an image at an http(s) address, drawn
 * when it has loaded; until then, or when it can't be had, the space is a plain tile.
 */
@Composable
fun RemoteImage(source: String, modifier: Modifier = Modifier, contentScale: ContentScale? = ContentScale.Crop) {
    var bitmap by remember(source) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(source) { bitmap = loadRemoteImage(source) }
    val loaded = bitmap
    if (loaded != null) {
        Image(loaded, contentDescription = null, modifier = modifier, contentScale = contentScale ?: ContentScale.Crop)
    } else {
        Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}

/** [RemoteImage]'s picture: an http(s) address downloaded, else a stored photo's path; null when it can't be had. */
suspend fun loadRemoteImage(source: String): ImageBitmap? =
    if (source.startsWith("http://") || source.startsWith("https://")) {
        withContext(Dispatchers.IO) { runCatching { URL(source).readBytes() }.getOrNull() }?.let { ImageDecode.decodeBitmap(it) }
    } else {
        PhotoRepository.loadPhoto(source)
    }

/** [RemoteImage] as the compiled-form lists call it (app/ui/screens/ShopCallbacks.kt), with the caller's composer. */
@JvmName("RemoteImageWithComposer")
fun RemoteImage(source: String, modifier: Modifier?, contentScale: ContentScale?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    x0.compose(composer) { RemoteImage(source, modifier ?: Modifier, contentScale) }
