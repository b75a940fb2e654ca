package app.accessories.ui

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sale sheet's payment rules: what a split sends, when it is paid in full, the card fee and when the rate is saved. */
class PaymentStateTest {
    @Test
    fun aSplitIsPaidOnlyWhenItsPartsAddUpAndSendsOnlyItsNonZeroParts() {
        val p = PaymentState(2.0)
        p.updateTotal(300.0)
        assertEquals(JsonNull, p.toJsonPayload())
        assertTrue(p.isFullyPaid())
        p.cashEnabled.value = true
        p.cashInput.value = "100"
        p.autoFillCard()
        assertEquals("200", p.cardInput.value)
        assertTrue(p.isFullyPaid())
        assertEquals(JsonObject(mapOf("cash" to JsonPrimitive(100.0), "card" to JsonPrimitive(200.0))), p.toJsonPayload())
        p.locked.value = true
        p.cardInput.value = "150"
        assertFalse(p.isFullyPaid())
        // Nothing left to pay (no total) switches the split off; a new total doesn't switch it back on.
        p.updateTotal(null)
        assertFalse(p.cashEnabled.value)
        p.updateTotal(300.0)
        assertFalse(p.cashEnabled.value)
    }

    @Test
    fun theCardFeeRoundsHalfUpAndAChangedRateIsSavedOnlyByWhoMayChangeIt() {
        val p = PaymentState(2.0)
        p.selectedMethod.value = PaymentMethod.CARD
        p.updateTotal(333.0)
        assertEquals(6.66, p.cardFee(), 0.0)
        assertNull(p.rateToSave(true, 2.0))
        p.amountInput.value = "2,5"
        assertEquals(8.33, p.cardFee(), 0.0)
        assertEquals(2.5, p.rateToSave(true, 2.0)!!, 0.0)
        assertNull(p.rateToSave(false, 2.0))
        assertTrue(p.hasChanges())
        // Cash carries no card fee and saves no rate.
        p.selectedMethod.value = PaymentMethod.CASH
        assertEquals(0.0, p.cardFee(), 0.0)
        assertNull(p.rateToSave(true, 2.0))
    }
}
