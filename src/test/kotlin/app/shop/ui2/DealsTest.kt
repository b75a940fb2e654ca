package app.shop.ui2

import app.branches.ui.openShareSheet
import backend.obj
import backend.str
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
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.ListingFilters
import app.shop.MemberRole

/** Job 6, deals: a buyer asks the seller's guarantor to confirm a listing; the guarantor confirms it from the network tab's sheet. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {
    private suspend fun networkShop(phone: String, name: String, city: String = "Konya"): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, city, null, "05551112233", false, null, null, "Merkez", null, true)
            // Its phones are listed once its seller verification is approved.
            CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("tax_status" to "verified"))
        }
    }

    /** Beta shares a phone and Gama vouches for it, both in [city]; signed in as Gama last. Gama's id. */
    private suspend fun vouchedSeller(guarantorPhone: String, sellerPhone: String, brand: String, model: String, city: String): String {
        val guarantor = networkShop(guarantorPhone, "Gama", city)
        val seller = networkShop(sellerPhone, "Beta", city)
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", seller); put("brand", brand); put("model", model); put("condition", "used"); put("network_shared", true)
        })
        NetworkRepository.instance.requestGuarantee(seller, guarantor)
        CoreBackend.signIn(guarantorPhone)
        NetworkRepository.instance.answerGuarantee(guarantor, seller, true)
        return guarantor
    }

    @Test
    fun aGuarantorConfirmsABuyersDeal() {
        val db = CoreBackend.server.db
        val buyer = runBlocking {
            vouchedSeller("+905550002653", "+905550002651", "Samsung", "Galaxy S23", "Konya")
            val buyer = networkShop("+905550002652", "Alfa")
            val item = NetworkRepository.getListings(buyer, "galaxy", ListingFilters(), SortOption.NEAREST, null).single()
            DealRequestSender(Shop(id = buyer, name = "Alfa", role = MemberRole.OWNER), ShopViewModel())(item)
            CoreBackend.signIn("+905550002653")
            buyer
        }
        Screen(MainActivity::class.java).use { screen ->
            // The network tab's share button carries the mailbox badge (one confirmation waits); its sheet lists the confirmations.
            screen.openShareSheet(1)
            screen.tap("Kefil teyitleri")
            // The first commit's row: the route, not a raw status.
            assertTrue(screen.texts().toString(), screen.waitForText("Beta → Alfa"))
            screen.tap("Beta → Alfa")
            assertTrue(screen.waitForText("Alım Teyidi"))
            screen.tap("Teyit et")
            assertTrue(screen.texts().toString(), screen.waitForText("Teyit edildi"))
            val deal = db.all("network_deals").single { it.str("buyer_shop_id") == buyer }
            assertTrue(host.waitUntil { screen.frame(); db.all("network_deal_votes").single { it.str("deal_id") == deal.str("id") }.str("status") == "approved" })
        }
    }

    /** A listing's page asks the seller's guarantors: "Kefil teyidi iste", confirmed by the first commit's "N kefile sor". */
    @Test
    fun aBuyerAsksTheSellersGuarantorsFromTheListingsPage() {
        val db = CoreBackend.server.db
        val buyer = runBlocking {
            vouchedSeller("+905550002663", "+905550002661", "Apple", "iPhone 14", "Sivas")
            networkShop("+905550002662", "Alfa", "Sivas")
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Popüler modeller"))
            // The model's listings, the listing's page, the question, its "N kefile sor".
            listOf("1 ilan · 1 işletme", "Beta · Sivas", "Kefil teyidi iste", "1 kefile sor").forEach { text ->
                assertTrue(screen.texts().toString(), screen.waitForText(text))
                screen.tap(text)
            }
            assertTrue(host.waitUntil { screen.frame(); db.all("network_deals").any { it.str("buyer_shop_id") == buyer } })
        }
    }

    /** A staff member of the guarantor shop hears of the deal; its notification opens the confirmations sheet (a staff member has no mailbox). */
    @Test
    fun aDealsNotificationOpensTheConfirmationsForStaff() {
        val db = CoreBackend.server.db
        runBlocking {
            val guarantor = vouchedSeller("+905550002656", "+905550002655", "Samsung", "Galaxy S23", "Kayseri")
            val staff = CoreBackend.signIn("+905550002658")
            CoreBackend.acceptLegal()
            db.insert("shop_members", buildJsonObject { put("shop_id", guarantor); put("user_id", staff); put("role", "staff") })
            val buyer = networkShop("+905550002657", "Alfa", "Kayseri")
            val item = NetworkRepository.getListings(buyer, "galaxy", ListingFilters(), SortOption.NEAREST, null).single()
            DealRequestSender(Shop(id = buyer, name = "Alfa", role = MemberRole.OWNER), ShopViewModel())(item)
            CoreBackend.signIn("+905550002658")
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.texts().toString(), screen.waitForText("Bildirimler, 1 okunmamış"))
            screen.tap("Bildirimler, 1 okunmamış")
            assertTrue(screen.waitForText("Kefil teyidi"))
            screen.tap("Kefil teyidi")
            assertTrue(screen.texts().toString(), screen.waitForText("Beta → Alfa"))
        }
    }
}
