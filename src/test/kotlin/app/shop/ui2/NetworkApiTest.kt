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
}
