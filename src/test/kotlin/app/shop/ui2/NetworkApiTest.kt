package app.shop.ui2

import backend.str
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.features.network.MyTaxInfo

/** NetworkApi's seller tax job (SellerVerificationJob sends it, TaxInfoLoader reads it back) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    @Test
    fun taxInfoIsSentCleanedAndReadBack() = runBlocking {
        CoreBackend.signIn("+905550000901")
        val shopId = CoreBackend.createShop("Vergi")
        NetworkRepository.submitTaxInfo(shopId, TaxDraft("123 456-7890", " Kadıköy ", " Ali Ltd ", " ", "s/levha.jpg"), true)
        val row = CoreBackend.server.db.all("network_tax").single { it.str("shop_id") == shopId }
        assertEquals(listOf("1234567890", "Kadıköy", "Ali Ltd", null, "pending"),
            listOf("tax_number", "tax_office", "tax_title", "tax_code", "status").map { row.str(it) })
        assertEquals(MyTaxInfo(), NetworkRepository.getMyTaxInfo(shopId))
    }

    /** The verification is sent only with a tax number whose check digits hold (10-digit VKN or 11-digit TCKN), an office and a title. */
    @Test
    fun aWrongTaxNumberKeepsTheDraftFromBeingSent() {
        val draft = TaxDraft("123 456 7890", "Kadıköy", "Ali Ltd", "", "s/levha.jpg")
        assertEquals(listOf(true, false, true, false, false),
            listOf(draft, draft.copy(number = "1234567891"), draft.copy(number = "10000000146"), draft.copy(number = "10000000145"),
                draft.copy(office = " K ")).map { it.isReadyToSubmit() })
    }
}
