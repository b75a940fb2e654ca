/*
 * Signs in by phone through MainActivity. The typed number is sent and the code the backend
 * recorded for it is read back. A different six-digit code is tried and refused, then the right
 * one signs in and lands on the agreements, because the user has no shop.
 */
package app.auth

import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import host.Screen
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.ShopViewModel

@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {
    @Test
    fun theCodeSentToThePhoneSignsInAndAWrongOneIsRefused() {
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(screen.waitForText("Telefon ile giriş"))
            screen.tap("Telefon ile giriş")
            assertTrue(screen.waitForText("Kodu gönder"))
            screen.waitFor(1000) // the sheet slides in
            screen.tap("Cep telefonu")
            screen.type("5551112233")
            screen.tap("Kodu gönder")
            assertTrue(screen.waitForText("6 haneli kod"))
            // The countdown's seconds vary, so only the start of the resend label is given.
            assertTrue(screen.waitForText("Kodu tekrar gönder (0:"))
            val code = screen.backend.lastCode("+905551112233")
            assertNotNull(code)
            screen.tap("6 haneli kod")
            // The wrong attempt is "000000", or "111111" when the real code is "000000", so it
            // always differs from the real code.
            screen.type(if (code == "000000") "111111" else "000000")
            assertTrue(screen.waitForText("Kod hatalı ya da süresi dolmuş."))
            screen.type(code!!)
            // Signed in with no shop: the gate leaves the sign-in (to the consent, then the shop setup).
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.loadState != LoadState.SIGNED_OUT })
            // Once past SIGNED_OUT the state must be NEEDS_SHOP, because this number owns no shop.
            assertEquals(LoadState.NEEDS_SHOP, vm.stateFlow.value.loadState)
            val shown = screen.waitForText("Sözleşmeler")
            assertTrue(shown)
        }
    }
}
