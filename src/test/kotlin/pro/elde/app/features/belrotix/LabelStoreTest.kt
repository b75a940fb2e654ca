package pro.elde.app.features.belrotix

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.belrotix.ui.LoadShopLabelAction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import labels.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import palette.ShopLabelColor
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class LabelStoreTest {
    @Test
    fun aLabelIsMadeAttachedToADeviceAndLoadsAgain() = runBlocking {
        CoreBackend.signIn("+905550000901")
        val shopId = CoreBackend.createShop("Etiket")
        val device = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 12"); put("condition", "used"); put("status", "in_stock")
        })!!["id"].toString().trim('"')
        val store = LabelStore()
        store.refresh(shopId)
        // The name is given with spaces around it, and the reload below expects it stored trimmed.
        val label = store.findOrCreate(shopId, " Vitrin ", ShopLabelColor.PURPLE)
        // Links the device to exactly this one label, under the DEVICE source.
        store.setItemLabels(DataSource.DEVICE, device, setOf(label.id))
        val again = LabelStore()
        again.load(shopId)
        assertEquals(listOf("Vitrin"), again.state.value.labels.map { it.name })
        assertEquals(setOf(label.id), again.state.value.deviceLinks[device])
    }

    @Test
    fun aLabelIsCreatedInItsColourRenamedThenArchivedFromEveryDevice() = runBlocking {
        CoreBackend.signIn("+905550000902")
        val shopId = CoreBackend.createShop("Etiket 2")
        val device = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("status", "in_stock")
        })!!["id"].toString().trim('"')
        val store = LabelStore()
        store.load(shopId)
        val colour = mutableStateOf(ShopLabelColor.TEAL)
        val selected = mutableStateOf(emptySet<String>())
        val query = mutableStateOf("Yurtdışı")
        val error = mutableStateOf<String?>("önceki")
        // Each form state starts from a value the action must change: the TEAL colour, an empty
        // selection, a query holding the name and an earlier error. invoke is given this
        // runBlocking scope.
        LoadShopLabelAction(store, shopId, "Yurtdışı", colour, selected, query, FocusRequester(), error).invoke(this)
        val label = store.state.value.labels.single()
        assertEquals("Yurtdışı" to ShopLabelColor.TEAL, label.name to label.labelColor)
        // Once the label is created, it is the only selection, the query is empty and the error is
        // gone.
        assertEquals(setOf(label.id), selected.value)
        assertEquals("", query.value)
        assertNull(error.value)
        // The next label's colour is the next one in turn.
        assertEquals(ShopLabelColor.BLUE, colour.value)

        // One update changes the name (given with spaces to trim), the colour key and network, and
        // the reload checks all three as Kutulu, ORANGE and networkVisible true.
        store.updateLabel(label.copy(name = " Kutulu ", colorRaw = ShopLabelColor.ORANGE.key, network = true))
        // The label is linked to the device again, so archiving has a link to drop.
        store.setItemLabels(DataSource.DEVICE, device, setOf(label.id))
        val renamed = LabelStore().also { it.load(shopId) }.state.value
        assertEquals(listOf(Triple("Kutulu", ShopLabelColor.ORANGE, true)), renamed.labels.map { Triple(it.name, it.labelColor, it.networkVisible) })

        store.archiveLabel(label)
        val archived = LabelStore().also { it.load(shopId) }.state.value
        assertEquals(emptyList<ShopLabel>(), archived.labels)
        assertEquals(null, archived.deviceLinks[device])
        // This is null when the store has no entry for the device or holds an empty set for it.
        assertEquals(null, store.state.value.deviceLinks[device]?.firstOrNull())
    }
}
