/*
 * Leaves the network through the remote "network_leave" call for this shop, then refreshes access
 * and runs the caller's action. Failures other than cancellation are written to resultState as
 * formatted text, and no message is shown.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.branches.ui.client
import app.branches.ui.remoteCall
import app.json.JsonObjectBuilder
import app.shop.SupabaseClients
import app.ui.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class ShopLeaver(
  private val shop: Shop,
  private val callback: ShopViewModel,
  private val action: () -> Unit,
  private val resultState: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The compiled callers' shape (ShopActionRunner kind 3): the action as a Function0, the continuation slot unused. */
  constructor(shop: Shop, callback: ShopViewModel, action: () -> Any?, resultState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    this(shop, callback, { action(); Unit }, resultState)

  /**
   * The scope argument is ignored; both entry points run the same body.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

  suspend operator fun invoke() {
    try {
      client(SupabaseClients.supabase).remoteCall(
        "network_leave",
        JsonObjectBuilder().apply { put("p_shop", shop.shopId) }.build(),
      )
      // Access is refreshed before the action runs, and neither step runs if the remote call
      // throws.
      callback.refreshAccess()
      action()
    } catch (error: kotlinx.coroutines.CancellationException) {
      throw error
    } catch (error: Exception) {
      // Only non-cancellation errors reach this point; cancellation was already rethrown above.
      resultState.value = ErrorFormatter.format(error)
    }
  }
}
