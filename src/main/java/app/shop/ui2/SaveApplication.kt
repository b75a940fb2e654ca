/*
 * Submits a network join or an edit built from the draft states, waits for the shop profile to
 * refresh, then picks a confirmation message by comparing the status before and after.
 * createTaxProfilNb serves as a busy flag. It is set before the call and cleared after success,
 * after handled errors and on cancellation, which is then rethrown.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import accessories.dialogs.ErrorFormatter
import app.shop.ui2.TaxDraft as TaxProfileDraft
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Ağa katılma başvurusunu gönderir, oturumu yeniler ve yeni duruma göre
 * mesaj gösterir. Hata olursa mesajı statusMessage'a yazılır.
 */
suspend fun saveApplication(
    shop: Shop,
    isEdit: Boolean,
    withLocation: Boolean,
    shopProfileVm: ShopViewModel,
    onSuccess: () -> Unit,
    createTaxProfilNb: MutableState<Boolean>,
    cityDraft: MutableState<String>,
    ownerNameDraft: MutableState<String>,
    addressDraft: MutableState<String>,
    optInDraft: MutableState<Boolean>,
    pickedLocation: MutableState<Pair<Double, Double>?>,
    shopDescriptionDraft: MutableState<String>,
    pickedTaxDraft: MutableState<TaxProfileDraft>,
    statusMessage: MutableState<String?>,
) {
    createTaxProfilNb.value = true
    try {
        // Read from the passed shop before submitting, so it can be compared with the refreshed
        // status afterwards.
        val wasApproved = shop.networkStatus == "approved"
        // Opt-in is sent only for new applications. The tax draft is sent only when withLocation
        // holds and the draft is ready. A blank owner name becomes null.
        NetworkRepository.joinNetwork(
            shop.shopId,
            cityDraft.value,
            ownerNameDraft.value.trim().ifEmpty { null },
            addressDraft.value,
            !isEdit && optInDraft.value,
            pickedLocation.value?.first,
            pickedLocation.value?.second,
            shopDescriptionDraft.value.trim(),
            if (withLocation && pickedTaxDraft.value.isReadyToSubmit()) pickedTaxDraft.value else null,
            pickedTaxDraft.value.rulesAccepted || shop.networkRulesAt != null,
        )
        // join waits for the refresh so that statusNow reflects the submission. A null job skips
        // the wait.
        shopProfileVm.refresh(true)?.join()
        val statusNow = shopProfileVm.stateFlow.value.shop?.networkStatus
        // onaylıyken yeniden pending'e düştüyse il değişikliği incelemede
        shopProfileVm.showMessage(
            if (statusNow == "pending" && wasApproved) "Kaydedildi · il değişikliği Nokta ekibince incelenecek"
            else if (statusNow == "approved" && !isEdit) "Nokta Ağı'na yeniden katıldınız"
            else if (isEdit) "Kaydedildi"
            else "Başvurunuz alındı · onaylanınca bildirim gelir"
        )
        onSuccess()
    } catch (e: CancellationException) {
        createTaxProfilNb.value = false
        throw e
    } catch (e: Exception) {
        // After this, onSuccess is not called, and control falls through to clear the busy flag.
        statusMessage.value = ErrorFormatter.format(e)
    }
    createTaxProfilNb.value = false
}
