package app.shop.ui2

import accessories.dialogs.toUserMessage
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loading flag is always cleared after a load. If the load throws, the error is recorded
 * and the existing pages remain.
 */
internal suspend fun loadPages(ctx: Context, hid: String, isLoading: MutableState<Boolean>, pages: MutableState<List<ChartListingFacetInput>>, error: MutableState<String?>) {
    isLoading.value = true
    try {
        // Loading runs on the IO dispatcher. The result is then assigned on the caller's context, so
        // state writes stay off the IO threads.
        pages.value = withContext(Dispatchers.IO) { ListingFacetsLoader.load(ctx, hid) }
        // A successful result clears any earlier error.
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = e.toUserMessage()
    } finally {
        isLoading.value = false
    }
}
