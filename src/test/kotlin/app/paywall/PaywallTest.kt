package app.paywall

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.shop.ui4.ToggleStateAction
import app.ui.shell
import com.android.billingclient.api.PlayStore
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The shop's trial ended 6 days ago (its first shop was made 20 days ago); the app reads `shop_access` again. */
fun expire(screen: Screen<MainActivity>, shopId: String): ShopViewModel {
    CoreBackend.server.db.update("shops", { it["id"]?.jsonPrimitive?.content == shopId },
        buildJsonObject { put("created_at", Instant.now().minus(20, ChronoUnit.DAYS).toString()) })
    val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
    vm.reloadAccess(true)
    assertTrue(waitUntil { screen.frame(); vm.isReadOnlyAccess() })
    return vm
}

/** A write action ("Fiyatı değiştir") while read-only: the owner gets the paywall, whose unpaid billing offers nothing to buy. */
@RunWith(RobolectricTestRunner::class)
class PaywallOwnerTest {
    @Test
    fun aWriteActionWhileReadOnlyOpensThePaywallAndNothingIsUnlocked() {
        val (screen, shopId) = shell("+905550002701")
        screen.use {
            val vm = expire(screen, shopId)
            val dialog = mutableStateOf(false)
            ToggleStateAction(vm, mutableStateOf(true), dialog, 0).invoke()
            assertTrue(screen.waitForText("Sınırsız cihaz, satış ve aksesuar"))
            assertEquals(false, dialog.value)
            // Play offers no plan: the purchase button stays off, no billing flow starts, the shop stays read-only.
            assertTrue(waitUntil { screen.frame(); BillingManager.products.value.isEmpty() && screen.find("Aylık") == null })
            assertTrue(PlayStore.launchedFlows.isEmpty())
            assertTrue(vm.isReadOnlyAccess())
        }
    }
}

/** The same action by a staff member shows the owner's-subscription message, not the paywall. */
@RunWith(RobolectricTestRunner::class)
class PaywallStaffTest {
    @Test
    fun aStaffMemberIsToldTheOwnerMustSubscribe() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550002702"); CoreBackend.acceptLegal(); CoreBackend.createShop("Sahip")
        }
        runBlocking { CoreBackend.signIn("+905550002703"); CoreBackend.acceptLegal() }
        CoreBackend.server.db.insert("shop_members", buildJsonObject {
            put("shop_id", shopId); put("user_id", CoreBackend.server.userIdFor("+905550002703")); put("role", "staff")
        })
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Özet"))
            val vm = expire(screen, shopId)
            ToggleStateAction(vm, mutableStateOf(true), mutableStateOf(false), 0).invoke()
            assertTrue(screen.waitForText("İşletme sahibinin abone olması gerekiyor."))
            assertNull(screen.find("Yükselt"))
            assertNotNull(screen.find("Sınırsız cihaz, satış ve aksesuar"))
            assertTrue(!vm.paywallVisible.value)
        }
    }
}

/** The stock list's banner: a shop made 10 days ago has 4 trial days left; past the trial it is read-only. */
@RunWith(RobolectricTestRunner::class)
class TrialBannerTest {
    @Test
    fun theStockListShowsTheTrialDaysLeftThenReadOnly() {
        val (screen, shopId) = shell("+905550002704")
        screen.use {
            CoreBackend.server.db.update("shops", { it["id"]?.jsonPrimitive?.content == shopId },
                buildJsonObject { put("created_at", Instant.now().minus(10, ChronoUnit.DAYS).toString()) })
            ViewModelProvider.create(screen.activity)[ShopViewModel::class].reloadAccess(true)
            assertTrue(screen.waitForText("Deneme sürümü · 4 gün kaldı"))
            expire(screen, shopId)
            assertTrue(screen.waitForText("Deneme süresi bitti · Salt okunur"))
            assertNotNull(screen.find("Yükselt"))
        }
    }
}
