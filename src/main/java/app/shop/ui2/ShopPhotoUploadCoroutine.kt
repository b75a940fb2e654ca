/*
 * Reads a picked photo from its Uri and uploads it as the shop's image. After uploading, it
 * refreshes access data and shows a confirmation. While it runs, uploading stays true, and it is
 * cleared on each exit path, including cancellation. errorMessage is cleared first, so only this
 * attempt's error is shown.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.shop.PhotoRepository
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

internal suspend fun shopPhotoUploadCoroutine(
    context: Context,
    photoUri: Uri,
    shop: Shop,
    snackbar: ShopViewModel,
    uploading: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    uploading.value = true
    errorMessage.value = null
    val bytes = PhotoRepository.loadPhotoFile(context, photoUri)
    // When the file cannot be read, nothing is sent and the user is asked to pick or take another
    // photo.
    if (bytes == null) {
        errorMessage.value = "Fotoğraf açılamadı. Başka bir fotoğraf seçin ya da çekin."
        uploading.value = false
        return
    }
    try {
        NetworkRepository.uploadImage(bytes, shop.shopId)
        // The refresh runs only after a successful upload, so a failed upload leaves existing data
        // untouched.
        snackbar.refreshAccess()
        snackbar.showMessage("İşletme fotoğrafı eklendi")
    } catch (e: CancellationException) {
        uploading.value = false
        throw e
    } catch (e: Exception) {
        errorMessage.value = ErrorFormatter.format(e)
    }
    uploading.value = false
}
