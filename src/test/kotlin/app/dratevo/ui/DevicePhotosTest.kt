/*
 * These Robolectric tests drive the device detail screen through taking a photo, picking from the
 * gallery, viewing, making a cover, deleting and the six-photo cap. Each step is checked against
 * the photo_paths stored on the device's row in the in-process backend. The device helper signs
 * in, makes a shop, inserts a device and loads stock, then sets ContentActivity.next to the screen
 * to show. It returns a reader that pulls photo_paths from the database again on every call. So
 * device must run before Screen(ContentActivity) opens, and photo supplies the files that the
 * camera and picker hand back.
 */
package app.dratevo.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui.ContentActivity
import app.ui.DeviceDetailScreen
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.refreshShops

@RunWith(RobolectricTestRunner::class)
class DevicePhotosTest {
    /** A new shop's device without photos, which the next ContentActivity shows; returns its photo_paths as stored. */
    private fun device(phone: String): () -> List<String> {
        // This bare read evaluates CoreBackend.server before the sign-in calls below use the
        // backend.
        CoreBackend.server
        val app = ShopViewModel()
        // refreshShops runs inside coroutineScope, so work it launches in that scope finishes
        // before shopId is returned and the view model knows the new shop.
        val shopId = runBlocking {
            CoreBackend.signIn(phone); CoreBackend.acceptLegal()
            CoreBackend.createShop("Merkez").also { coroutineScope { refreshShops(app) } }
        }
        // insert returns the stored row, and its generated id is read as a string; the row has no
        // photo_paths, so the reader starts out empty.
        val id = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", 30000.0)
        })!!["id"]!!.jsonPrimitive.content
        // Stock is loaded to completion for the shop before the screen that receives it exists.
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        // The three {} arguments are callbacks that do nothing here; the lambda is what the next
        // ContentActivity composes.
        ContentActivity.next = { MaterialTheme { DeviceDetailScreen(id, app, stock, {}, {}, {}) } }
        // Each call re-reads the row, so it sees uploads made after device returned; a missing or
        // non-array photo_paths gives an empty list through runCatching and orEmpty.
        return {
            CoreBackend.server.db.all("devices").first { it["id"]?.jsonPrimitive?.content == id }["photo_paths"]
                ?.let { runCatching { it.jsonArray.map { p -> p.jsonPrimitive.content } }.getOrNull() }.orEmpty()
        }
    }

    /**
     * Every file holds the same 64 bytes, 0 through 63, so two photos differ only by their temp
     * file's name and path.
     */
    private fun photo(name: String) = java.io.File.createTempFile(name, ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }

    /** Two photos taken and picked on the device's screen and uploaded (device-photos), viewed, the second made the cover, one deleted. */
    @Test
    fun photosArePickedUploadedMadeTheCoverAndDeleted() {
        // Each test signs in with a different phone, so it works on its own user, shop and device.
        val paths = device("+905550002402")
        // Robolectric's package manager is told the device has a camera before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        Screen(ContentActivity::class.java).use { screen ->
            // The first is taken: the camera asked for, allowed, and the camera app's picture saved where the app asked.
            assertTrue(screen.waitForText("Fotoğraf Çek"))
            screen.tap("Fotoğraf Çek")
            screen.camera("allow")
            // This is the capture intent the screen started for a result; its EXTRA_OUTPUT is
            // where the picture must land.
            val taken = shadowOf(screen.activity).nextStartedActivityForResult
            // The bytes are written to the screen's own output URI, as a camera app does, and the
            // result below carries no data, so the screen can only read the photo from there.
            screen.activity.contentResolver.openOutputStream(taken.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo("onyuz").readBytes()) }
            shadowOf(screen.activity).receiveResult(taken.intent, Activity.RESULT_OK, null)
            // The upload is asynchronous: waitUntil polls, and frame advances the UI each time,
            // until the stored list grows to one.
            assertTrue(waitUntil { screen.frame(); paths().size == 1 })
            assertTrue(screen.waitForText("1/6"))
            screen.tap("Ekle")
            screen.tap("Galeriden Seç")
            screen.answerPicker(photo("arka"))
            assertTrue(waitUntil { screen.frame(); paths().size == 2 })
            assertTrue(screen.waitForText("2/6"))
            // Stored order is capture order: first is the taken photo, second the picked one.
            val (first, second) = paths()
            // Photo tiles are the nodes that both long-click and carry Selected; the list is
            // rebuilt on each call because the tree changes after reorders and deletes.
            fun tiles() = screen.nodes().filter { SemanticsActions.OnLongClick in it.config && SemanticsProperties.Selected in it.config }
            // The viewer opens on the tapped photo.
            tiles()[0].config[SemanticsActions.OnClick].action!!()
            assertTrue(screen.waitForText("1 / 2"))
            screen.tap("Kapat")
            // The viewer must be gone before the long-press below, or its nodes would still be in
            // the tree.
            assertTrue(waitUntil { screen.frame(); screen.find("1 / 2") == null })
            // A long-press opens the tile's actions; waitFor(300) gives them time to appear before
            // the tap.
            tiles()[1].config[SemanticsActions.OnLongClick].action!!()
            screen.waitFor(300)
            screen.tap("Kapak yap")
            // Making the second the cover moves it to the front: [first, second] becomes [second,
            // first].
            assertTrue(waitUntil { screen.frame(); paths() == listOf(second, first) })
            // After the reorder, tile 1 is the original first photo, so deleting it leaves
            // [second].
            tiles()[1].config[SemanticsActions.OnLongClick].action!!()
            screen.waitFor(300)
            screen.tap("Sil")
            assertTrue(waitUntil { screen.frame(); paths() == listOf(second) })
            assertTrue(screen.waitForText("1/6"))
        }
    }

    /** Up to six: a pick of seven is cut to the six free places, with the app's message. */
    @Test
    fun aPickOfSevenKeepsSix() {
        val paths = device("+905550002404")
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Galeriden Seç"))
            screen.tap("Galeriden Seç")
            // This is the gallery intent the tap started; the seven URIs come back as its result.
            val picker = shadowOf(screen.activity).nextStartedActivityForResult
            val uris = (1..7).map { Uri.fromFile(photo("foto$it")) }
            // newRawUri holds the first URI and addItem appends the other six, giving a ClipData
            // of seven.
            val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
            assertEquals("En fazla 6 fotoğraf", ShadowToast.getTextOfLatestToast())
            // Only the six free places are filled: seven picked, zero stored before, six kept.
            assertTrue(waitUntil { screen.frame(); paths().size == 6 })
            assertTrue(screen.waitForText("6/6"))
        }
    }
}
