/*
 * Reloads the shop's jobs each time the lifecycle reaches RESUMED, building a new ShopRefresh for
 * every pass.
 */
package app.repair

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob

internal class ShopRefreshOnStart(
  private val lifecycle: Lifecycle,
  private val shop: Shop,
  private val shopFlow: MutableState<String?>,
  private val jobsFlow: MutableState<List<ServiceJob>?>,
  private val errorFlow: MutableState<String?>,
  private val loadingFlow: MutableState<Boolean>,
) {
  suspend fun run() {
    // repeatOnLifecycle cancels the block when the lifecycle drops below RESUMED and starts it
    // again on the next resume, so a load still running when the screen pauses is cancelled.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      ShopRefresh(shop, shopFlow, jobsFlow, errorFlow, loadingFlow).run()
    }
  }
}
