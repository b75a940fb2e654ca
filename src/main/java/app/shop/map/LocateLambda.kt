package app.shop.map

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.shop.ui2.ShopLocationLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The map's locate button (ShopContentLambda, kind 1): the device's location into [location] (ShopLocationLoader), with
 * [loading] up meanwhile; the button is drawn only while [items] has something to show.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class LocateLambda(
    items: MutableState<*>,
    private val loading: MutableState<Boolean>,
    private val location: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    compact: Boolean,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ShopLocationLoader(context, loading, location as MutableState<Any?>).load() }
    }
}

/** The locate button's icon. */
object MapSingletons {
    @JvmField val locateIcon: @Composable () -> Unit = { Icon(Icons.Filled.MyLocation, contentDescription = "Konumum") }
}
