package app.shopdetail

import androidx.compose.runtime.mutableStateOf
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlin.coroutines.cancellation.CancellationException
import pro.elde.app.core.Shop

/** The shop a detail screen shows, as last read from the shops table. */
class ShopDetailState {
    val shop = mutableStateOf<Shop?>(null)

    /** Reads [shop]'s row again; the given shop stays when the row cannot be read. */
    suspend fun reload(shop: Shop) {
        this.shop.value = runCatching {
            SupabaseClients.supabase.from("shops").select { filter { eq("id", shop.id) } }.decodeList<Shop>().firstOrNull()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: shop
    }
}
