/*
 * Packs one of two network actions into a no-argument callable that can be handed out as a click
 * handler. The constructor chosen fixes kind, and kind decides how invoke reads the shared fields.
 * Kind 0 treats payload as a MailboxRow and passes the states to launchSheet with a withdraw or
 * cancel coroutine. Kind 1 treats payload as reprice rows and launches repriceJob in the scope.
 * The slots stateB to stateG hold different states per kind, so invoke must cast them in the same
 * order the matching constructor stored them.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shop.ui4.repriceJob
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.launchAction as launchSheet

class NetworkActionTask : () -> Unit {
    /**
     * This is 0 or 1, set by the constructor, and it selects which branch of invoke runs and how
     * every slot below is cast.
     */
    private val kind: Int
    private val scope: CoroutineScope
    private val loading: MutableState<Any?>
    private val shop: Shop
    private val vm: ShopViewModel
    private val callback: () -> Unit
    /**
     * stateB to stateG have no fixed meaning. For example, stateC is networkError in kind 1 but
     * confirmMailboxId in kind 0.
     */
    private val stateB: MutableState<Any?>
    private val stateC: MutableState<Any?>
    private val stateD: MutableState<Any?>
    private val stateE: MutableState<Any?>
    private val stateF: MutableState<Any?>
    private val stateG: MutableState<Any?>
    // mailbox row (kind 0) or bulk targets (kind 1)
    private val payload: Any
    // state (kind 0) or stock view model (kind 1)
    private val errorState: Any
    // text (kind 0) or selection pair (kind 1)
    private val keyText: Serializable?
    // text (kind 0) or int state (kind 1)
    private val valueText: Any?

    // Kind 1: launches a RepriceJob for the bulk targets
    constructor(
        mailboxBusy: MutableState<Any?>,
        mailboxError: MutableState<Any?>,
        networkError: MutableState<Any?>,
        mailboxMessage: MutableState<Any?>,
        confirmMailboxId: MutableState<Any?>,
        confirmDenyMailboxId: MutableState<Any?>,
        actionInFlight: MutableState<Any?>,
        myDeals: MutableIntState,
        scope: CoroutineScope,
        focusSaleOfferId: Pair<String, java.math.BigDecimal>,
        bulkTargets: ArrayList<*>,
        noop: () -> Unit,
        vm: ShopViewModel,
        shop: Shop,
        stockVm: StockViewModel
    ) {
        kind = 1
        this.scope = scope
        // In kind 1, loading holds mailboxBusy, and invoke sets it to false before launching the
        // job.
        this.loading = mailboxBusy
        this.payload = bulkTargets
        this.errorState = stockVm
        this.shop = shop
        this.vm = vm
        this.callback = noop
        this.stateB = mailboxError
        this.keyText = focusSaleOfferId
        this.stateC = networkError
        this.stateD = mailboxMessage
        this.stateE = confirmMailboxId
        this.stateF = confirmDenyMailboxId
        this.valueText = myDeals
        this.stateG = actionInFlight
    }

    // Kind 0: withdraws a guarantor request or cancels a network sale for one row
    constructor(
        mailboxBusy: MutableState<Any?>,
        mailboxMessage: MutableState<Any?>,
        confirmMailboxId: MutableState<Any?>,
        confirmDenyMailboxId: MutableState<Any?>,
        seller: MutableState<Any?>,
        actionInFlight: MutableState<Any?>,
        filterStatus: MutableState<Any?>,
        myDeals: MutableState<Any?>,
        scope: CoroutineScope,
        keyLocal: String?,
        keyBinding: String?,
        callback: () -> Unit,
        vm: ShopViewModel,
        shop: Shop,
        row: MailboxRow
    ) {
        kind = 0
        this.payload = row
        this.loading = mailboxBusy
        this.shop = shop
        this.scope = scope
        this.vm = vm
        this.callback = callback
        this.stateB = mailboxMessage
        this.stateC = confirmMailboxId
        this.stateD = confirmDenyMailboxId
        this.stateE = seller
        this.stateF = actionInFlight
        this.stateG = filterStatus
        // In kind 0, errorState holds myDeals, and invoke passes it to launchSheet as the
        // MutableState<MailboxRow?> argument.
        this.errorState = myDeals
        this.keyText = keyLocal
        this.valueText = keyBinding
    }

    /**
     * The generic casts are unchecked. A state with the wrong element type passes the cast here
     * and only fails where its value is later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val row = payload as MailboxRow
            val keyInfo = keyText as String?
            val companyName = valueText as String?
            val state = errorState as MutableState<Any?>

            // Kind 0 clears mailboxBusy to null, whereas kind 1 sets it to false.
            loading.value = null
            // A row whose kind is "guarantor" is withdrawn through GuarantorWithdrawCoroutine.
            // Every other row kind is cancelled through CancelSaleCoroutine. The two calls differ
            // only in the message text and the coroutine passed last.
            if (row.kind == "guarantor") {
                launchSheet(
                    scope, vm, stateB as MutableState<Boolean>, callback, stateC as MutableState<Map<MailboxFolder, List<MailboxRow>>>, stateD as MutableState<MailboxFolder>, shop, stateE as MutableState<String?>, keyInfo, companyName,
                    stateF as MutableState<Boolean>, stateG as MutableState<MailboxRow?>, state as MutableState<MailboxRow?>, "\u0130stek geri \u00e7ekildi",
                    GuarantorWithdrawCoroutine(shop, row)::invoke
                )
            } else {
                launchSheet(
                    scope, vm, stateB as MutableState<Boolean>, callback, stateC as MutableState<Map<MailboxFolder, List<MailboxRow>>>, stateD as MutableState<MailboxFolder>, shop, stateE as MutableState<String?>, keyInfo, companyName,
                    stateF as MutableState<Boolean>, stateG as MutableState<MailboxRow?>, state as MutableState<MailboxRow?>, "A\u011f sat\u0131\u015f\u0131 iptal edildi",
                    CancelSaleCoroutine(row)::invoke
                )
            }
        } else {
            // Here payload is an ArrayList, and it is cast below to List<RepriceRow> without
            // checking its elements.
            val res = payload as ArrayList<*>

            loading.value = false

            // The lambda captures the fields, so repriceJob runs later inside scope. Its arguments
            // must follow repriceJob's parameter order, because several slots share the same
            // erased type.
            val job: suspend CoroutineScope.() -> Unit = { repriceJob(
                res as List<pro.elde.app.features.stock.RepriceRow>,
                errorState as StockViewModel,
                shop,
                vm,
                callback,
                stateB as MutableState<Boolean>,
                keyText as Pair<String, java.math.BigDecimal>,
                stateC as MutableState<List<pro.elde.app.features.stock.RepriceRow>>,
                stateD as MutableState<Boolean>,
                stateE as MutableState<app.shop.DeviceCondition?>,
                stateF as MutableState<String?>,
                valueText as MutableIntState,
                stateG as MutableState<String?>,
            ) }

            // launch returns at once, so invoke does not wait for repriceJob. The returned Job is
            // not kept, so this class cannot cancel it.
            scope.launch(block = job)
        }
    }
}
