package app.shop.ui2

import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

suspend fun ShopFetcher(
    scope: CoroutineScope,
    provider: Shop,
): List<*>? = runCatching {
    // Any exception, including a failed request, becomes null, so callers cannot tell an error
    // from a missing result.
    NetworkRepository.getPopularModels(provider.shopId)
}.getOrNull()
