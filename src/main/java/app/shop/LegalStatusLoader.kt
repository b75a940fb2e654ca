/*
 * The public loadLegalStatus builds a new private LegalStatusLoader on each call, which runs the
 * RPC on the view model's Supabase client.
 */
package app.shop

import io.github.jan.supabase.postgrest.postgrest
import pro.elde.app.core.LegalStatus
import pro.elde.app.core.ShopViewModel

/** Hukuki durumu `legal_status` RPC'siyle çeker; hata olursa null döner. */
private class LegalStatusLoader(private val vm: ShopViewModel) {
    /**
     * Network and decode errors both end in null.
     */
    suspend fun load(): LegalStatus? =
        runCatching { vm.supabase.postgrest.rpc("legal_status").decodeAs<LegalStatus>() }.getOrNull()
}

suspend fun loadLegalStatus(vm: ShopViewModel): LegalStatus? = LegalStatusLoader(vm).load()
