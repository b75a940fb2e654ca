package app.admin.review

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.network.admin.AdminShop

// Loads both detail lists of the shop one after the other
class PageLoader(
    private val shop: AdminShop,
    private val changes: MutableState<List<Any?>>,
    private val shops: MutableState<List<Any?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The fetches run one after the other. If the first throws, the second never runs and
        // shops keeps its old value.
        changes.value = AdminRepository.fetchChanges(shop.id)
        shops.value = AdminRepository.fetchReports(shop.id)
    }
}
