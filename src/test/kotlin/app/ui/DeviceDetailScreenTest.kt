/*
 * Shows DeviceDetailScreen on its own inside ContentActivity rather than through MainActivity,
 * with a ShopViewModel and a StockViewModel the test builds and keeps, so it can check their state
 * as well as CoreBackend.server.db. Each test signs in, creates a shop, refreshes the shop list
 * into the view model, inserts device rows straight into the db and loads the stock. Only then
 * does it set ContentActivity.next, because the activity reads that field in onCreate when Screen
 * starts it. Each test then taps through one action and checks what was drawn, what the view model
 * holds and what the db rows now say.
 */
package app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import app.shop.SupabaseClients
import backend.str
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.refreshShops

/** An activity showing the composable a test gives it. */
class ContentActivity : ComponentActivity() {
    /**
     * Draws whatever content next holds when the activity is created. If next is null, the safe
     * call draws nothing, so a test must assign next before it opens a Screen on this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { next?.invoke() }
    }

    companion object {
        /**
         * This field is shared by every test. It keeps the last assigned content, and each test
         * here overwrites it just before starting its Screen.
         */
        var next: (@Composable () -> Unit)? = null
    }
}

/** The device's detail drawn: its price changed by a quick discount; the purchase price ("Maliyet ve kârı göster") stays hidden with no fingerprint hardware and shows with an enrolled one. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailScreenTest {
    @Test
    fun thePriceIsChangedAndTheCostStaysHiddenWithoutAFingerprint() {
        CoreBackend.server
        val app = ShopViewModel()
        // refreshShops runs inside coroutineScope, so runBlocking returns only once the new shop
        // is in app's state. The also keeps createShop's id as the result.
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001702"); CoreBackend.acceptLegal()
            CoreBackend.createShop("Merkez").also { coroutineScope { refreshShops(app) } }
        }
        // The inserted row's id is a JSON string primitive, whose toString includes the quotes.
        // trim('"') strips them so the id matches the device's plain id.
        val id = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", 30000.0)
        })!!["id"].toString().trim('"')
        // This sets a 25,000 purchase price against the 30,000 list price. That cost must stay
        // hidden until the fingerprint prompt passes.
        CoreBackend.server.db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shopId); put("purchase_price", 25000.0) })
        // loadStock completes before anything is drawn, so the device is already in stock's list
        // when the screen first reads it.
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        // The three trailing callbacks are no-ops here. Only the move test gives the first one a
        // body.
        ContentActivity.next = { MaterialTheme { DeviceDetailScreen(id, app, stock, {}, {}, {}) } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("30.000"))
            // While BiometricPrompt.enrolled has not yet been set to true, the cost entry is
            // tapped and, after a short pause, no purchase-price row may appear.
            screen.tap("Diğer")
            assertTrue(screen.waitForText("Maliyet ve kârı göster"))
            screen.tap("Maliyet ve kârı göster")
            screen.waitFor(300)
            assertTrue(screen.find("Alış fiyatı") == null)
            screen.tap("Diğer")
            assertTrue(screen.waitForText("Fiyatı değiştir"))
            screen.tap("Fiyatı değiştir")
            screen.waitFor(800)
            // Taking %10 off 30,000 gives 27,000. The check reads the shared StockViewModel, not
            // the db, and single() also requires that it still holds exactly one device.
            screen.tap("%10")
            screen.tap("Kaydet")
            screen.waitFor(1000)
            assertTrue(waitUntil { screen.frame(); stock.devices.value.devices.single().listPrice == 27000.0 })
            // With an enrolled fingerprint (the host's `fingerprint on`) the prompt passes: the cost shows.
            androidx.biometric.BiometricPrompt.enrolled = true
            screen.tap("Diğer")
            assertTrue(screen.waitForText("Maliyet ve kârı göster"))
            screen.tap("Maliyet ve kârı göster")
            assertTrue(screen.waitForText("Alış fiyatı"))
            assertTrue(screen.waitForText("₺25.000"))
            // enrolled is a static flag outside the screen, so it is put back to false once the
            // cost has been seen.
            androidx.biometric.BiometricPrompt.enrolled = false
        }
    }

    @Test
    fun theDetailBlockShowsAndTheImeiIsCopiedAndTheQueryPageOpened() {
        CoreBackend.server
        val app = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001723"); CoreBackend.acceptLegal()
            CoreBackend.createShop("Kopya").also { coroutineScope { refreshShops(app) } }
        }
        val id = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("imei", "356938035643809")
            put("accessories", "Kutu, kablo"); put("invoice_type", "named"); put("warranty_type", "apple")
            // The warranty end date is ten days after today, so the block reads "10 gün kaldı" on
            // whatever day the test runs.
            put("warranty_until", java.time.LocalDate.now().plusDays(10).toString())
        })!!["id"].toString().trim('"')
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        ContentActivity.next = { MaterialTheme { DeviceDetailScreen(id, app, stock, {}, {}, {}) } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Stoğa giriş"))
            // The detail block: box and accessories, the warranty's days left, the invoice.
            listOf("Kutu, kablo", "10 gün kaldı", "İsimli fatura").forEach { assertNotNull(it, screen.find(it)) }
            // One tap must do two things: copy the full IMEI to the clipboard, and start exactly
            // one intent, whose text is checked for the query site's host.
            screen.tap("e-Devlet'te sorgula")
            val clipboard = screen.activity.getSystemService(android.content.ClipboardManager::class.java)!!
            assertEquals("356938035643809", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertTrue(screen.startedIntents().single().contains("turkiye.gov.tr"))
        }
    }

    /** The move dialog (showMoveDevice): the device goes to the business's other branch and leaves this stock. */
    @Test
    fun theDeviceIsSentToTheOtherBranch() {
        CoreBackend.server
        val app = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001724"); CoreBackend.acceptLegal()
            val id = CoreBackend.createShop("Merkez")
            // create_branch is called through the app's Supabase client with the new shop as
            // p_from. The refresh then loads the shops, and selectShop makes Merkez current, so
            // the dialog can offer Kadıköy.
            SupabaseClients.supabase.postgrest.rpc("create_branch", buildJsonObject { put("p_from", id); put("p_name", "Kadıköy") })
            coroutineScope { refreshShops(app) }
            app.selectShop(app.state.value.shops.single { it.id == id })
            id
        }
        val id = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used")
        })!!["id"].toString().trim('"')
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        // back turns true only when the screen calls its first callback, which the test waits for
        // after the move.
        var back = false
        ContentActivity.next = { MaterialTheme { DeviceDetailScreen(id, app, stock, { back = true }, {}, {}) } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("iPhone 13"))
            screen.tap("Diğer")
            assertTrue(screen.waitForText("Başka şubeye gönder"))
            screen.tap("Başka şubeye gönder")
            assertTrue(screen.waitForText("Hangi şubeye gönderilsin?"))
            screen.waitFor(800)
            screen.tap("Kadıköy")
            // The screen's texts serve as the failure message, so a timeout shows what was drawn.
            assertTrue(screen.texts().toString(), waitUntil { screen.frame(); back })
            // After the move, the device must be gone from the local stock list, and its db row
            // must carry Kadıköy's shop id.
            assertTrue(stock.devices.value.devices.isEmpty())
            val branch = CoreBackend.server.db.all("shops").single { it.str("name") == "Kadıköy" }.str("id")
            assertEquals(branch, CoreBackend.server.db.all("devices").single { it.str("id") == id }.str("shop_id"))
        }
    }
}
