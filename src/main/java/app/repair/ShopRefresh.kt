/*
 * Gives run a Shop and four state holders and passes them to loadShopJobs, which does all the
 * loading and fills in the shop, job list, error and loading states.
 */
package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob

internal class ShopRefresh(
  private val shop: Shop,
  private val shopFlow: MutableState<String?>,
  private val jobsFlow: MutableState<List<ServiceJob>?>,
  private val errorFlow: MutableState<String?>,
  private val loadingFlow: MutableState<Boolean>,
) {
  suspend fun run() {
    loadShopJobs(shop, shopFlow, jobsFlow, errorFlow, loadingFlow)
  }
}
