package app.branches.ui

import backend.obj
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** The Ağ tab's states: the application's status card, the empty and no-result lists. */
@RunWith(RobolectricTestRunner::class)
class NetworkTabStatesTest {
    private fun shop(phone: String, status: String, note: String? = null) = runBlocking {
        networkShop(phone, "Alfa", "Kayseri").also {
            CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("network_status" to status, "network_note" to note))
        }
    }

    @Test
    fun aRefusedApplicationShowsItsNoteAndIsSentAgain() {
        shop("+905550002691", "rejected", "Tabela fotoğrafı okunmuyor.")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("Başvurunuz onaylanmadı"))
            assertTrue(screen.waitForText("Tabela fotoğrafı okunmuyor."))
            screen.tap("Yeniden başvur")
            assertTrue(screen.waitForText("WhatsApp numarası"))
        }
    }

    @Test
    fun anEmptyNetworkAndAFruitlessSearchSaySo() {
        shop("+905550002692", "approved")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.texts().toString(), screen.waitForText("Ağda henüz ilan yok"))
            screen.tap("Model ara")
            screen.type("Nokia")
            assertTrue(screen.texts().toString(), screen.waitForText("“Nokia” bulunamadı"))
        }
    }
}
