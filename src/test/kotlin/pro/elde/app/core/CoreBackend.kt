package pro.elde.app.core

import androidx.compose.runtime.mutableStateOf
import app.shop.MemberRole
import app.shop.SupabaseClients
import app.shop.ui3.CreateInvite
import backend.BackendServer
import host.Backend
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import pro.elde.app.features.settings.Invite

/** The core tests' steps on the host's backend stand-in: sign in with its own phone code, make a shop, accept the legal texts. */
object CoreBackend {
    val server: BackendServer get() = Backend.server

    /** Signs in as [phone]; returns the user's id. */
    suspend fun signIn(phone: String): String {
        server
        val auth = SupabaseClients.supabase.auth
        auth.signInWith(OTP) { this.phone = phone }
        auth.verifyPhoneOtp(OtpType.Phone.SMS, phone, server.lastCode(phone)!!)
        return auth.currentUserOrNull()!!.id
    }

    /** Creates a shop owned by the signed-in user; returns its id. */
    suspend fun createShop(name: String): String =
        SupabaseClients.supabase.postgrest.rpc("create_shop", buildJsonObject { put("p_name", name); put("p_owner_name", "Ali") })
            .decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content

    /** A staff invite code of [shop] for [name], as the team screen's add-member form makes it (CreateInvite). */
    suspend fun invite(shop: Shop, name: String): Invite {
        val invite = mutableStateOf<Invite?>(null)
        CreateInvite(shop, mutableStateOf(false), mutableStateOf(MemberRole.STAFF), mutableStateOf(name), invite, mutableStateOf(null))
        return invite.value!!
    }

    /** Accepts the current legal documents, as the legal screen does. */
    suspend fun acceptLegal() {
        val status = SupabaseClients.supabase.postgrest.rpc("legal_status").decodeAs<LegalStatus>()
        SupabaseClients.supabase.postgrest.rpc("accept_legal", buildJsonObject {
            put("p_terms", status.versions.terms); put("p_privacy", status.versions.privacy)
            put("p_kvkk", status.versions.kvkk); put("p_app_version", "test")
        })
    }
}
