/*
 * Resets the search and dialog states, then after a 450 ms pause opens whichever dialog or
 * selection the data key names. Only "network_admin" asks AdminRepository, and a positive answer
 * is latched into networkBusy. "guarantors" and "deals" either store the key as a selection or
 * raise a read-only flag, depending on canWriteNetwork. "network_confirm" shows the confirm
 * dialog, and a "network_sale:" key selects a sale by id.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.admin.review.AdminRepository
import app.branches.ui.resetSearchState
import app.branches.ui.setDialogVisible
import kotlinx.coroutines.delay

// Resets the dialog states, then opens the dialog or selection named by data
suspend fun loadNetworkItem(
    data: String,
    canWriteNetwork: Boolean,
    sheetInvoker: BoundedQueue,
    addDebugLine: MutableState<Boolean>,
    addDebugLine1: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    loading1: MutableState<Boolean>,
    resetStockViewModel: MutableState<Boolean>,
    confirmDialogVisible: MutableState<Boolean>,
    mutableState: MutableState<Pair<String?, String?>?>,
    networkBusy: MutableState<Boolean>
) {
    resetSearchState(
        sheetInvoker, addDebugLine, addDebugLine1, loading, loading1, resetStockViewModel,
        confirmDialogVisible, mutableState
    )

    // Only the admin entry checks admin rights; a stored true skips the lookup
    val resolvedTabIndex: Boolean = when (data) {
        "network_admin" -> {
            if (networkBusy.value) true else AdminRepository.isAppAdmin()
        }
        else -> false
    }

    // This latches a positive admin check, so the next "network_admin" call skips AdminRepository.
    // This function only ever sets the flag to true and never clears it.
    if (resolvedTabIndex) networkBusy.value = true

    // Pauses 450 ms between clearing the dialog states and setting the new one, so the reset
    // values are in place for that time before any dialog opens.
    delay(450)

    when (data) {
        "guarantors" -> {
            if (canWriteNetwork) {
                mutableState.value = Pair(null, data)
            } else {
                loading.value = true
            }
        }
        "deals" -> {
            if (canWriteNetwork) {
                mutableState.value = Pair(null, data)
            } else {
                loading1.value = true
            }
        }
        "network_admin" -> {
            if (resolvedTabIndex) resetStockViewModel.value = true
        }
        "network_confirm" -> {
            setDialogVisible(confirmDialogVisible, true)
        }
        else -> {
            // Example: "network_sale:42" sets mutableState to Pair("42", null), with the id in the
            // first slot. The guarantor and deal keys go in the second slot instead. Any other
            // unknown key changes nothing beyond the reset.
            if (data.startsWith("network_sale:")) {
                val id = data.removePrefix("network_sale:")
                mutableState.value = Pair(id, null)
            }
        }
    }
}
