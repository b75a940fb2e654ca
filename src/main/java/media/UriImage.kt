/*
 * Shows a picked photo by loading its file with PhotoRepository and decoding it with ImageDecode
 * inside a produceState keyed on the uri. While the result is null, only an empty Box with the
 * caller's modifier is drawn, so the modifier's size and placement still apply.
 */
package media

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.shop.ImageDecode
import app.shop.PhotoRepository

/** A picked photo ([uri]) still uploading, read as the upload reads it; [modifier] alone until it is read. */
@Composable
fun UriImage(uri: Uri, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    val context = LocalContext.current
    // The state starts at null and reloads whenever uri changes. The context is read outside the
    // coroutine because the composition local can only be read during composition.
    val bitmap by produceState<ImageBitmap?>(null, uri) { value = PhotoRepository.loadPhotoFile(context, uri)?.let(ImageDecode::decodeBitmap) }
    bitmap?.let { Image(it, contentDescription, modifier, contentScale = contentScale) } ?: Box(modifier)
}
