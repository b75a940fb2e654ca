package pro.elde.app.core

import app.shop.StockStatus
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockViewModelTest {
    /**
     * Inserts one used Apple device with the given model, creation time and status, which is
     * in_stock unless given. The !! fails the test at once if the insert returns null.
     */
    private fun addDevice(shopId: String, model: String, createdAt: String, status: String = "in_stock") =
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", model)
            put("condition", "used"); put("status", status); put("created_at", createdAt)
        })!!

    @Test
    fun loadsTheShopsStockNewestFirst() = runBlocking {
        CoreBackend.signIn("+905550000201")
        val shopId = CoreBackend.createShop("Stok")
        // The two rows differ only in creation time, so the expected order of iPhone 13 and then
        // iPhone 12 can only come from the later one being listed first.
        addDevice(shopId, "iPhone 12", "2026-01-01T10:00:00Z")
        addDevice(shopId, "iPhone 13", "2026-02-01T10:00:00Z")
        val vm = StockViewModel()
        vm.loadStock(shopId)
        val state = vm.devices.value
        assertEquals(listOf("iPhone 13", "iPhone 12"), state.devices.map { it.model })
        // loading must be false again once loadStock has returned.
        assertFalse(state.loading)
    }

    @Test
    fun aSoldDeviceLeavesTheList() = runBlocking {
        CoreBackend.signIn("+905550000202")
        val shopId = CoreBackend.createShop("Satış")
        addDevice(shopId, "Galaxy S23", "2026-01-01T10:00:00Z")
        val vm = StockViewModel()
        vm.loadStock(shopId)
        val device = vm.devices.value.devices.single()
        // The change goes through the view model, and the list is then checked without a reload.
        vm.updateDevice(device.copy(status = StockStatus.SOLD))
        assertEquals(emptyList<Device>(), vm.devices.value.devices)
    }

    @Test
    fun aReloadLeavesSoldAndRemovedDevicesOut() = runBlocking {
        CoreBackend.signIn("+905550000203")
        val shopId = CoreBackend.createShop("Yeniden")
        addDevice(shopId, "iPhone 13", "2026-01-01T10:00:00Z", "sold")
        addDevice(shopId, "iPhone 12", "2026-01-02T10:00:00Z", "removed")
        // Of the three rows only this in_stock one is expected after the load, and the sold and
        // removed rows stay out.
        addDevice(shopId, "iPhone 11", "2026-01-03T10:00:00Z")
        val vm = StockViewModel()
        vm.loadStock(shopId)
        assertEquals(listOf("iPhone 11"), vm.devices.value.devices.map { it.model })
    }
}
