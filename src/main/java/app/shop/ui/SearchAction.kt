package app.shop.ui

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The address picker's keyboard search (AddressListDialogContent, kind 3): the typed [query] is forward-geocoded on the IO
 * dispatcher (the phone's geocoder, Turkish locale, up to eight matches, those near the map point in [location] first when
 * it holds a latitude and longitude) into [results]; [searching] is up while the lookup runs. A blank query clears the
 * results; a failed lookup gives none.
 */
class SearchAction(
    private val scope: CoroutineScope,
    private val query: MutableState<String>,
    private val context: Context,
    private val searching: MutableState<Boolean>,
    private val results: MutableState<List<Address>>,
    private val location: MutableState<*>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        val text = query.value.trim()
        if (text.isEmpty()) {
            results.value = emptyList()
            return
        }
        scope.launch {
            searching.value = true
            val near = location.value as? Pair<*, *>
            val lat = (near?.first as? Number)?.toDouble()
            val lng = (near?.second as? Number)?.toDouble()
            results.value = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    val found = Geocoder(context, Locale.forLanguageTag("tr-TR")).getFromLocationName(text, 8).orEmpty()
                    if (lat == null || lng == null) found
                    else found.sortedBy { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lng) * (it.longitude - lng) }
                } catch (e: Exception) {
                    emptyList()
                }
            }
            searching.value = false
        }
    }
}
