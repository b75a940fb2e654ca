package app.branches.ui

import androidx.compose.ui.graphics.ImageBitmap
import app.dratevo.ui.LabelItem
import app.dratevo.ui.LocalImage
import app.shop.ImageDecode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widgets.loadRemoteImage
import java.io.File

/**
 * The viewer's picture of one tile (TileSelector): a photo not uploaded yet from its file, any other by its id (a stored
 * photo's path or an http address); null when it can't be had.
 */
suspend fun loadTileBitmap(tile: LabelItem): ImageBitmap? = when (tile) {
    is LocalImage -> withContext(Dispatchers.IO) { tile.uri.path?.let { runCatching { File(it).readBytes() }.getOrNull() } }
        ?.let { ImageDecode.decodeBitmap(it) }
    else -> loadRemoteImage(tile.id)
}
