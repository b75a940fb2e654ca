/*
 * Centres the shop map on a geocoded address and falls back to a stored coordinate. The address,
 * with ", Türkiye" appended, is resolved on the IO dispatcher. A result sets the current MapView's
 * zoom to 12 and hands the point to its controller. A null address or a null result instead passes
 * the coordinate's two fields, the camera and zoom states, the context and the scope to
 * ShopFormScreens.updateLocation.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.ShopFormScreens
import J8.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView

class LocateShopLambda(
    private val address: String?,
    private val coordinate: I8.d_2,
    private val context: android.content.Context,
    private val mapState: androidx.compose.runtime.MutableState<MapView?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val cameraState: androidx.compose.runtime.MutableState<I8.d_2>,
    private val zoomState: androidx.compose.runtime.MutableState<Double>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null address skips the lookup, so point is null and the fallback branch runs.
        val point = address?.let {
            withContext(Dispatchers.IO, GeocodeLambda(context, "$it, Türkiye"))
        }
        if (point != null) {
            // If no MapView has been stored yet, a found point is dropped and the fallback is not
            // used either.
            mapState.value?.controller?.apply {
                // The zoom is set before the point is passed to the controller.
                setZoom(12.0)
                (this as J8.g_2).b(I8.d_2(point.first, point.second))
            }
        } else {
            // No geocoding result: fall back to the stored coordinate
            ShopFormScreens.updateLocation(
                scope,
                cameraState,
                context,
                zoomState,
                coordinate.O,
                coordinate.N
            )
        }
    }
}

/** The forward geocode of [name] as the block withContext runs: GeocodeByNameCoroutine's latitude/longitude pair, or null. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun GeocodeLambda(context: android.content.Context, name: String) =
    GeocodeByNameCoroutine(context, name, null) as suspend CoroutineScope.() -> Pair<Double, Double>?
