/*
 * Loads the picked image through PhotoRepository and uploads it for the shop, then refreshes the
 * view model and shows a message; failures are reported in the error state.
 */
package app.shop.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.shop.PhotoRepository
import app.shop.ui2.NetworkApi.Companion as ShopPhotoStorage
import accessories.dialogs.ErrorFormatter
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

suspend fun UploadShopPhoto(context: Context, uri: Uri, shop: Shop, viewModel: ShopViewModel, isSaving: MutableState<Boolean>, error: MutableState<String?>) {
    isSaving.value = true
    error.value = null
    val photo = PhotoRepository.loadPhotoFile(context, uri)
    // A null photo stops here with its own message before any upload; the saving flag is cleared
    // here because the code after the try is never reached.
    if (photo == null) {
        error.value = "Foto\u011fraf a\u00e7\u0131lamad\u0131. Ba\u015fka bir foto\u011fraf se\u00e7in ya da \u00e7ekin."
        isSaving.value = false
        return
    }
    try {
        ShopPhotoStorage.uploadImage(photo, shop.id)
        viewModel.refreshAccess()
        viewModel.showMessage("\u0130\u015fletme foto\u011fraf\u0131 eklendi")
    } catch (e: Exception) {
        error.value = ErrorFormatter.format(e)
    }
    isSaving.value = false
}
