@file:JvmName("PaymentSection")

package viewer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dratevo.ui.LabelItem
import app.dratevo.ui.OpenScreenDialog

/**
 * The device's photos full screen, from the one with [startId]: swiped from one to the next, zoomed with two fingers
 * (1 to 4 times) or a double tap (2.5 times, again back), and moved while zoomed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("renderLabelSheet")
fun PhotoViewerDialog(tiles: List<LabelItem>, startId: String, onDismiss: () -> Unit) {
    val pager = rememberPagerState(tiles.indexOfFirst { it.id == startId }.coerceAtLeast(0)) { tiles.size }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                val scale = remember { mutableFloatStateOf(1f) }
                val offset = remember { mutableStateOf(Offset.Zero) }
                val zoom = rememberTransformableState { change, pan, _ ->
                    scale.floatValue = (scale.floatValue * change).coerceIn(1f, 4f)
                    offset.value = if (scale.floatValue > 1f) offset.value + pan else Offset.Zero
                }
                OpenScreenDialog(
                    tiles[page],
                    Modifier.fillMaxSize()
                        .pointerInput(Unit) {
                            detectTapGestures(onDoubleTap = {
                                scale.floatValue = if (scale.floatValue > 1f) 1f else 2.5f
                                offset.value = Offset.Zero
                            })
                        }
                        .transformable(zoom, canPan = { scale.floatValue > 1f })
                        .graphicsLayer {
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = offset.value.x
                            translationY = offset.value.y
                        },
                    ContentScale.Fit,
                )
            }
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Kapat", tint = Color.White)
            }
            Text("${pager.currentPage + 1} / ${tiles.size}", Modifier.align(Alignment.TopCenter).padding(20.dp), color = Color.White)
        }
    }
}
