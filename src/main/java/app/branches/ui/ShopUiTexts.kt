package app.branches.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import widgets.RemoteImage

/** ShopUiHelpers' pieces as Kotlin callers name them (ShopUiHelpers.x; ShopUiHelpers.kt's file class is not visible to Kotlin). */
object ShopUiTexts {
    /**
     * A photo pager's page (ItemListContent's pages hold the photos' paths): the photo fitted to the page, zoomed 1 to 5
     * times with two fingers and moved while zoomed by the first commit's PointerHandler (SliderUpdateLambda; scale and
     * offset kept per page), as ShopUiHelpersAside's ZoomableImage draws it.
     */
    @Composable
    fun LabelText(url: String) {
        val scale = remember { mutableStateOf(1f) }
        val offset = remember { mutableStateOf(T0.b_2(0L)) }
        Box(
            Modifier.fillMaxSize().pointerInput(Unit, app.shop.ui2.PointerHandler(0, scale, offset)),
            contentAlignment = Alignment.Center,
        ) {
            RemoteImage(
                url,
                Modifier.fillMaxSize().graphicsLayer(
                    scaleX = scale.value, scaleY = scale.value,
                    translationX = offset.value.offset.x, translationY = offset.value.offset.y,
                ),
                ContentScale.Fit,
            )
        }
    }
}
