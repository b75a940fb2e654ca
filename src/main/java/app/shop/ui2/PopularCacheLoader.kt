/*
 * Loads the first listing page for a shop and category. For the unfiltered category it also
 * fetches popular models and writes both results to the shared preferences cache. When category is
 * empty, the popular request starts first and runs alongside the listing call. Its result is
 * awaited only after the listing state has been updated.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.PopularModel

/**
 * A suspend function of CoroutineScope, so callers launch it and pass the scope that runs the
 * popular request.
 */
internal class PopularCacheLoader(
    private val category: String,
    private val shop: Shop,
    private val context: Context,
    private val verifiedOnly: MutableState<Boolean>,
    private val models: MutableState<List<NetworkModelGroup>>,
    private val lastFilters: MutableState<String>,
    private val reachedEnd: MutableState<Boolean>,
    private val popular: MutableState<List<PopularModel>>,
    private val showingCached: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Popular models are fetched alongside the unfiltered listing only
        val popularRequest = if (category.length == 0) {
            scope.async { ShopFetcher(this, shop) }
        } else {
            null
        }
        val list = NetworkApi.getModels(shop.shopId, category, 0, ListingFilters(verified = verifiedOnly.value))
        models.value = list
        lastFilters.value = category
        // A full page is 40 items: 40 results leave reachedEnd false, while 25 set it true.
        reachedEnd.value = list.size < 40
        if (popularRequest != null) {
            val popularList = popularRequest.await()
            // A null popular result leaves popular and its cache entry unchanged.
            if (popularList != null) {
                popular.value = popularList
                // Mode 0 is Context.MODE_PRIVATE. apply writes the change in the background
                // without blocking this coroutine.
                context.applicationContext.getSharedPreferences("elde", 0).edit()
                    .putString(
                        "net.cache.popular." + shop.shopId,
                        Json.encodeToString(ListSerializer(PopularModel.serializer()), popularList)
                    ).apply()
            }
        }
        if (category.length == 0) {
            // Only the first page is kept in the offline cache
            val firstPage = list.take(40)
            context.applicationContext.getSharedPreferences("elde", 0).edit()
                .putString(
                    "net.cache.models." + shop.shopId,
                    Json.encodeToString(ListSerializer(NetworkModelGroup.serializer()), firstPage)
                ).apply()
        }
        // Cleared only after a normal return; if getModels or await throws, showingCached stays true.
        showingCached.value = false
    }
}
