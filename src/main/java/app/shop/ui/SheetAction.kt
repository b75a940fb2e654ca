/*
 * Packs three sheet button handlers into one function object, each sheet passing it as a
 * no-argument callback. The constructor that is called sets a case number, and invoke() casts the
 * loosely typed fields back to that case's types. It then launches saveAdjustment, sendTransfer or
 * startSubscription in the given coroutine scope. Each case runs only when its input is present
 * and its busy flag reads false; otherwise the tap does nothing. Field names do not match their
 * contents in every case, for example `$isBusy` holds the quantity text in case 0 and the selected
 * target in case 1.
 */
package app.shop.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.paywall.ui.startSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore

class SheetAction : () -> Unit {
    /**
     * Chooses the branch in invoke(). The three constructors set 0, 1 or 2, and any value other
     * than 0 or 1 takes the subscription branch.
     */
    private val `$case`: Int
    private val `$coroutineScope`: CoroutineScope
    private val `$isBusy`: MutableState<*>
    private val `$isSubmitting`: MutableState<*>
    /**
     * Holds a Product in cases 0 and 1 and a nullable Shop in case 2.
     */
    private val `$subject`: Any?
    private val `appModel`: AppModel
    private val `onResult`: Any
    private val `onDismiss`: () -> Unit
    private val `resultState`: MutableState<*>
    private val `payload`: Any
    /**
     * Holds the product store in case 0, the count state in case 1 and the Context in case 2.
     */
    private val `store`: Any

    // AdjustSheet: save
    constructor(quantityText: MutableState<String>, isSaving: MutableState<Boolean>, resultState: MutableState<*>, payload: MutableState<*>, scope: CoroutineScope, onDismiss: () -> Unit, onResult: (Int?) -> Unit, appModel: AppModel, product: Product, store: ProductStore) {
        `$case` = 0
        this.`$coroutineScope` = scope
        this.`$isBusy` = quantityText
        this.`$isSubmitting` = isSaving
        this.`$subject` = product
        this.`store` = store
        this.`onResult` = onResult
        this.`appModel` = appModel
        this.`onDismiss` = onDismiss
        this.`resultState` = resultState
        this.`payload` = payload
    }

    // ProductTransferSheet: send
    constructor(target: MutableState<String?>, isSending: MutableState<Boolean>, resultState: MutableState<*>, count: MutableIntState, scope: CoroutineScope, targets: List<*>, onDismiss: () -> Unit, onResult: (Int?) -> Unit, appModel: AppModel, product: Product) {
        `$case` = 1
        this.`$coroutineScope` = scope
        this.`$isBusy` = target
        this.`$isSubmitting` = isSending
        this.`$subject` = product
        this.`appModel` = appModel
        this.`payload` = targets
        this.`onResult` = onResult
        this.`onDismiss` = onDismiss
        this.`store` = count
        this.`resultState` = resultState
    }

    // PaywallScreen: subscribe
    constructor(shop: Shop?, scope: CoroutineScope, isPurchasing: MutableState<Boolean>, isSubmitting: MutableState<*>, resultState: MutableState<*>, context: Context, payload: MutableState<*>, onResult: State<*>, appModel: AppModel, onDismiss: () -> Unit) {
        `$case` = 2
        this.`$subject` = shop
        this.`$coroutineScope` = scope
        this.`$isBusy` = isPurchasing
        this.`$isSubmitting` = isSubmitting
        this.`resultState` = resultState
        this.`store` = context
        this.`payload` = payload
        this.`onResult` = onResult
        this.`appModel` = appModel
        this.`onDismiss` = onDismiss
    }

    /**
     * The unchecked casts match what the same case's constructor stored. For example, case 1
     * stored the count state in store, so that state comes back as MutableIntState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (`$case`) {
            0 -> {
                val product = `$subject` as Product
                val productStore = `store` as ProductStore
                val onDone = `onResult` as (Int?) -> Unit
                val extraState = `payload` as MutableState<*>
                // toIntOrNull turns "12" into 12 and "-3" into -3. Inputs such as "", "1.5" or
                // "12a" give null, so the tap is ignored and no save starts.
                val quantity = (`$isBusy`.value as String).toIntOrNull()
                if (quantity != null) {
                    val isSaving = `$isSubmitting` as MutableState<Boolean>
                    // Ignore repeated taps while a save is running.
                    if (!isSaving.value) {
                        // Setting the flag before launch means a second tap that arrives before
                        // the coroutine runs already sees true. This branch never resets the flag;
                        // instead, saveAdjustment receives the state.
                        isSaving.value = true
                        `$coroutineScope`.launch {
                            saveAdjustment(product, quantity, productStore, onDone, `appModel`, `onDismiss`, `resultState`, extraState, isSaving)
                        }
                    }
                }
            }
            1 -> {
                val product = `$subject` as Product
                val targets = `payload` as List<*>
                val onDone = `onResult` as (Int?) -> Unit
                val count = `store` as MutableIntState
                // A null target means nothing is selected, so the tap is ignored.
                val target = `$isBusy`.value as String?
                if (target != null) {
                    val isSending = `$isSubmitting` as MutableState<Boolean>
                    if (!isSending.value) {
                        // Set before launch for the same reason as the save case. sendTransfer
                        // receives this state together with the count and the result state.
                        isSending.value = true
                        `$coroutineScope`.launch {
                            sendTransfer(product, target, `appModel`, targets, onDone, `onDismiss`, count, `resultState`, isSending)
                        }
                    }
                }
            }
            else -> {
                // A null shop makes the tap do nothing.
                val shop = `$subject` as Shop?
                val context = `store` as Context
                val extraState = `payload` as MutableState<*>
                val selection = `onResult` as State<*>
                if (shop != null) {
                    val isPurchasing = `$isBusy` as MutableState<Boolean>
                    if (!isPurchasing.value) {
                        // Clear the previous outcome before starting a new purchase.
                        (`$isSubmitting` as MutableState<Any?>).value = null
                        (`resultState` as MutableState<Any?>).value = null
                        // The purchase runs in the caller's scope, so cancelling that scope also
                        // cancels the coroutine.
                        `$coroutineScope`.launch {
                            startSubscription(shop, context, isPurchasing, extraState, selection, shop, `appModel`, `onDismiss`, `resultState`, `$isSubmitting`)
                        }
                    }
                }
            }
        }
    }
}
