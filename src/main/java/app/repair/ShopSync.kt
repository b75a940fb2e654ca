/*
 * Makes the same loadShopJobs call as ShopRefresh, but is also a suspend function of a
 * CoroutineScope. That lets an instance be passed straight to a coroutine launch, or called
 * through run.
 */
package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob

internal class ShopSync(
  private val shop: Shop,
  private val shopIdState: MutableState<String?>,
  private val jobsState: MutableState<List<ServiceJob>?>,
  private val errorState: MutableState<String?>,
  private val loadingState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** As RepairLaunchAction builds it to launch: with the compiled lambda's continuation last, unused. */
  constructor(
    shop: Shop, shopIdState: MutableState<String?>, jobsState: MutableState<List<ServiceJob>?>, errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
  ) : this(shop, shopIdState, jobsState, errorState, loadingState)

  /**
   * The scope is ignored; invoking the object does exactly what run does.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

  suspend fun run() {
    loadShopJobs(shop, shopIdState, jobsState, errorState, loadingState)
  }
}
