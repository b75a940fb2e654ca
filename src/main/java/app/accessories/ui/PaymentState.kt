package app.accessories.ui

import app.json.JsonPrimitiveFactory
import app.state.DoubleState
import app.state.StateFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * With cashEnabled, payment splits across cash, card and transfer; otherwise selectedMethod alone
 * decides the card amount.
 */
class PaymentState(amount: Double?) {
    val selectedMethod = StateFactory.stateOf(PaymentMethod.CASH)
    val cashEnabled = StateFactory.stateOf(false)
    val cashInput = StateFactory.stateOf("")
    val cardInput = StateFactory.stateOf("")
    val transferInput = StateFactory.stateOf("")
    val locked = StateFactory.stateOf(false)
    val amountInput = StateFactory.stateOf(if (amount != null) NumberFormatter.format(amount) else "")
    val totalState = DoubleState(0.0)
    private val initialAmount = amountInput.value
    // ValueUpdateCoroutine's names (it reads them as fields): the total, the split switch and the card refill.
    @JvmField val amount = totalState
    @JvmField val enabled = cashEnabled
    // SetThresholdAction's name for the total it sets.
    @JvmField val thresholdState = totalState
    fun refresh() = autoFillCard()

    // The sell sheet's names: the chosen method, the card commission, the total it follows and
    // whether anything moved from the starting cash payment.
    val method get() = selectedMethod
    fun commission(): Double = cardFee()
    // sellWorker's names: the method as `state`, the split as `split()`, the card rate to save as `cardFee(..)`.
    val state: PaymentMethod get() = selectedMethod.value
    fun split(): JsonElement = toJsonPayload()
    fun cardFee(applies: Boolean, previousRate: Double?): Double? = rateToSave(applies, previousRate)
    // The first commit's body (ValueUpdateCoroutine): the total (none counts as 0), the split switched off when
    // nothing is left to pay, the card refilled.
    fun updateTotal(total: Double?) {
        ValueUpdateCoroutine(this, total, null).o(Unit)
    }
    fun hasChanges(): Boolean = cashEnabled.value || cashInput.value.isNotEmpty() || cardInput.value.isNotEmpty() ||
        transferInput.value.isNotEmpty() || amountInput.value != initialAmount

    /** ResetFlagCoroutine's name: the split is on, so its fields are shown. */
    fun isReady(): Boolean = isEnabled()

    fun isEnabled(): Boolean {
        return cashEnabled.value
    }

    fun getTotalAmount(): Double {
        return totalState.doubleValue
    }

    fun parseAmountInput(): Double {
        // Comma is the decimal separator; text that still doesn't parse counts as 0.0.
        val cleaned = amountInput.value.replace(',', '.')
        return cleaned.toDoubleOrNull() ?: 0.0
    }

    // Fills the card field with what cash and transfer leave unpaid, unless it is locked
    fun autoFillCard() {
        if (isEnabled() && !locked.value) {
            val total = getTotalAmount()
            // Cash and transfer are read as whole numbers; empty or fractional text counts as 0.
            // E.g. total 100, cash 30, transfer 20 gives card "50".
            val afterCash = total - (cashInput.value.toLongOrNull()?.toDouble() ?: 0.0)
            val remaining = Math.max(afterCash - (transferInput.value.toLongOrNull()?.toDouble() ?: 0.0), 0.0)
            // Truncated, not rounded: 50.7 left gives "50"; nothing left clears the field.
            val card = if (remaining > 0.0) remaining.toLong().toString() else ""
            cardInput.value = card
        }
    }

    fun cardAmount(): Double {
        if (isEnabled()) {
            return cardInput.value.toLongOrNull()?.toDouble() ?: 0.0
        }
        if (selectedMethod.value == PaymentMethod.CARD) {
            return Math.max(getTotalAmount(), 0.0)
        }
        return 0.0
    }

    // Percentage of the card amount, rounded half up to 2 decimals
    fun cardFee(): Double {
        // E.g. card 1000 at "2,5" gives 25.00. Dividing by 100 always terminates, so the exact
        // divide cannot throw.
        return BigDecimal.valueOf(cardAmount()).multiply(BigDecimal.valueOf(parseAmountInput())).divide(BigDecimal(100))
            .setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun isFullyPaid(): Boolean {
        if (!isEnabled()) {
            return true
        }
        var total = getTotalAmount()
        total = total - (cashInput.value.toLongOrNull()?.toDouble() ?: 0.0)
        total = total - (cardInput.value.toLongOrNull()?.toDouble() ?: 0.0)
        // Exact equality: the fields must sum to the total, and an all-zero entry never counts as
        // paid.
        if (total - (transferInput.value.toLongOrNull()?.toDouble() ?: 0.0) == 0.0) {
            var entered = (cashInput.value.toLongOrNull()?.toDouble() ?: 0.0) + (cardInput.value.toLongOrNull()?.toDouble() ?: 0.0) + (transferInput.value.toLongOrNull()?.toDouble() ?: 0.0)
            if (entered > 0.0) {
                return true
            }
        }
        return false
    }

    // The entered rate when it applies to a card amount and differs from the previous one, else null
    fun rateToSave(applies: Boolean, previousRate: Double?): Double? {
        // A missing previous rate counts as 0, so a 0 rate is saved only when it replaces a
        // non-zero one.
        if (applies && cardAmount() > 0.0 && !parseAmountInput().equals(previousRate ?: 0.0)) {
            return parseAmountInput()
        }
        return null
    }

    fun toJsonPayload(): JsonElement {
        if (!isEnabled()) {
            return JsonNull
        }
        // Zero or unparsable amounts are left out, so nothing entered yields an empty object.
        val payload = LinkedHashMap<String, JsonElement>()
        if ((cashInput.value.toLongOrNull()?.toDouble() ?: 0.0) > 0.0) {
            payload.put("cash", JsonPrimitiveFactory.of(cashInput.value.toLongOrNull()?.toDouble() ?: 0.0))
        }

        if ((cardInput.value.toLongOrNull()?.toDouble() ?: 0.0) > 0.0) {
            payload.put("card", JsonPrimitiveFactory.of(cardInput.value.toLongOrNull()?.toDouble() ?: 0.0))
        }

        if ((transferInput.value.toLongOrNull()?.toDouble() ?: 0.0) > 0.0) {
            payload.put("transfer", JsonPrimitiveFactory.of(transferInput.value.toLongOrNull()?.toDouble() ?: 0.0))
        }

        return JsonObject(payload)
    }

}
