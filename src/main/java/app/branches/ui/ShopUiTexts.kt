package app.branches.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** ShopUiHelpers' pieces as Kotlin callers name them (ShopUiHelpers.x; ShopUiHelpers.kt's file class is not visible to Kotlin). */
object ShopUiTexts {
    /**
     * A photo pager's page (ItemListContent's pages hold the photos' addresses): the photo fitted to the page, zoomed with two
     * fingers and moved while zoomed (scale and offset kept per page), as ShopUiHelpersAside's ZoomableImage draws it.
     */
    @Composable
    fun LabelText(url: String) {
        val scale = remember { mutableStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        Box(
            Modifier.fillMaxSize().pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale.value = (scale.value * zoom).coerceIn(1f, 5f)
                    offset.value = if (scale.value > 1f) offset.value + pan else Offset.Zero
                }
            },
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().graphicsLayer(
                    scaleX = scale.value, scaleY = scale.value,
                    translationX = offset.value.x, translationY = offset.value.y,
                ),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
