/*
 * Turns a picked or captured photo into a scan request and a preview. It reads the photo bytes
 * from the uri, uploads them with the language, and hands a copy of the base request with docPath
 * set to the returned url to onPhotoReady. It then decodes the same bytes into the preview bitmap.
 * The loading and error states track the work for the UI.
 */
package app.shop.ui2

import accessories.dialogs.toUserMessage
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.shop.PhotoRepository
import app.shop.ui2.TaxDraft as ScanRequest
import kotlinx.coroutines.Dispatchers

class PhotoCaptureTask(
    private val context: Context,
    private val uri: Uri,
    private val onPhotoReady: (ScanRequest) -> Unit,
    private val baseRequest: ScanRequest,
    private val language: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<ImageBitmap?>,
)
{
    suspend   fun capture() {
            loadingState.value = true
            // A previous error is cleared so that a new attempt starts without stale text.
            errorState.value = null
            val photo = PhotoRepository.loadPhotoFile(context, uri)
            // If the photo cannot be read, the task shows a fixed message and returns early.
            // Loading must be reset here because the reset at the end is skipped.
            if (photo == null)
            {
                errorState.value = "Fotoğraf açılamadı. Başka bir fotoğraf seçin ya da çekin."
                loadingState.value = false
                return
            }
            try {
                        val docUrl = NetworkService.uploadImage(photo, language)
                        // onPhotoReady runs before decoding, so the caller gets the uploaded path
                        // even if no preview can be made.
                        onPhotoReady(baseRequest.copy(docPath = docUrl))
                        resultState.value = kotlinx.coroutines.withContext(Dispatchers.Default) {
                            // Decoding runs on the Default dispatcher. decodeByteArray returns
                            // null for bytes it cannot decode, which leaves the preview empty.
                            BitmapFactory.decodeByteArray(photo, 0, photo.size)?.asImageBitmap()
                        }
                    } catch (troubleError: Exception) {
                        errorState.value = troubleError.toUserMessage()
                    }
                        // Reached after both success and a caught failure, so the spinner stops in
                        // either case.
                        loadingState.value = false
        }
}
