/*
 * Renders one photo in a zoomable viewer and wires shared gesture state into pointer handlers and
 * a graphics layer. A local image loads through Coil from its URI. Any other item shows the
 * supplied bitmap, a failure message or a spinner. clampOffset bounds panning so scaled content
 * cannot drift past its edges.
 */
package app.dratevo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

// Keeps the offset inside the range that content scaled by [scale] can be moved in.
fun clampOffset(width: Float, height: Float, scale: Float, offset: Offset): Offset {
    // Scale must be at least 1, because a smaller scale makes the lower bound exceed the upper
    // one, which coerceIn rejects.
    val overflow = scale - 1
    // For example, width 1000 at scale 2 gives overflow 1, so x stays within -500..500.
    val x = offset.x.coerceIn(-overflow * width / 2, width * overflow / 2)
    val y = offset.y.coerceIn(-overflow * height / 2, overflow * height / 2)
    return Offset(x, y)
}

@Composable
fun BoxWithConstraintsScope.PhotoItemContent(
    item: LabelItem,
    scale: MutableFloatState,
    maxScale: Float,
    offset: MutableState<Offset>,
    dragOffset: MutableFloatState,
    dragOffsetX: MutableFloatState,
    onZoomChange: (Float) -> Unit,
    dismissThreshold: Float,
    onDismiss: () -> Unit,
    onTap: () -> Unit,
    imageBitmap: MutableState<ImageBitmap?>,
    loadingState: MutableState<Boolean>,
) {
    // These are the box's pixel constraints, so offsets and thresholds in the handlers are in
    // pixels.
    val w = constraints.maxWidth.toFloat()
    val h = constraints.maxHeight.toFloat()

    // Share of half the height that the vertical drag has covered.
    val progress = (dragOffset.floatValue / (0.5f * h)).coerceIn(0f, 1f)
    val keyId = item.id

    // The handler is rebuilt whenever any key changes, and the new instance restarts the
    // pointerInput keyed on it below.
    val gesture = remember(scale, maxScale, offset, w, h, dragOffset, dragOffsetX, onZoomChange, dismissThreshold, onDismiss) {
        DragGestureHandler(
            maxScale,
            onZoomChange,
            h,
            dismissThreshold,
            onDismiss,
            scale,
            offset,
            w,
            dragOffset,
            dragOffsetX
        )
    }

    // Its keys are narrower than the drag handler's, so drag-only parameter changes leave it
    // intact.
    val swipe = remember(scale, offset, w, h, onTap) {
        SwipeGestureHandler(w, h, scale, offset, onTap)
    }

    val bmp = imageBitmap.value

    // Both pointer handlers are keyed on the item id too, so switching photos restarts gesture
    // detection with fresh coroutines.
    val mod = Modifier
        .pointerInput(keyId, gesture)
        .pointerInput(keyId, swipe)
        .fillMaxSize()
        .graphicsLayer(
            remember(progress, scale, offset, dragOffsetX, dragOffset) {
                ScaleTransform(progress, scale, offset, dragOffsetX, dragOffset)
            }
        )

    // Local images bypass bmp and loadingState, so only remote items use those states.
    when (item) {
        is LocalImage -> AsyncImage(
            model = item.uri,
            contentDescription = null,
            modifier = mod,
            contentScale = ContentScale.Crop
        )
        else -> {
            when {
                bmp != null -> Image(
                    bitmap = bmp,
                    contentDescription = null,
                    modifier = mod,
                    contentScale = ContentScale.Crop
                )

                // A true flag with no bitmap shows the failure message.
                loadingState.value -> {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Outlined.BrokenImage,
                            contentDescription = null,
                            tint = Color.White.copy(alpha = 0.8f)
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Text(
                            text = "Fotoğraf açılamadı",
                            color = Color.White.copy(alpha = 0.8f),
                        )
                    }
                }
                else -> CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Color.White,
                )
            }
        }
    }
}
