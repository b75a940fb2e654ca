@file:JvmName("PaymentSection")

package viewer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dratevo.ui.LabelItem
import app.dratevo.ui.PhotoItemContent
import app.dratevo.ui.StoredImage
import app.shop.PhotoRepository

/**
 * The device's photos full screen, from the one with [startId]: swiped from one to the next; each page is the first
 * commit's [PhotoItemContent] ([PhotoPage]): zoomed with two fingers (1 to 5 times) or a double tap (2.5 times, again
 * back), moved while zoomed, dragged down to close; a tap hides or shows the close button and the count.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("renderLabelSheet")
fun PhotoViewerDialog(tiles: List<LabelItem>, startId: String, onDismiss: () -> Unit) {
    val pager = rememberPagerState(tiles.indexOfFirst { it.id == startId }.coerceAtLeast(0)) { tiles.size }
    // How far the page has been dragged down towards closing (0 to 1): the background fades with it.
    val progress = remember { mutableFloatStateOf(0f) }
    val chrome = remember { mutableStateOf(true) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 1f - progress.floatValue))) {
            HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                PhotoPage(tiles[page], page == pager.currentPage, onDismiss, { progress.floatValue = it }) {
                    chrome.value = !chrome.value
                }
            }
            if (chrome.value && progress.floatValue == 0f) {
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = "Kapat", tint = Color.White)
                }
                Text("${pager.currentPage + 1} / ${tiles.size}", Modifier.align(Alignment.TopCenter).padding(20.dp), color = Color.White)
            }
        }
    }
}

/**
 * One photo of the viewer: [PhotoItemContent] with its zoom, offset and drag states; a stored photo is loaded here
 * (PhotoRepository.loadPhoto), a picked one by its uri. Leaving the page ([current] false) puts the zoom back.
 */
@Composable
@JvmName("renderPayment")
fun PhotoPage(tile: LabelItem, current: Boolean, onDismiss: () -> Unit, onDrag: (Float) -> Unit, onTap: () -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val scale = remember { mutableFloatStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        val drag = remember { mutableFloatStateOf(0f) }
        val dragX = remember { mutableFloatStateOf(0f) }
        val bitmap = remember(tile.id) { mutableStateOf<ImageBitmap?>(null) }
        val loaded = remember(tile.id) { mutableStateOf(false) }
        if (tile is StoredImage) {
            LaunchedEffect(tile.id) {
                bitmap.value = PhotoRepository.loadPhoto(tile.path)
                loaded.value = true
            }
        }
        LaunchedEffect(current) {
            if (!current) {
                scale.floatValue = 1f
                offset.value = Offset.Zero
            }
        }
        val slop = LocalViewConfiguration.current.touchSlop
        val dismissAt = with(LocalDensity.current) { 120.dp.toPx() }
        PhotoItemContent(tile, scale, slop, offset, drag, dragX, onDrag, dismissAt, onDismiss, onTap, bitmap, loaded)
    }
}
