/*
 * Wraps admin-only calls to the Supabase backend. Each fetch runs a named RPC through the shared
 * client and decodes the returned data with that client's serializer into the requested type.
 * Every function except fetchShops turns any thrown error into a neutral value: false, an empty
 * list, 0 or null. countPendingShops reuses fetchShops. Tax documents are downloaded from
 * authenticated storage and decoded into a bitmap on AppDispatchers.io.
 */
package app.admin.review

import android.graphics.BitmapFactory
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.Postgrest as DatabaseClient
import coroutines.AppDispatchers
import kotlinx.coroutines.withContext
import database.callRpc
import database.clientProvider
import extensions.putString
import extensions.storage
import graphics.ImageBitmap
import graphics.asImageBitmap
import app.json.JsonObjectBuilder
import pro.elde.app.features.network.admin.AdminChange
import pro.elde.app.features.network.admin.AdminReport
import pro.elde.app.features.network.admin.AdminShop
import requests.RequestOptionLambdas
import io.github.jan.supabase.storage.Storage as StorageClient
import kotlin.reflect.typeOf

/** Admin RPC ve depolama erişimi. */
object AdminRepository {
    /** Uygulama yöneticisi mi; hata olursa false. */
    suspend fun isAppAdmin(): Boolean = try {
        // No arguments are sent, and the decoded data is cast to Boolean. A failure in the call,
        // in the client cast or in decoding lands in the catch and reports false.
        val response = clientProvider(SupabaseClients.supabase).callRpc("is_app_admin")
        (response.client as DatabaseClient).serializer.decode(typeOf<Boolean>(), response.data) as Boolean
    } catch (_: Throwable) {
        false
    }

    /** Hata olursa boş liste. */
    suspend fun fetchReports(shopId: String): List<AdminReport> = try {
        // The shop id goes in as the p_shop parameter, and the result is decoded as a list of
        // reports. An error gives an empty list, so callers cannot tell a failure from a shop with
        // no reports.
        val response = clientProvider(SupabaseClients.supabase).callRpc(
            "network_admin_reports",
            JsonObjectBuilder().apply { putString("p_shop", shopId) }.build(),
        )
        (response.client as DatabaseClient).serializer.decode(typeOf<List<AdminReport>>(), response.data) as List<AdminReport>
    } catch (_: Throwable) {
        emptyList()
    }

    /**
     * This fetch has no catch, so network, cast and decoding errors reach the caller.
     * countPendingShops wraps it and maps those errors to 0.
     */
    suspend fun fetchShops(status: String): List<AdminShop> {
        val response = clientProvider(SupabaseClients.supabase).callRpc(
            "network_admin_list",
            JsonObjectBuilder().apply { putString("p_status", status) }.build(),
        )
        return (response.client as DatabaseClient).serializer.decode(typeOf<List<AdminShop>>(), response.data) as List<AdminShop>
    }

    /** Hata olursa 0. */
    suspend fun countPendingShops(): Int = try {
        // The count is the size of the whole list fetched for the pending status. For example,
        // three returned rows give 3, and a thrown error gives 0.
        fetchShops("pending").size
    } catch (_: Throwable) {
        0
    }

    /** Hata olursa boş liste. */
    suspend fun fetchChanges(shopId: String): List<AdminChange> = try {
        val response = clientProvider(SupabaseClients.supabase).callRpc(
            "network_admin_changes",
            JsonObjectBuilder().apply { putString("p_shop", shopId) }.build(),
        )
        (response.client as DatabaseClient).serializer.decode(typeOf<List<AdminChange>>(), response.data) as List<AdminChange>
    } catch (_: Throwable) {
        emptyList()
    }

    /** tax-docs bucket'ından dosyayı indirip görsele çevirir; hata olursa null. */
    suspend fun downloadTaxDocs(path: String): ImageBitmap? = try {
        val supabase = storage(SupabaseClients.supabase) as StorageClient
        // Uses the authenticated download of the tax-docs bucket. Any failure here skips decoding
        // and yields null.
        val raw = supabase.from("tax-docs").downloadAuthenticated(path, RequestOptionLambdas(1))
        // Only the bitmap decoding is moved to the IO dispatcher. The download above runs in the
        // caller's context.
        withContext(AppDispatchers.io) {
            BitmapFactory.decodeByteArray(raw, 0, raw.size).asImageBitmap()
        }
    } catch (_: Throwable) {
        null
    }
}
