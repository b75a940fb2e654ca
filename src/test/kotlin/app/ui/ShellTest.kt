package app.ui

import androidx.lifecycle.ViewModelProvider
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowInstrumentation
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Signs a new user in with a shop, then starts the app, whose gate shows the shell (each test class runs in a JVM of its own, as the app is one). */
fun shell(phone: String): Pair<Screen<MainActivity>, String> {
    val shopId = runBlocking {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        CoreBackend.createShop("Kabuk")
    }
    val screen = Screen(MainActivity::class.java)
    assertEquals(true, screen.waitForText("Özet"))
    return screen to shopId
}

/** The bottom bar's selected tab. */
fun Screen<*>.selectedTab(): String? = nodes()
    .firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }
    ?.config?.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

@RunWith(RobolectricTestRunner::class)
class ShellTabsTest {
    @Test
    fun theFiveTabsSwitchAndBackReturnsToStock() {
        shell("+905550001601").first.use { screen ->
            listOf("Stok", "Satışlar", "Ağ", "Tara", "Özet").forEach { assertNotNull(it, screen.find(it)) }
            assertEquals("Stok", screen.selectedTab())
            screen.tap("Satışlar")
            assertEquals("Satışlar", screen.selectedTab())
            // The sales tab shows its own screen.
            assertNotNull(screen.find("Model, IMEI, müşteri ara"))
            // Back leaves another tab for the stock tab.
            screen.activity.onBackPressedDispatcher.onBackPressed()
            screen.frame()
            assertEquals("Stok", screen.selectedTab())
        }
    }

}

@RunWith(RobolectricTestRunner::class)
class ShellReloadTest {
    @Test
    fun theShopReloadsOnResumeAndOnARowChangeAndTheOfflineBannerFollowsTheNetwork() {
        val (screen, shopId) = shell("+905550001602")
        screen.use {
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            val stock = ViewModelProvider.create(screen.activity)[StockViewModel::class]
            // A row of the shop changes: the realtime channel brings the stock again.
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "used"); put("status", "in_stock")
            })
            assertEquals(true, host.waitUntil { screen.frame(); stock.devices.value.devices.map { it.model } == listOf("iPhone 14") })
            // Renamed elsewhere: the shop is read again when the app comes back.
            CoreBackend.server.db.update("shops", { it["id"]?.jsonPrimitive?.content == shopId }, buildJsonObject { put("name", "Yeni Kabuk") })
            val instrumentation = ShadowInstrumentation.getInstrumentation()
            instrumentation.callActivityOnPause(screen.activity)
            instrumentation.callActivityOnResume(screen.activity)
            assertEquals(true, host.waitUntil { screen.frame(); vm.stateFlow.value.shop?.name == "Yeni Kabuk" })
            // The banner shows while the device is offline, and goes when it is back.
            assertNull(screen.find("İnternet yok"))
            screen.setOnline(false)
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("İnternet yok") != null })
            screen.setOnline(true)
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("İnternet yok") == null })
        }
    }

}

@RunWith(RobolectricTestRunner::class)
class ShellLinksTest {
    @Test
    fun aNotificationsCodeOpensItsSectionAndALinksCodeTheScanTab() {
        val (screen, shopId) = shell("+905550001603")
        screen.use {
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            vm.pendingCode.value = "sales"
            assertEquals(true, host.waitUntil { screen.frame(); screen.selectedTab() == "Satışlar" })
            assertNull(vm.pendingCode.value)
            screen.openLink("https://acme.example/q/AB12CD34")
            assertEquals(true, host.waitUntil { screen.frame(); screen.selectedTab() == "Tara" })
            // A link to one of the shop's own listings opens the stock tab; a link to none is refused with the app's message.
            val device = CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "used"); put("status", "in_stock")
            })!!
            screen.openLink("https://app.example/i/" + device["id"]!!.jsonPrimitive.content)
            assertEquals(true, host.waitUntil { screen.frame(); screen.selectedTab() == "Stok" })
            screen.openLink("https://app.example/i/00000000-0000-0000-0000-000000000000")
            assertEquals(true, screen.waitForText("Bu ilan açılamadı."))
        }
    }
}
