package pro.elde.app.features.belrotix

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import labels.DataSource
import org.junit.Assert.assertEquals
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
        val label = store.findOrCreate(shopId, " Vitrin ", ShopLabelColor.PURPLE)
        store.setItemLabels(DataSource.DEVICE, device, setOf(label.id))
        val again = LabelStore()
        again.load(shopId)
        assertEquals(listOf("Vitrin"), again.state.value.labels.map { it.name })
        assertEquals(setOf(label.id), again.state.value.deviceLinks[device])
    }
}
