package app.shop.ui2

import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.network.PopularModel

suspend fun ShopFetcher(
    scope: CoroutineScope,
    provider: Shop,
): List<PopularModel>? = runCatching {
    // Any exception, including a failed request, becomes null, so callers cannot tell an error
    // from a missing result.
    NetworkRepository.getPopularModels(provider.shopId)
}.getOrNull()
