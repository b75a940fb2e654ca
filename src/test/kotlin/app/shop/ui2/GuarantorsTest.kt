/*
 * Drives the guarantor flow end to end. Each test first seeds shops through CoreBackend and
 * NetworkRepository inside runBlocking. It then opens MainActivity in a Screen and walks the UI by
 * visible text, checking dialogs and messages, and where it matters the rows of the
 * network_guarantors table. networkShop signs in as the phone it is given, so the owner of the
 * last shop created is the one signed in when the screen opens. askedToVouch relies on this and
 * signs the asked owner back in after the asker's shop is made. Each test uses its own phone
 * numbers and city.
 */
package app.shop.ui2

import app.branches.ui.openShareSheet
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** Job 5, guarantors: a shop finds another of its province in the guarantor list's search and asks it to vouch for it. */
@RunWith(RobolectricTestRunner::class)
class GuarantorsTest {
    /**
     * Signs in as phone, accepts the legal terms, creates a shop named name and joins it to the
     * network in city. It returns the new shop's id. The session stays signed in as phone
     * afterwards, and the callers' ordering depends on that.
     */
    private suspend fun networkShop(phone: String, name: String, city: String = "Bursa"): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            // also keeps createShop's id as the return value while the join runs as a side effect.
            NetworkRepository.joinNetwork(it, city, null, "05551112233", false, null, null, "Çarşı 3", null, true)
        }
    }

    /** Two shops of [city]; [askerName] asks [askedName] to vouch for it; the asked one's owner is signed in. */
    private fun askedToVouch(askedPhone: String, askedName: String, askerPhone: String, askerName: String, city: String) = runBlocking {
        // The asked shop is made first, so creating the asker's shop next leaves the asker signed
        // in when requestGuarantee runs.
        val asked = networkShop(askedPhone, askedName, city)
        // The asking shop is the first argument and the asked shop the second. This matches the
        // other tests, where the row's shop_id is the asker and guarantor_shop_id the one asked.
        NetworkRepository.instance.requestGuarantee(networkShop(askerPhone, askerName, city), asked)
        // Switching back to the asked owner makes the screen opened afterwards show the request as
        // incoming.
        CoreBackend.signIn(askedPhone)
    }

    @Test
    fun aShopAsksAnotherToBeItsGuarantor() {
        // Beta is created first and Alfa second, so Alfa's owner is signed in. mine is Alfa's id
        // and other is Beta's, and both use the default city, so Beta turns up in Alfa's search.
        val (mine, other) = runBlocking { networkShop("+905550002632", "Beta").let { networkShop("+905550002631", "Alfa") to it } }
        Screen(MainActivity::class.java).use { screen ->
            // The network tab's share sheet opens the guarantor list.
            screen.openShareSheet(0)
            screen.tap("Kefiller")
            // The empty state shows before any guarantor exists for the signed-in shop.
            assertTrue(screen.waitForText("Henüz kefiliniz yok."))
            screen.tap("+ Kefil ekle")
            assertTrue(screen.waitForText("Beta"))
            screen.tap("Beta")
            assertTrue(screen.waitForText("Kefil ol"))
            screen.tap("Kefil ol")
            // The confirmation dialog names the shop being asked.
            assertTrue(screen.waitForText("Beta işletmesinden kefillik istensin mi?"))
            screen.tap("Gönder")
            assertTrue(screen.waitForText("Kefillik isteği gönderildi"))
            val db = CoreBackend.server.db
            // The row can land after the message shows, so frames are pumped until a row with
            // shop_id mine appears. assertTrue fails if the wait gives up.
            assertTrue(host.waitUntil { screen.frame(); db.all("network_guarantors").any { it.str("shop_id") == mine } })
            val row = db.all("network_guarantors").single { it.str("shop_id") == mine }
            // Alfa is the asker and Beta the guarantor, and the status stays pending until Beta
            // answers.
            assertEquals(listOf(mine, other, "pending"), listOf(row.str("shop_id"), row.str("guarantor_shop_id"), row.str("status")))
        }
    }

    /** The asked shop's owner hears of the request; its notification opens the network tab's mailbox on it. */
    @Test
    fun aGuarantorRequestsNotificationOpensTheMailbox() {
        // Gama asks Delta, and Delta's owner is the one signed in.
        askedToVouch("+905550002634", "Delta", "+905550002633", "Gama", "Bolu")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.texts().toString(), screen.waitForText("Bildirimler, 1 okunmamış"))
            screen.tap("Bildirimler, 1 okunmamış")
            assertTrue(screen.waitForText("Kefillik isteği"))
            screen.tap("Kefillik isteği")
            assertTrue(screen.waitForText("Kefil olmanızı istiyor"))
        }
    }

    /** Kefiller: the mutual guarantor under its section with its menu; removing it says so. */
    @Test
    fun aMutualGuarantorIsListedAndRemoved() {
        // The mutual pair is built from two requests. Before each answerGuarantee, the session
        // switches to the shop being answered for, which is that call's first argument. After the
        // last step Alfa's owner is signed in, so the list shown is Alfa's.
        runBlocking {
            val other = networkShop("+905550002636", "Beta", "Sivas")
            val mine = networkShop("+905550002635", "Alfa", "Sivas")
            NetworkRepository.instance.requestGuarantee(mine, other)
            CoreBackend.signIn("+905550002636")
            NetworkRepository.instance.answerGuarantee(other, mine, true)
            NetworkRepository.instance.requestGuarantee(other, mine)
            CoreBackend.signIn("+905550002635")
            NetworkRepository.instance.answerGuarantee(mine, other, true)
        }
        Screen(MainActivity::class.java).use { screen ->
            screen.openShareSheet(0)
            screen.tap("Kefiller")
            assertTrue(screen.texts().toString(), screen.waitForText("Karşılıklı kefiller"))
            // The options menu is reached through the per-shop accessibility label.
            screen.tap("Beta için seçenekler")
            screen.tap("Kefilliği kaldır")
            assertTrue(screen.waitForText("Beta ile kefillik kaldırılsın mı?"))
            assertTrue(screen.waitForText("İki yönde de kalkar"))
            // The dialog's confirm button has the same text as the menu item. Waiting until
            // exactly one such text remains makes the next tap hit the dialog's button and not the
            // closing menu's item.
            assertTrue(host.waitUntil { screen.frame(); screen.texts().count { it == "Kefilliği kaldır" } == 1 }) // the menu gone
            screen.tap("Kefilliği kaldır")
            assertTrue(screen.waitForText("Beta ile kefillik kaldırıldı"))
        }
    }

    /** Kefiller lists one's own request still unanswered ("Bekliyor"); "Geri çek" withdraws it. */
    @Test
    fun anOutgoingRequestIsListedAndWithdrawn() {
        // Teta is made first, then Iota, which stays signed in and asks Teta. also returns Iota's
        // id as mine.
        val mine = runBlocking {
            val other = networkShop("+905550002752", "Teta", "Rize")
            networkShop("+905550002751", "Iota", "Rize").also { NetworkRepository.instance.requestGuarantee(it, other) }
        }
        Screen(MainActivity::class.java).use { screen ->
            screen.openShareSheet(0)
            screen.tap("Kefiller")
            // Both the pending label and the asked shop's name must show.
            assertTrue(screen.texts().toString(), screen.waitForText("Bekliyor") && screen.waitForText("Teta"))
            screen.tap("Geri çek")
            val db = CoreBackend.server.db
            // Withdrawing leaves no row for mine at all, not a row with another status.
            assertTrue(host.waitUntil { screen.frame(); db.all("network_guarantors").none { it.str("shop_id") == mine } })
            // The pending label must also leave the list.
            assertTrue(host.waitUntil { screen.frame(); "Bekliyor" !in screen.texts() })
        }
    }

    /** Kefiller: an incoming request from Eta answered with [button]; the list says [said] (GuarantorDecisionHandler). */
    private fun answerInTheList(askedPhone: String, askerPhone: String, button: String, said: String) {
        // Eta asks Zeta, and Zeta's owner is signed in before the list is opened.
        askedToVouch(askedPhone, "Zeta", askerPhone, "Eta", "Ordu")
        Screen(MainActivity::class.java).use { screen ->
            screen.openShareSheet(1)
            screen.tap("Kefiller")
            assertTrue(screen.waitForText("Yanıtla"))
            screen.tap("Yanıtla")
            assertTrue(screen.waitForText("Eta için kefil olunsun mu?"))
            screen.tap(button)
            // The screen's texts are the failure message if the expected outcome text never shows.
            assertTrue(screen.texts().toString(), screen.waitForText(said))
        }
    }

    /** "Evet, alsın" vouches for the shop. */
    @Test
    fun anIncomingRequestAnsweredInTheListSaysSo() =
        answerInTheList("+905550002638", "+905550002637", "Evet, alsın", "Eta işletmesine kefil oldunuz")

    /** "Hayır, reddet" declines the request (GuarantorDecision.DECLINE). */
    @Test
    fun anIncomingRequestDeclinedInTheListSaysSo() =
        answerInTheList("+905550002640", "+905550002639", "Hayır, reddet", "İstek reddedildi")
}
