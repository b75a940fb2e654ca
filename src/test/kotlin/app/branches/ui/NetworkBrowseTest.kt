package app.branches.ui

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import app.shop.ui2.NetworkRepository
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Job 1, browse: a shop of the network sees the phones another shop of its city shares, grouped by model. */
@RunWith(RobolectricTestRunner::class)
class NetworkBrowseTest {
    private suspend fun networkShop(phone: String, name: String, district: String): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "İstanbul", district, "05551112233", false, null, null, "Moda Cd. 1", null, true)
        }
    }

    @Test
    fun theNetworkScreenShowsTheOtherShopsSharedPhones() {
        runBlocking {
            val other = networkShop("+905550002601", "Beta", "Kadıköy")
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("storage_gb", 128)
                put("condition", "used"); put("network_shared", true); put("network_price", 20000)
            })
            networkShop("+905550002602", "Alfa", "Üsküdar")
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            val stock = ViewModelProvider.create(screen.activity)[StockViewModel::class]
            // Until the shell draws the network tab, the activity's content becomes the network screen.
            screen.activity.setContent { ShopScreens(vm, stock, null) {} }
            screen.scene.setContent { screen.activity.content?.invoke() }
            assertTrue(screen.texts().toString(), screen.waitForText("apple iphone 13"))
        }
    }
}
