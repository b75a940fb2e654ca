package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.branches.ui.ShopFormScreens

class ShopLocationLoader(
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val location: MutableState<Any?>
) {

    /**
     * Sets the loading flag while the device location is fetched. When no location is returned,
     * the map is left unchanged.
     */
    suspend fun load() {
        loading.value = true
        try {
            ShopFormScreens.currentLocation(context)?.let { (lat, lng) -> ShopFormScreens.moveMapTo(location, lat, lng) }
        } finally {
            // This runs even if the call above throws, so the flag is always reset.
            loading.value = false
        }
    }
}
