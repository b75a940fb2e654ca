package app.map

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.shop.ui2.MapViewFactory

/** A still map of one point (MapViewFactory's osmdroid view: no touch, zoom 17), for LocationCard. */
@Composable
fun MapPreview(latitude: Double, longitude: Double, modifier: Modifier = Modifier) {
    AndroidView(factory = { MapViewFactory(it, latitude, longitude).invoke(it) as View }, modifier = modifier)
}
