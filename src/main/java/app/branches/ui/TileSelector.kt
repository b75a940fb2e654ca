/*
 * Shows tiles as a full-screen dialog pager that opens at the selected tile, with each page an
 * image supporting zoom, tap and swipe-to-dismiss. ScreenContent2 owns the pager, an anchored flag
 * that toggles pager scrolling, and a vertical offset applied to the whole pager. Each page
 * reports taps and its drag position upward through callbacks. showStatusLabel loads the bitmap
 * through loadTileBitmap, keeps its zoom and drag state keyed on tile id, and calls onDismiss when
 * a vertical drag ends far enough away.
 */
package app.branches.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dratevo.ui.LabelItem
import kotlin.math.abs

/** Kareleri tam ekran bir diyalogda sayfa sayfa gösterir; liste boşsa diyaloğu kapatır. */
@Composable
fun ScreenContent2(
    tiles: List<LabelItem>,
    selectedId: String?,
    onDismiss: () -> Unit,
) {
    // An empty list has no page to show, so dismissal is requested from an effect rather than
    // during composition, and nothing else is composed.
    if (tiles.isEmpty()) {
        LaunchedEffect(Unit) {
            onDismiss()
        }
        return
    }

    // A null or unknown selectedId makes indexOfFirst return -1, which falls back to the first
    // page; selecting the third tile opens page 2.
    val initialIndex = tiles.indexOfFirst { it.id == selectedId }.takeIf { it >= 0 } ?: 0
    val state = rememberPagerState(initialPage = initialIndex) { tiles.size }
    // Single taps on a page toggle this flag; while it is false, the pager ignores horizontal
    // swipes.
    var anchored by remember { mutableStateOf(true) }
    // Holds the current page's vertical drag, so the whole pager moves with the finger.
    var dragOffset by remember { mutableFloatStateOf(0f) }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = dragOffset },
            userScrollEnabled = anchored,
        ) { page ->
            showStatusLabel(
                tile = tiles[page],
                isCurrentPage = page == state.currentPage,
                onTap = { anchored = !anchored },
                onDrag = { dragOffset = it },
                onDismiss = onDismiss,
            )
        }
    }
}

/** Tek bir kare: görseli yükler, dokunma ve dikey sürükleme hareketlerini iletir. */
@Composable
fun showStatusLabel(
    tile: LabelItem,
    isCurrentPage: Boolean,
    onTap: () -> Unit,
    onDrag: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on tile id, so a page slot reused for another tile starts empty and loads again.
    var bitmap by remember(tile.id) { mutableStateOf<ImageBitmap?>(null) }
    var loadFailed by remember(tile.id) { mutableStateOf(false) }
    // A null result from loadTileBitmap counts as a failed load, which hides the spinner and
    // leaves the page blank.
    LaunchedEffect(tile.id) {
        val loaded = loadTileBitmap(tile)
        bitmap = loaded
        loadFailed = loaded == null
    }
    var scale by remember(tile.id) { mutableFloatStateOf(1f) }
    var offset by remember(tile.id) { mutableStateOf(Offset.Zero) }
    var dragY by remember(tile.id) { mutableFloatStateOf(0f) }
    // This tracks the total absolute movement, unlike dragY, which cancels out when the finger
    // moves back and forth.
    var dragDistance by remember(tile.id) { mutableFloatStateOf(0f) }

    // Sayfa görünürlükten çıkınca yakınlaştırma sıfırlanır.
    LaunchedEffect(isCurrentPage) {
        // Leaving the page restores 1x scale and no pan, so returning to it shows the whole image.
        if (!isCurrentPage) {
            scale = 1f
            offset = Offset.Zero
        }
    }

    val touchSlop = LocalViewConfiguration.current.touchSlop
    // The Int 120 is read as pixels and converted to dp; toPx at drag end turns it back, so the
    // threshold is 120 pixels.
    val swipeThreshold = with(LocalDensity.current) { 120.toDp() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { role = Role.Image },
        contentAlignment = Alignment.Center,
    ) {
        val image = bitmap
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        // The vertical drag is applied by the pager, so only the pan offset is used here.
                        translationY = offset.y
                    }
                    .pointerInput(tile.id) {
                        // A double tap toggles between 1x and 2x and recenters the image, while a
                        // single tap flips the pager's anchored flag.
                        detectTapGestures(
                            onTap = { onTap() },
                            onDoubleTap = {
                                scale = if (scale > 1f) 1f else 2f
                                offset = Offset.Zero
                            },
                        )
                    }
                    .pointerInput(tile.id) {
                        detectVerticalDragGestures(
                            onDragEnd = {
                                if (dragDistance > touchSlop && abs(dragY) > swipeThreshold.toPx()) {
                                    onDismiss()
                                }
                                dragY = 0f
                                dragDistance = 0f
                                onDrag(0f)
                            },
                        ) { _, amount ->
                            dragY += amount
                            dragDistance += abs(amount)
                            // The running total is sent up on each step, so the pager follows the
                            // finger during the drag.
                            onDrag(dragY)
                        }
                    },
            )
        } else if (!loadFailed) {
            // The spinner shows only while loading; after a failed load, neither spinner nor image
            // is shown.
            CircularProgressIndicator()
        }
    }
}
