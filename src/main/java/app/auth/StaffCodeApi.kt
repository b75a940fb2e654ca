/*
 * Every staff-code action goes through postAndParse. It posts a JSON body to the "staff-code" edge
 * function, parses the reply into a JSON object and turns an "error" string into AuthException.
 * Create and renew return the reply's "code". Login takes its "token_hash" and exchanges it
 * through verifyEmailOtp as a magic-link token. Profile helpers upsert into "profiles" keyed by
 * user_id.
 */
package app.auth

import accessories.dialogs.ErrorFormatter
import common.AuthException
import app.shop.SupabaseClients
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import pro.elde.app.features.auth.Profile

/**

 * Sunucu fonksiyonu staff-code'u çağıran istemci. Personel kodu üretir
 * (create ilk üretim, renew yenileme) ve kodla oturum açar (login).
 * Sunucunun döndürdüğü hatalar AuthException olarak üst katmana yükselir.
 */
object StaffCodeApi {

    /**
     * The reply's "code" must be a non-null primitive. If it is missing or JSON null, the fixed
     * message is thrown. A non-primitive value makes jsonPrimitive throw IllegalArgumentException
     * instead.
     */
    suspend fun createStaffCode(shopId: String, name: String): String {
        val response = postAndParse(
            buildJsonObject {
                put("action", "create")
                put("shop_id", shopId)
                put("name", name)
            },
        )
        return response["code"]?.jsonPrimitive?.contentOrNull
            ?: throw AuthException("Kod oluşturulamadı.")
    }

    /** Personelin mevcut kodunu yenile. */
    suspend fun renewStaffCode(shopId: String, userId: String): String {
        // Same reply handling as createStaffCode, but the staff member is named by user_id rather
        // than by name.
        val response = postAndParse(
            buildJsonObject {
                put("action", "renew")
                put("shop_id", shopId)
                put("user_id", userId)
            },
        )
        return response["code"]?.jsonPrimitive?.contentOrNull
            ?: throw AuthException("Kod oluşturulamadı.")
    }

    /** Profilde ad yoksa verilen adla profili yazar. */
    suspend fun ensureProfile(fullName: String?) {
        // Does nothing when there is no signed-in user. A failed lookup skips the write.
        val userId = SupabaseClients.currentUserId() ?: return
        // Holds null when there is no row or the row has no name. Any failure in the lookup
        // returns from ensureProfile without writing.
        val existing = runCatching {
            SupabaseClients.supabase
                .from("profiles")
                .select(Columns.list("full_name")) { filter { eq("user_id", userId) } }
                .decodeList<Profile.Row>()
                .firstOrNull()
                ?.fullName
        }.getOrElse { return }
        // An empty name counts as missing, so full_name "" also triggers saveProfile.
        if (existing.isNullOrEmpty()) {
            saveProfile(fullName)
        }
    }

    suspend fun saveProfile(fullName: String?) {
        val userId = SupabaseClients.currentUserId() ?: return
        // The upsert with onConflict on user_id updates the existing row or inserts one. A null
        // fullName is written as JSON null. Failures are swallowed.
        runCatching {
            SupabaseClients.supabase
                .from("profiles")
                .upsert(
                    buildJsonObject {
                        put("user_id", userId)
                        put("full_name", fullName)
                    },
                ) {
                    onConflict = "user_id"
                }
        }
    }

    suspend fun postAndParse(body: JsonObject): JsonObject {
        val response = try {
            // An IOException reaches the caller unchanged. Any other Exception becomes an
            // AuthException carrying a formatted message with the given fallback.
            SupabaseClients.supabase.functions.invoke("staff-code", body)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw AuthException(ErrorFormatter.format(e, "Bir sorun oluştu. Tekrar deneyin."))
        }
        // The body must parse to a JSON object. Otherwise jsonObject throws
        // IllegalArgumentException, which is not wrapped in AuthException.
        val parsed = SupabaseClients.json.parseToJsonElement(response.bodyAsText()).jsonObject
        // For example, {"error":"x"} throws AuthException("x"), while {"error":null} passes
        // through because contentOrNull returns null.
        parsed["error"]?.jsonPrimitive?.contentOrNull?.let { throw AuthException(it) }
        return parsed
    }

    /**
     * Sends the code with action "login". A reply without token_hash fails with the generic
     * message. Otherwise the hash is verified as a magic-link email OTP through the auth client.
     */
    suspend fun verifyOtp(code: String) {
        val response = postAndParse(
            buildJsonObject {
                put("action", "login")
                put("code", code)
            },
        )
        val tokenHash = response["token_hash"]?.jsonPrimitive?.contentOrNull
            ?: throw AuthException("Bir sorun oluştu. Tekrar deneyin.")
        SupabaseClients.supabase
            .auth
            .verifyEmailOtp(type = OtpType.Email.MAGIC_LINK, tokenHash = tokenHash)
    }
}
