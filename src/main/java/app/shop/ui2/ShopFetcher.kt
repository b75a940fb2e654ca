package app.shop.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.network.PopularModel

suspend fun ShopFetcher(
    scope: CoroutineScope,
    provider: Shop,
): List<PopularModel>? = runCatching {
    // Any exception other than cancellation, including a failed request, becomes null, so callers cannot tell an error
    // from a missing result.
    NetworkRepository.getPopularModels(provider.shopId)
}.onFailure { if (it is CancellationException) throw it }.getOrNull()
