package app.shop.ui2

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.shop.LoadState
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.ListingLink

/** Job 2, a shop's card: opened from a listing's link with its trust; WhatsApp starts with the phone asked about; blocking hides the shop. */
@RunWith(RobolectricTestRunner::class)
class ShopCardTest {
    private suspend fun networkShop(phone: String, name: String): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "Antalya", null, "0532 123 45 67", false, null, null, "Liman 1", null, true)
        }
    }

    @Test
    fun theCardOfAListingsShopContactsAndBlocksIt() {
        val db = CoreBackend.server.db
        val (mine, other, device) = runBlocking {
            val other = networkShop("+905550002641", "Beta")
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", other); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("network_shared", true)
            })!!.str("id")!!
            Triple(networkShop("+905550002642", "Alfa"), other, device)
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertTrue(host.waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            val info = runBlocking { ListingLink.fetchLink(mine, device) }!!.toRequest()!!
            val trust = mutableStateOf(runBlocking { NetworkRepository.getShopTrust(mine, other) })
            val card = ShopCard(false, info, trust, true, vm.stateFlow.value.shop!!, screen.activity, true, mutableStateOf(false))
            // Until a screen of the build shows a shop, the activity's content becomes its card.
            screen.activity.setContent { LazyColumn { item { with(card) { Content() } } } }
            screen.scene.setContent { screen.activity.content?.invoke() }
            assertTrue(screen.waitForText("WhatsApp"))
            screen.tap("WhatsApp")
            val chat = shadowOf(screen.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, chat.action)
            assertTrue(chat.data.toString(), chat.data.toString().startsWith("https://wa.me/905321234567?text=") && "iPhone%2013" in chat.data.toString())
        }
        runBlocking {
            NetworkRepository.blockShop(mine, other)
            assertEquals(listOf("Beta"), NetworkRepository.getBlockedShops(mine).map { it.name })
            assertEquals(emptyList<Any>(), NetworkRepository.searchShops(mine, ""))
        }
    }
}
