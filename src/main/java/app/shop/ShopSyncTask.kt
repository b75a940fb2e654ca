/*
 * Calls r with SignOutScope.LOCAL on D6_2.a built from the view model's client. Any Exception
 * other than cancellation triggers the fallback.
 */
package app.shop

import io.github.jan.supabase.auth.SignOutScope as b0_2
import Y3.D6_2
import pro.elde.app.core.ShopViewModel
import java.util.concurrent.CancellationException

internal class ShopSyncTask(
    private val cache: ShopViewModel,
) {
    suspend fun run() {
        with(cache) {
            try {
                D6_2.a(client).r(b0_2.LOCAL)
            } catch (ignored: CancellationException) {
                // Rethrown first so coroutine cancellation propagates, instead of being caught by
                // the Exception branch and running the fallback.
                throw ignored
            } catch (e: Exception) {
                // Fall back to the second call; its failure is ignored.
                try {
                    D6_2.a(client).g()
                } catch (t: Throwable) {
                }
            }
        }
    }
}
