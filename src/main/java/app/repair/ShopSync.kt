package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob

/**
 * Same load as ShopRefresh, writing into the given states through loadShopJobs.
 */
internal class ShopSync(
  private val shop: Shop,
  private val shopIdState: MutableState<String?>,
  private val jobsState: MutableState<List<ServiceJob>?>,
  private val errorState: MutableState<String?>,
  private val loadingState: MutableState<Boolean>,
) {
  suspend fun run() {
    loadShopJobs(shop, shopIdState, jobsState, errorState, loadingState)
  }
}
