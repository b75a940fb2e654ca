package app.shop.ui2

import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import kotlin.coroutines.Continuation

/** The refresh LastSyncCoroutine launches each time the screen resumes: the shops load again (a load still running is kept). */
class ShopRefreshCoroutine(private val core: ShopViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.refresh()?.join()
    }
}
