/*
 * These tests exercise the repair service screens: intake with a photo, the receipt shared as an
 * image, a job taken through repair to delivery, the delivery's price, the open and closed list,
 * and the summary card. openShop signs in, creates a shop and selects it in a shared
 * ShopViewModel. newJob creates jobs through the create_repair RPC and can push one to a later
 * status directly in the database. screen stores a composable in the top-level shown and launches
 * ServiceActivity, which composes it in onCreate. So shown must be set before each launch, and job
 * re-reads a row so assertions see what the screen saved.
 */
package app.repair

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.shop.CatalogViewModel
import app.shop.SupabaseClients
import app.ui.CreateServiceDialog
import app.ui.ServiceJobDialog
import app.ui.ServiceListScreen
import backend.obj
import backend.str
import org.robolectric.shadows.ShadowInstrumentation
import host.Screen
import host.waitUntil
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.storage.storage
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Robolectric builds ServiceActivity itself, so its content passes through this file-level
 * variable; onCreate throws if it is still null.
 */
private var shown: (@Composable () -> Unit)? = null

@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    /**
     * One ShopViewModel per test instance, created on first use and selected by openShop.
     */
    private val vm by lazy { ShopViewModel() }
    /**
     * The getter re-reads CoreBackend.server.db on every access.
     */
    private val db get() = CoreBackend.server.db

    /**
     * The shop comes back from the my_shops RPC decoded as Shop and is matched by the created id;
     * terms are not accepted here, which the summary test adds itself.
     */
    private fun openShop(phone: String): Shop = runBlocking {
        CoreBackend.signIn(phone)
        val id = CoreBackend.createShop("Tamirci")
        SupabaseClients.supabase.postgrest.rpc("my_shops").decodeList<Shop>().first { it.id == id }
    }.also { vm.selectShop(it) }

    /**
     * Every job has the same phone, device, estimate 1500 and deposit 500; each call sends a fresh
     * random p_request_id, so repeated calls make separate jobs.
     */
    private fun newJob(shop: Shop, customer: String, status: String = "received"): String = runBlocking {
        val id = SupabaseClients.supabase.postgrest.rpc("create_repair", buildJsonObject {
            put("p_shop", shop.id)
            put("p_data", buildJsonObject {
                put("customer_name", customer); put("customer_phone", "0532 111 22 33"); put("brand", "Apple"); put("model", "iPhone 13")
                putJsonArray("issues") { add(kotlinx.serialization.json.JsonPrimitive("Ekran")) }
                put("estimate", 1500.0); put("deposit", 500.0); put("location", "shop")
            })
            put("p_request_id", java.util.UUID.randomUUID().toString())
        }).decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content
        // Any status other than received is written straight to the row with fee 1400; for example
        // "delivered" gives the ₺1.400 the closed list shows.
        if (status != "received") db.update("service_jobs", { it.str("id") == id }, obj("status" to status, "fee" to 1400.0))
        id
    }

    /** An activity that shows one of the service screens, as the shell will. */
    class ServiceActivity : ComponentActivity() {
        /**
         * Composes whatever shown held when this activity was created.
         */
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            setContent(content = shown!!)
        }
    }

    /**
     * shown must be set before Screen launches the activity, since onCreate reads it.
     */
    private fun screen(content: @Composable () -> Unit): Screen<ServiceActivity> {
        shown = content
        return Screen(ServiceActivity::class.java)
    }

    /**
     * Re-reads the job row from the database; single throws unless exactly one row has that id.
     */
    private fun Screen<*>.job(id: String) = db.all("service_jobs").single { it.str("id") == id }

    @Test
    fun intakeRefusesAMissingPhoneThenSavesTheJobWithItsPhoto() {
        val shop = openShop("+905550002101")
        // This row gives the model picker an entry to choose.
        db.insert("device_models", obj("brand" to "Apple", "name" to "iPhone 13"))
        var created: String? = null
        screen { CreateServiceDialog(vm, CatalogViewModel(), { created = it }, {}) }.use { s ->
            assertTrue(s.waitForText("Ad Soyad"))
            s.tap("Ad Soyad"); s.type("Ayşe Yılmaz")
            // Without the phone and the model, Kaydet stays off.
            assertTrue(androidx.compose.ui.semantics.SemanticsProperties.Disabled in s.find("Kaydet")!!.config)
            s.tap("Telefon"); s.type("0532 111 22 33")
            s.tap("Seçin"); assertTrue(s.waitForText("Model Seç") && s.waitForText("iPhone 13")); s.tap("iPhone 13")
            s.tap("Batarya")
            s.tap("Kapora"); s.type("500")
            s.tap("Dış serviste"); s.tap("Servis adı"); s.type("Teknik Servis A")
            s.tap("Fotoğraf ekle")
            // A real 8×8 RGB JPEG is written with ImageIO, since the photo is re-encoded for
            // upload.
            val photo = File(s.activity.cacheDir, "on.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            s.answerPicker(photo)
            assertTrue(s.waitForText("1 fotoğraf"))
            s.tap("Kaydet")
            assertTrue(waitUntil { s.frame(); created != null })
            val row = s.job(created!!)
            // "Dış serviste" is saved as location external with the typed vendor, and a new job
            // starts as received.
            assertEquals(listOf("Ayşe Yılmaz", "0532 111 22 33", "iPhone 13", "external", "Teknik Servis A", "received"),
                listOf("customer_name", "customer_phone", "model", "location", "vendor", "status").map { row.str(it) })
            // Only the tapped issue is stored, and the typed 500 becomes the deposit.
            assertEquals("[\"Batarya\"]" to 500.0, row["issues"].toString() to row["deposit"]!!.jsonPrimitive.content.toDouble())
            // The picked photo, re-encoded for upload, is in the device-photos bucket under the job.
            val path = (row["photo_paths"] as kotlinx.serialization.json.JsonArray).single().jsonPrimitive.content
            // The stored path begins with the shop id, then servis, then the new job's id.
            assertTrue(path.startsWith("${shop.id}/servis/$created/"))
            // The object is downloaded from the device-photos bucket, and it must not be empty.
            assertTrue(runBlocking { SupabaseClients.client.storage.from("device-photos").downloadAuthenticated(path).isNotEmpty() })
        }
        // The job's photo opens the viewer.
        screen { ServiceJobDialog(created!!, vm) {} }.use { s ->
            assertTrue(s.waitForText("Fotoğraf 1"))
            s.tap("Fotoğraf 1")
            // The viewer shows position and count: one photo, so 1 / 1.
            assertTrue(s.waitForText("1 / 1"))
        }
    }

    @Test
    fun theIntakeReceiptIsDrawnAndSharedAsAnImage() {
        val shop = openShop("+905550002102")
        val id = newJob(shop, "Ali Veli")
        screen { ServiceJobDialog(id, vm) {} }.use { s ->
            assertTrue(s.waitForText("Ali Veli"))
            s.tap("Kabul fişi")
            // The receipt is offered through a chooser whose EXTRA_INTENT is the actual send.
            val chooser = shadowOf(s.activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/png", send.type)
            // The PNG's file name is the last segment of the shared URI, looked up in the share
            // folder under cacheDir.
            val png = File(File(s.activity.cacheDir, "share"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
            assertTrue(png.length() > 0)
        }
    }

    @Test
    fun aJobIsRepairedOutsideCompletedNoticedOnWhatsAppAndHandedOver() {
        val shop = openShop("+905550002103")
        val id = newJob(shop, "Zeynep Kaya")
        screen { ServiceJobDialog(id, vm) {} }.use { s ->
            assertTrue(s.waitForText("Checklist + Kur+"))
            s.tap("Checklist + Kur+")
            s.tap("Dış serviste"); s.tap("Servis adı"); s.type("Teknik Servis A")
            s.tap("Tamire Başla")
            assertTrue(s.waitForText("Tamamla"))
            // Starting the repair saves in_repair and the outside service's name on the row.
            assertEquals("in_repair" to "Teknik Servis A", s.job(id).let { it.str("status") to it.str("vendor") })
            s.tap("Tamamla")
            assertTrue(s.waitForText("Tamir tamamlandı")); s.tap("Tamam")
            assertTrue(s.waitForText("Cihaz alındı"))
            s.tap("WhatsApp")
            val notice = shadowOf(s.activity).nextStartedActivity
            // The phone 0532 111 22 33 becomes 905321112233: spaces and the leading 0 are dropped
            // and 90 is put in front.
            assertTrue(notice.dataString!!.startsWith("https://wa.me/905321112233?text="))
            // Remaining payment is the estimate minus the deposit: 1500 − 500 = 1000.
            assertTrue(notice.data!!.getQueryParameter("text")!!.contains("Kalan ödeme: ₺1.000"))
            s.tap("Cihaz alındı")
            assertTrue(s.waitForText("Alınan ücret"))
            s.tap("Kart")
            // "Teslim Et" is the dialog's title too: the button is the node that clicks.
            s.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Teslim Et" } == true &&
                SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!()
            assertTrue(waitUntil { s.frame(); s.job(id).str("status") == "delivered" })
            // Tapping Kart before delivering saves payment_method as card.
            assertEquals("card", s.job(id).str("payment_method"))
        }
    }

    @Test
    fun theDeliveryMeasuresTheChangeAgainstTheFinalPriceItPrefills() {
        val id = newJob(openShop("+905550002106"), "Ali Veli", "ready")
        // The final fee is raised from newJob's 1400 to 1600 before the dialog opens.
        db.update("service_jobs", { it.str("id") == id }, obj("fee" to 1600.0))
        screen { ServiceJobDialog(id, vm) {} }.use { s ->
            assertTrue(s.waitForText("Cihaz alındı"))
            s.tap("Cihaz alındı")
            assertTrue(s.waitForText("Alınan ücret"))
            // No change row is shown when the delivery sheet first opens with its prefilled
            // amount.
            assertEquals(null, s.find("Para üstü"))
        }
    }

    @Test
    fun theListShowsOpenAndClosedJobsAndReloadsOnResume() {
        val shop = openShop("+905550002104")
        newJob(shop, "Açık Müşteri")
        newJob(shop, "Kapanan Müşteri", status = "delivered")
        screen { ServiceListScreen(vm, CatalogViewModel()) {} }.use { s ->
            assertTrue(s.waitForText("Açık Müşteri"))
            // A delivered job is left out of the open tab until Kapanan is chosen.
            assertTrue(s.find("Kapanan Müşteri") == null)
            s.tap("Kapanan")
            assertTrue(s.waitForText("Kapanan Müşteri"))
            assertTrue(s.waitForText("₺1.400"))
            s.tap("Açık")
            newJob(shop, "Yeni Müşteri")
            assertTrue(s.waitForText("Açık Müşteri"))
            // A job added after the list loaded does not appear by itself.
            assertTrue(s.find("Yeni Müşteri") == null)
            // Pausing and resuming the activity makes the list load again, so the new job shows.
            ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(s.activity); callActivityOnResume(s.activity) }
            assertTrue(s.waitForText("Yeni Müşteri"))
        }
    }

    @Test
    fun aRepairShopsSummaryTabShowsTheServiceCardThatOpensTheList() {
        // Terms are accepted here because this test opens MainActivity, unlike the dialog-only
        // tests.
        val shop = openShop("+905550002105").also { runBlocking { CoreBackend.acceptLegal() } }
        db.update("shops", { it.str("id") == shop.id }, obj("repair_enabled" to true))
        newJob(shop, "Açık Müşteri")
        val done = newJob(shop, "Kapanan Müşteri", status = "delivered")
        // delivered_at is set to now so the job counts in this month; cost 1000 against fee 1400
        // gives the +₺400 profit below.
        db.update("service_jobs", { it.str("id") == done }, obj("delivered_at" to java.time.Instant.now().toString(), "cost" to 1000.0))
        Screen(pro.elde.app.MainActivity::class.java).use { s ->
            assertTrue(s.waitForText("Özet")); s.tap("Özet")
            // The wait allows up to 20 000 ms, and on failure the message lists every text on
            // screen.
            assertTrue(s.texts().toString(), s.waitForText("1 açık · bu ay 1 teslim", 20_000))
            assertTrue(s.find("₺1.400") != null && s.find("kâr +₺400") != null)
            s.tap("Servis")
            assertTrue(s.waitForText("Açık Müşteri"))
        }
    }
}
