package pro.elde.app.features.reports

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.shell
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class ExpensesTest {
    /** Muhasebe's expenses: an empty amount can't be saved; one added, edited (the month's figures reload as they close), copied to the next month (recurring), deleted
     *  by its row's swipe and by its form;
     *  read-only, none is added. */
    @Test
    fun anExpenseIsAddedEditedCopiedAndDeleted() {
        val (screen, shopId) = shell("+905550002302")
        val db = CoreBackend.server.db
        fun expenses() = db.all("shop_expenses").filter { it["shop_id"]?.jsonPrimitive?.content == shopId }
        screen.use {
            screen.tap("Özet")
            assertTrue(screen.waitForText("Son 30 gün kârı"))
            assertTrue(screen.waitForText("Muhasebe"))
            screen.tap("Muhasebe")
            assertTrue(screen.waitForText("İşletme giderleri"))
            screen.tap("Önceki ay")
            assertTrue(screen.waitForText(YearMonth.now().minusMonths(1).year.toString()))
            screen.tap("Gider ekle (kira")
            assertTrue(screen.waitForText("Gider ekle"))
            screen.tap("Gider ekle")
            assertTrue(screen.waitForText("Yeni gider"))
            // No amount: Kaydet stays off and nothing is written.
            screen.tap("Kaydet")
            assertTrue(SemanticsProperties.Disabled in screen.find("Kaydet")!!.config)
            assertEquals(0, expenses().size)
            screen.tap("Tutar")
            screen.type("15000")
            assertTrue(host.waitUntil { screen.frame(); SemanticsProperties.Disabled !in screen.find("Kaydet")!!.config })
            // The day is picked within the month (the first commit's DatePickerContent and DateRangeFilter).
            screen.tap("Tarih")
            assertTrue(screen.waitForText("Vazgeç"))
            screen.tap("15")
            screen.tap("Tamam")
            assertTrue(screen.waitForText(YearMonth.now().minusMonths(1).atDay(15).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.forLanguageTag("tr-TR")))))
            screen.tap("Kaydet")
            assertTrue(screen.waitForText("Toplam ₺15.000"))
            assertEquals(YearMonth.now().minusMonths(1).atDay(15).toString(), expenses().single()["spent_on"]!!.jsonPrimitive.content)
            screen.tap("Kira")
            assertTrue(screen.waitForText("Gideri düzenle"))
            screen.waitFor(1000) // the form fills its fields from the expense before a new amount is typed
            screen.tap("Tutar")
            screen.type("16000")
            screen.tap("Kaydet")
            assertTrue(screen.waitForText("Toplam ₺16.000"))
            assertEquals(listOf(16000.0), expenses().map { it["amount"]!!.jsonPrimitive.content.toDouble() })
            // The next month copies the recurring rent, once.
            screen.tap("Kapat")
            assertTrue(screen.waitForText("Giderler"))
            assertTrue(screen.waitForText("₺16.000")) // Muhasebe's month reloaded with the expense
            screen.tap("Sonraki ay")
            assertTrue(screen.waitForText("Gider ekle (kira"))
            screen.tap("Gider ekle (kira")
            assertTrue(screen.waitForText("Sabit giderleri kopyala"))
            screen.tap("Sabit giderleri kopyala")
            assertTrue(screen.waitForText("Toplam ₺16.000"))
            assertEquals(YearMonth.now().atDay(15).toString(), expenses().map { it["spent_on"]!!.jsonPrimitive.content }.max())
            screen.tap("Sabit giderleri kopyala")
            assertTrue(screen.waitForText("Eklenecek sabit gider yok"))
            assertEquals(2, expenses().size)
            // A swipe (the row's "Sil" action) deletes the copy; copying again brings it back.
            screen.nodes().firstNotNullOf { n -> n.config.getOrNull(SemanticsActions.CustomActions)?.firstOrNull { it.label == "Sil" } }.action()
            assertTrue(screen.waitForText("Bu ay gider yok"))
            assertEquals(1, expenses().size)
            screen.tap("Sabit giderleri kopyala")
            assertTrue(screen.waitForText("Toplam ₺16.000"))
            screen.tap("Kira")
            assertTrue(screen.waitForText("Gideri düzenle"))
            screen.tap("Sil ve Kapat")
            assertTrue(screen.waitForText("Bu ay gider yok"))
            assertEquals(1, expenses().size)
            assertNotNull(screen.find("Gider ekle"))
            // Read-only (the trial over): "Gider ekle" opens the paywall instead of the form; nothing is written.
            app.paywall.expire(screen, shopId)
            screen.tap("Gider ekle")
            assertTrue(screen.waitForText("Sınırsız cihaz, satış ve aksesuar"))
            assertEquals(null, screen.find("Yeni gider"))
            assertEquals(1, expenses().size)
        }
    }
}
