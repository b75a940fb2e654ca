package app.shop.ui

import android.content.Context
import android.location.Address
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The address picker's keyboard search (AddressListDialogContent, kind 3): the typed [query] is looked up on the IO
 * dispatcher (LocationNameLookup: the phone's geocoder, Turkish locale, up to five places in Turkey) into [results];
 * [searching] is up while the lookup runs. A blank query clears the results; a failed lookup gives none.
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
            // The first commit's place lookup: up to five of the geocoder's places in Turkey, in Turkish.
            @Suppress("UNCHECKED_CAST")
            results.value = withContext(Dispatchers.IO, app.shop.ui2.LocationNameLookup(context, text, null) as suspend CoroutineScope.() -> List<Address>)
            searching.value = false
        }
    }
}
