package app.account

import android.accounts.Account
import android.accounts.AccountManager
import app.ui.shell
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account screen's profile card: a phone account's sign-in methods, and the phone's Google account linked to it. */
@RunWith(RobolectricTestRunner::class)
class SignInMethodsTest {
    @Test
    fun aPhoneAccountLinksTheGoogleAccountOfThePhone() {
        val (screen, _) = shell("+905550002731")
        screen.use {
            screen.tap("İşletme menüsü")
            screen.tap("Ayarlar")
            assertTrue(screen.waitForText("Google hesabını bağla"))
            assertNotNull(screen.find("Giriş yöntemi"))
            assertNull(screen.find("Telefon numarası ekle"))
            shadowOf(AccountManager.get(screen.activity)).addAccount(Account("ayse@gmail.com", "com.google"))
            screen.waitFor(1500) // the shop menu goes
            screen.tap("Google hesabını bağla")
            assertTrue(screen.texts().toString(), waitUntil { screen.frame(); screen.find("Google hesabını bağla") == null && screen.find("Google") != null })
            // Google now signs in to the same account.
            assertEquals(screen.backend.userIdFor("+905550002731"), screen.backend.userIdForEmail("ayse@gmail.com"))
        }
    }
}
