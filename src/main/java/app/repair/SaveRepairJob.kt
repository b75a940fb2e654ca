/*
 * Builds a new repair record from form state, creates it through the create_repair RPC, then
 * fetches the created job and attaches each selected photo to it. The form values are read from
 * the Compose state fields when invoke runs, so whatever the user has entered by then is what gets
 * sent. On success it shows a message, then calls onSaved and then onFinished with the latest
 * fetched job. An ordinary failure is written to errorState instead; loadingState is reset after
 * success, after an ordinary failure and on cancellation.
 */
package app.repair

import accessories.dialogs.ErrorFormatter
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.shop.PhotoRepository
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.ShopViewModel as RepairToaster
import app.repair.ReceiptRenderer as JobRepository
import pro.elde.app.features.service.ServiceJob

internal class SaveRepairJob(
  private val photos: SnapshotStateList<Uri>,
  private val context: Context,
  private val toaster: RepairToaster,
  private val onSaved: () -> Unit,
  private val onFinished: (ServiceJob) -> Unit,
  private val model: CatalogModel,
  private val customerName: MutableState<String>,
  private val issues: MutableState<List<String>>,
  private val passcodeReceived: MutableState<Boolean>,
  private val location: MutableState<JobSource>,
  private val customerPhone: MutableState<String>,
  private val imei: MutableState<String>,
  private val issueNote: MutableState<String>,
  private val intakeNote: MutableState<String>,
  private val estimate: MutableState<String>,
  private val deposit: MutableState<String>,
  private val dueDateEnabled: MutableState<Boolean>,
  private val dueDate: MutableState<LocalDate>,
  private val vendor: MutableState<String>,
  private val tag: MutableState<String?>,
  private val shopId: String,
  private val requestId: String,
  private val errorState: MutableState<String?>,
  private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is not used; the whole save runs in the caller's coroutine.
   */
  override suspend fun invoke(p1: CoroutineScope) {
    // Shape of the row returned by the create_repair RPC.
    @Serializable data class Created(val id: String)

    try {
      val data =
        buildJsonObject {
          put("customer_name", customerName.value.trim())
          put("brand", model.brand)
          put("model", model.name)
          put("model_id", model.id)
          put("issues", buildJsonArray { issues.value.forEach { add(it) } })
          put("passcode_received", passcodeReceived.value)
          put("location", location.value.code)
          // A phone number that is blank after trimming is left out of the payload entirely rather
          // than sent as an empty string; the two notes below follow the same rule.
          customerPhone.value.trim().ifEmpty { null }?.let { put("customer_phone", it) }
          // The IMEI is sent only at exactly 15 characters and is not trimmed, so a 14-character
          // value, or 15 digits plus a trailing space, is silently dropped.
          if (imei.value.length == 15) put("imei", imei.value)
          issueNote.value.trim().ifEmpty { null }?.let { put("issue_note", it) }
          intakeNote.value.trim().ifEmpty { null }?.let { put("intake_note", it) }
          // A value that does not parse as a Double is omitted: "12.5" is sent as 12.5, while
          // "12,5" or an empty field sends nothing.
          estimate.value.toDoubleOrNull()?.let { put("estimate", it) }
          deposit.value.toDoubleOrNull()?.let { put("deposit", it) }
          // LocalDate.toString gives the ISO yyyy-MM-dd form; when the toggle is off, no date is
          // sent even though dueDate still holds one.
          if (dueDateEnabled.value) put("due_date", dueDate.value.toString())
          // Vendor text is kept only for external jobs; for any other location it is ignored even
          // if the field was filled in.
          if (location.value == JobSource.EXTERNAL) {
            vendor.value.trim().ifEmpty { null }?.let { put("vendor", it) }
          }
          tag.value?.let { put("tag", it) }
        }
      val params =
        buildJsonObject {
          put("p_shop", shopId)
          put("p_data", data)
          put("p_request_id", requestId)
        }
      val created =
        SupabaseClients.client.postgrest.rpc("create_repair", params).decodeAs<Created>()
      var job = JobRepository.fetchJobById(created.id)
      /**
       * Iterating over a copy keeps edits to the photo list during the upload from affecting this
       * loop.
       */
      for (image in photos.toList()) {
        val bytes = PhotoRepository.loadPhotoFile(context, image) ?: continue
        // runCatching would also swallow cancellation, so it is rethrown here; other upload
        // failures are skipped and the job is not reloaded for that photo.
        val upload = runCatching { JobRepository.addPhoto(bytes, job) }.onFailure { if (it is CancellationException) throw it }
        // Reload the job so it reflects the newly attached photo.
        if (upload.isSuccess) job = JobRepository.fetchJobById(job.id)
      }
      toaster.showMessage("Tamir kaydı açıldı")
      onSaved()
      onFinished(job)
    } catch (e: CancellationException) {
      loadingState.value = false
      throw e
    } catch (e: Exception) {
      // onSaved and onFinished are not called on this path; the loading flag is cleared after the
      // catch.
      errorState.value = ErrorFormatter.format(e)
    }
    loadingState.value = false
  }
}
