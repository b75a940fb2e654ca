package pro.elde.app.features.stock

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The BTK (IMEI registry) query of a device through the backend's btk_query procedure; [request] decodes its answer. */
class BtkService {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun <T> request(imei: String, serializer: KSerializer<T>): T {
        val result = SupabaseClients.supabase.postgrest.rpc("btk_query", buildJsonObject { put("p_imei", imei) })
        return json.decodeFromString(serializer, result.data)
    }
}
