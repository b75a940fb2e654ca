/*
 * Handles a sell tap by starting a purchase in the background. SellAction is called like a
 * no-argument function: each call checks that a price exists, that no sale or other dialog is
 * running and that the tap guard's time has passed. It then sets guard, clears result and launches
 * a BuyProductJob on scope with the sale's values. The Compose states guard, dialogShown, result
 * and quantityState are shared with the screen, and a close action such as SellCloseAction can
 * push the tap guard's timestamp forward to shut taps out.
 */
package app.shop.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore
import app.accessories.ui.PaymentState
import app.util.ClickGuard as DialogTapGuard

class SellAction : () -> Unit {
    private val product: Product
    /**
     * Null means no usable price was entered, and invoke then does nothing.
     */
    private val price: Double?
    private val tapGuard: DialogTapGuard
    private val dialogShown: MutableState<Boolean>
    private val guard: MutableState<Boolean>
    private val result: MutableState<String?>
    private val scope: CoroutineScope
    private val model: AppModel
    private val store: ProductStore
    private val paymentState: PaymentState
    private val cash: Boolean
    private val changeDue: Double?
    private val note: String
    private val onDone: (Product) -> Unit
    private val onFinished: () -> Unit
    private val quantityState: MutableIntState

    constructor(
        guard: MutableState<Boolean>,
        dialogShown: MutableState<Boolean>,
        result: MutableState<String?>,
        quantityState: MutableIntState,
        scope: CoroutineScope,
        paymentState: PaymentState,
        price: Double?,
        changeDue: Double?,
        note: String,
        onFinished: () -> Unit,
        onDone: (Product) -> Unit,
        tapGuard: DialogTapGuard,
        model: AppModel,
        product: Product,
        store: ProductStore,
        cash: Boolean,
    ) {
        this.product = product
        this.price = price
        this.tapGuard = tapGuard
        this.dialogShown = dialogShown
        this.guard = guard
        this.result = result
        this.scope = scope
        this.model = model
        this.store = store
        this.paymentState = paymentState
        this.cash = cash
        this.changeDue = changeDue
        this.note = note
        this.onDone = onDone
        this.onFinished = onFinished
        this.quantityState = quantityState
    }

    override fun invoke() {
        if (price == null) {
            return
        }
        // Ignore taps while a sale is running or another dialog is open.
        if (guard.value || dialogShown.value) {
            return
        }
        // A tap counts only once uptime reaches the guard's timestamp; with the timestamp at
        // Long.MAX_VALUE, as SellCloseAction sets it, every tap returns here.
        if (SystemClock.uptimeMillis() < tapGuard.timestamp) {
            return
        }
        // Set before launching so that a second tap arriving before the job runs is dropped by the
        // check above; result is cleared so an earlier message isn't shown.
        guard.value = true
        result.value = null

        scope.launch(
            block = BuyProductJob(
                product,
                price,
                paymentState,
                cash,
                changeDue,
                note,
                store,
                onDone,
                model,
                onFinished,
                quantityState,
                result,
                guard,
            ),
        )
    }

}
