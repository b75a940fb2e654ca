/*
 * Runs one label-generation request as a coroutine body. It picks one of two server RPCs by the
 * pool-mode flag, decodes the returned list of names and renders them to PDF bytes off the main
 * thread. It writes every result into the Compose states given to its constructor. Callers watch
 * resultState for errors, pdfOutput and printedCount for output, and loadingState, which generate
 * clears when it ends.
 */
package app.labels

import accessories.dialogs.errorMessage
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class LabelPoolGenerator(
    private val notifier: ShopViewModel,
    private val resultState: MutableState<String?>,
    private val labelCount: MutableIntState,
    private val isPoolMode: MutableState<Boolean>,
    private val shop: Shop,
    private val printedCount: MutableIntState,
    private val pdfOutput: MutableState<ByteArray?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled form's constructor (ActionTask's kind 1), its trailing continuation unused. */
    constructor(
        notifier: ShopViewModel, resultState: MutableState<String?>, labelCount: MutableIntState, isPoolMode: MutableState<Boolean>, shop: Shop,
        printedCount: MutableIntState, pdfOutput: MutableState<ByteArray?>, loadingState: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(notifier, resultState, labelCount, isPoolMode, shop, printedCount, pdfOutput, loadingState)

    /** As the coroutine body ActionTask's kind 1 launches: [generate]. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = generate()

    suspend fun generate() {
        // Clears any earlier error before the request, so a stale message does not stay on screen
        // during or after a new attempt.
        resultState.value = null
        try {
            // 40 labels per A4 sheet
            val count = labelCount.intValue * 40
            // Pool mode sends only the count. Shop mode also sends the shop id, so the tags are
            // tied to that shop.
            val res = if (isPoolMode.value) {
                SupabaseClients.client.postgrest.rpc(
                    "generate_pool_tags",
                    buildJsonObject { put("p_count", count) },
                )
            } else {
                SupabaseClients.client.postgrest.rpc(
                    "generate_qr_tags",
                    buildJsonObject {
                        put("p_shop", shop.shopId)
                        put("p_count", count)
                    },
                )
            }
            val names = res.decodeAs<List<String>>()
            // The printed count follows the names the server actually returned, which need not
            // equal the requested count.
            printedCount.intValue = names.size
            // Rendering runs on the Default dispatcher. isPoolMode is read again here, so the
            // layout follows the flag's value after the RPC returns.
            pdfOutput.value = withContext(Dispatchers.Default) {
                renderLabelPdf(names, shop, isPoolMode.value)
            }
            this.notifier.showMessage("${names.size} etiket hazır")
        } catch (e: Exception) {
            resultState.value = errorMessage(e)
        }
        // Runs after success and after any caught Exception, so the loading indicator is cleared
        // in both cases.
        loadingState.value = false
    }
}
