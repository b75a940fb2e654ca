/*
 * Loads service jobs as a suspend function: invoke ignores its argument and passes shop,
 * repository and shopState unchanged to CaseBuilder.loadServiceJobs.
 */
package app.repair

import app.ui.CaseBuilder
import pro.elde.app.core.Shop

class SyncShopCoroutine(
    val shop: Shop?,
    val repository: R7.m_2?,
    val shopState: B0.g0_2<pro.elde.app.features.service.ServiceJob?>,
) : suspend (I7.x_2) -> Unit {

    override suspend fun invoke(p1: I7.x_2) {
        CaseBuilder.loadServiceJobs(shop, repository, shopState)
    }
}
