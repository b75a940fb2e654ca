/*
 * Shows a stored photo by path. produceState starts at null and fills in what PhotoRepository
 * loads, and a surfaceVariant box in the same modifier stands in until then.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.shop.PhotoRepository

/** A stored device photo (device-photos [path]), loaded through PhotoRepository; a plain surface until it is in. */
@Composable
fun RemoteImage(path: String, modifier: Modifier, contentScale: ContentScale) {
    // Keyed on path, so a new path restarts the load, but the old bitmap stays on screen until the
    // new value is set.
    val bitmap by produceState<ImageBitmap?>(null, path) { value = PhotoRepository.loadPhoto(path) }
    // A null bitmap, whether still loading or returned by loadPhoto, falls back to the placeholder
    // box.
    bitmap?.let { Image(it, contentDescription = null, modifier = modifier, contentScale = contentScale) }
        ?: Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
}
