/*
 * Follows the gate from sign-in to a ready shell. The tests cover accepting the agreements and
 * naming a business, the owner name typed at setup reaching the profile after a Google sign-in,
 * and opening a branch and joining by invite code through shopSetupCoroutine called directly. They
 * also check that the appearance choice survives a restart. UI tests drive MainActivity and watch
 * ShopViewModel's stateFlow. The coroutine test passes the setup screen's state holders by
 * position and reads the results back from the view models and the shared error holder.
 */
package app.auth

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import app.shop.SupabaseClients
import app.shop.ui3.SetupMode
import app.shop.ui3.shopSetupCoroutine
import appearance.AppearanceMode
import appearance.AppearancePrefs
import host.Screen
import host.waitUntil
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.accounts.Account
import android.accounts.AccountManager
import backend.str
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.refreshShops

@RunWith(RobolectricTestRunner::class)
class GateSetupTest {
    @Test
    fun consentThenANewBusinessOpenTheShellAndSignOutShowsTheSignIn() {
        // The user signs in before the screen starts, so the gate opens on the agreements rather
        // than on the sign-in.
        runBlocking { CoreBackend.signIn("+905550001601") }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(screen.waitForText("Sözleşmeler"))
            screen.tap("Metinleri okudum.")
            screen.tap("Kişisel verilerimin işlenmesine onay veriyorum.")
            screen.tap("Kabul ediyorum")
            assertTrue(screen.waitForText("Hoş geldiniz"))
            screen.tap("İşletme adı")
            screen.type("Merkez")
            screen.tap("İşletmeyi Kur")
            // loadState reaching READY means the new shop was created and loaded, and the shop
            // name is checked after that.
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            assertEquals("Merkez", vm.stateFlow.value.shop!!.name)
            // Signing out through the view model must bring the gate back to the phone sign-in.
            vm.signOut()
            assertTrue(screen.waitForText("Telefon ile giriş"))
        }
    }

    @Test
    fun theOwnerNameTypedAtSetupIsTheProfileNameAfterAGoogleSignIn() {
        // The property is read only for what accessing it does, since its value is unused. The
        // sign-out then makes the screen start signed out.
        CoreBackend.server
        runBlocking { SupabaseClients.supabase.auth.signOut() }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            shadowOf(AccountManager.get(screen.activity)).addAccount(Account("zeynep@example.com", "com.google"))
            assertTrue(screen.waitForText("Google ile giriş"))
            screen.tap("Google ile giriş")
            assertTrue(screen.waitForText("Sözleşmeler"))
            screen.tap("Metinleri okudum.")
            screen.tap("Kişisel verilerimin işlenmesine onay veriyorum.")
            screen.tap("Kabul ediyorum")
            assertTrue(screen.waitForText("Hoş geldiniz"))
            screen.tap("İşletme adı")
            screen.type("Ak Telefon")
            screen.tap("Adınız")
            screen.type("Zeynep Ak")
            screen.tap("İşletmeyi Kur")
            assertTrue(waitUntil(20_000) { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            // The profile row is matched by the signed-in user's id; single fails if there is no
            // such row or more than one.
            val uid = SupabaseClients.supabase.auth.currentUserOrNull()!!.id
            assertEquals("Zeynep Ak", CoreBackend.server.db.all("profiles").single { it.str("user_id") == uid }.str("full_name"))
        }
    }

    @Test
    fun aBranchIsOpenedAndAnInviteCodeJoinsOnlyWhenItExists() = runBlocking {
        CoreBackend.signIn("+905550001602")
        CoreBackend.createShop("Ana")
        val owner = ShopViewModel()
        coroutineScope { refreshShops(owner) }
        val error = mutableStateOf<String?>(null)
        fun text(v: String) = mutableStateOf(v)
        // Called with Create mode, the current shop and the name "Şube 2". The refreshed list must
        // then hold the original shop and the branch, in that order.
        shopSetupCoroutine(true, owner, {}, mutableStateOf<Shop?>(owner.stateFlow.value.shop), text("Şube 2"), text(""), text(""),
            mutableStateOf(SetupMode.Create), text(""), mutableStateOf(false), mutableStateOf(false), text(""), error, mutableStateOf(true))
        coroutineScope { refreshShops(owner) }
        assertEquals(listOf("Ana", "Şube 2"), owner.stateFlow.value.shops.map { it.name })
        val invite = CoreBackend.invite(owner.stateFlow.value.shop!!, "Elif")

        SupabaseClients.supabase.auth.signOut()
        CoreBackend.signIn("+905550001603")
        val joiner = ShopViewModel()
        // An invented code comes first and must leave "Davet kodu bulunamadı." in error. The same
        // holders are then reused with the real code, after which the joiner's shops include "Ana"
        // as one it does not own.
        val code = text("ZZZZ2345")
        val mode = mutableStateOf(SetupMode.Invite)
        shopSetupCoroutine(false, joiner, {}, mutableStateOf(null), text(""), text(""), text(""), mode, text("Elif"),
            mutableStateOf(false), mutableStateOf(false), code, error, mutableStateOf(true))
        assertEquals("Davet kodu bulunamadı.", error.value)
        code.value = invite.code
        shopSetupCoroutine(false, joiner, {}, mutableStateOf(null), text(""), text(""), text(""), mode, text("Elif"),
            mutableStateOf(false), mutableStateOf(false), code, error, mutableStateOf(true))
        coroutineScope { refreshShops(joiner) }
        assertTrue(joiner.stateFlow.value.shops.any { it.name == "Ana" && !it.isOwner })
    }

    @Test
    fun theAppearanceChosenIsKeptForTheNextStart() {
        // The first screen stores DARK. Resetting the in-memory state to SYSTEM means the second
        // screen can only read DARK from what was kept across the restart.
        Screen(MainActivity::class.java).use { AppearancePrefs.set(AppearanceMode.DARK) }
        AppearancePrefs.state.value = AppearanceMode.SYSTEM
        Screen(MainActivity::class.java).use { assertEquals(AppearanceMode.DARK, AppearancePrefs.state.value) }
    }
}
