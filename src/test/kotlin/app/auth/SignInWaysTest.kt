/*
 * Covers two gate sign-ins. A staff login code made by an owner through StaffCodeApi opens that
 * owner's shop, while an invented code is refused. Google sign-in fails with no Google account on
 * the device and succeeds once one is added, leaving a signed-in user who has no shop. Both tests
 * end signed out before MainActivity starts, so it opens on the sign-in choices.
 */
package app.auth

import android.accounts.Account
import android.accounts.AccountManager
import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import app.shop.SupabaseClients
import host.Screen
import host.waitUntil
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.refreshShops

@RunWith(RobolectricTestRunner::class)
class SignInWaysTest {
    @Test
    fun theStaffsLoginCodeOpensTheShopAndAWrongOneIsRefused() {
        // The owner makes a code for a staff member (the team screen's call), then leaves the phone to the staff.
        val code = runBlocking {
            CoreBackend.signIn("+905550001501")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Kod Dükkanı")
            val owner = ShopViewModel()
            coroutineScope { refreshShops(owner) }
            // The owner's session is signed out after the code is made, so the screen starts
            // signed out and the code alone must do the signing in.
            StaffCodeApi.createStaffCode(owner.stateFlow.value.shop!!.id, "Can").also { SupabaseClients.supabase.auth.signOut() }
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(screen.waitForText("Çalışan kodu ile gir"))
            screen.tap("Çalışan kodu ile gir")
            screen.tap("Personel kodu")
            // An invented code goes first and must give "Kod geçersiz."; the field is tapped again
            // before the real code is typed.
            screen.type("ABCD2345")
            screen.tap("Giriş yap")
            assertTrue(screen.waitForText("Kod geçersiz."))
            screen.tap("Personel kodu")
            screen.type(code)
            screen.tap("Giriş yap")
            // Success shows as the view model gaining a current shop, which must carry the owner's
            // shop name.
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.shop != null })
            assertEquals("Kod Dükkanı", vm.stateFlow.value.shop!!.name)
        }
    }

    @Test
    fun googleSignsInWithTheDevicesAccountAndFailsWithoutOne() {
        // Read only for what accessing the property does, since its value is unused.
        CoreBackend.server
        runBlocking { SupabaseClients.supabase.auth.signOut() }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(screen.waitForText("Google ile giriş"))
            screen.tap("Google ile giriş")
            // With no "com.google" account on the device the attempt fails with this message. The
            // account added next supplies the email the signed-in user must carry.
            assertTrue(screen.waitForText("Google ile giriş yapılamadı."))
            shadowOf(AccountManager.get(screen.activity)).addAccount(Account("zeynep@gmail.com", "com.google"))
            screen.tap("Google ile giriş")
            // NEEDS_SHOP means signed in, but this new Google user has no shop yet.
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.loadState == LoadState.NEEDS_SHOP })
            assertEquals("zeynep@gmail.com", SupabaseClients.supabase.auth.currentUserOrNull()!!.email)
        }
    }
}
