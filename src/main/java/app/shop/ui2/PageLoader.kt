package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loading flag is always cleared after a successful load. If the load throws, the flag stays
 * true and the existing pages remain.
 */
internal suspend fun loadPages(ctx: Context, hid: String, isLoading: MutableState<Boolean>, pages: MutableState<List<ChartListingFacetInput>>, error: MutableState<String?>) {
    isLoading.value = true
    // Loading runs on the IO dispatcher. The result is then assigned on the caller's context, so
    // state writes stay off the IO threads.
    pages.value = withContext(Dispatchers.IO) { ListingFacetsLoader.load(ctx, hid) }
    // An empty result clears any earlier error.
    if (pages.value.isEmpty()) error.value = null
    isLoading.value = false
}
