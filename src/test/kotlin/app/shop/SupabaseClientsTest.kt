/*
 * Signs the app's shared Supabase client in by phone OTP, verifying with the code the test server
 * last recorded for that number, then compares the server's user id for the phone with
 * SupabaseClients.currentShopName().
 */
package app.shop

import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's client, pointed at the backend stand-in by elde.backend.url, signs in there. */
class SupabaseClientsTest {
    @Test
    fun clientReachesTheBackendStandIn() = runBlocking {
        val server = host.Backend.server
        val phone = "+905550001122"
        SupabaseClients.supabase.auth.signInWith(OTP) { this.phone = phone }
        SupabaseClients.supabase.auth.verifyPhoneOtp(OtpType.Phone.SMS, phone, server.lastCode(phone)!!)
        assertEquals(server.userIdFor(phone), SupabaseClients.currentShopName())
    }
}
