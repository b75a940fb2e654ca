/*
 * Looks up a scanned code for a shop through ScanRepository and reacts according to the resolved
 * kind. A device found in the local list is either marked counted or flagged as already counted. A
 * device missing from that list, and a free tag, are both recorded as outside stock. Service tags,
 * foreign tags and unrecognised results each store a banner under the tag id and play a short
 * haptic tap. A failure other than cancellation plays a rejection and shows a warning. The tag is
 * taken out of pendingTags at the end of the lookup, whether it succeeds, fails or is cancelled.
 */
package app.count.ui

import B0.n0_2
import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.scan.ScanRepository
import app.shop.StockStatus as DeviceStatus
import app.scan.ScanFlash
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.displayTitle
import pro.elde.app.features.count.markCounted as recordDevice
import pro.elde.app.features.count.recordOutsideStock as recordExtra
import pro.elde.app.features.count.showBanner as setMessageJob

class ScanCodeHandler(
    private val shop: Shop,
    private val code: String,
    private val devices: List<Device>,
    private val deviceTags: MutableMap<String, String>,
    private val tagId: String,
    private val view: FeedbackPlayer,
    private val pendingTags: MutableSet<String>,
    private val sessionState: MutableState<CountSession>,
    private val scope: CoroutineScope,
    private val bannerState: MutableState<Job?>,
    private val toastState: MutableState<Banner?>,
    private val countedItems: ArrayList<Device>,
    private val context: Context,
    private val itemsState: MutableState<String?>,
    private val historyState: n0_2,
    private val refreshState: MutableState<ScanFlash?>,
    private val bannerMap: SnapshotStateMap<String, Banner>,
) {
    suspend fun process() {
        // Holds the tag that leaves pendingTags on every exit, including the cancellation path.
        var tagToRemove = tagId
        try {
            // A null result gives a null kind, which falls to the else branch and is shown as not
            // being a tag of this app.
            val resolved = ScanRepository.instance.lookupCodes(shop.shopId, code)
            when (resolved?.kind) {
                "device" -> {
                    // The device counts as local only when the payload has a device id and that id
                    // matches an entry in devices.
                    val deviceId = resolved!!.deviceId
                    val local = devices.find { it.id == deviceId }
                    if (local != null && deviceId != null) {
                        // The tag is mapped to its device before the repeat check, so repeated
                        // scans still record the mapping.
                        deviceTags[tagId] = deviceId
                        // An existing mark for this device means it was counted earlier in the
                        // session, so it gets only a tick and a repeated banner, not a second
                        // count.
                        if (sessionState.value.marks[deviceId] != null) {
                            view.hostView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            setMessageJob(
                                scope,
                                bannerState,
                                toastState,
                                Banner(BannerTone.REPEATED, "Zaten sayıldı", local.displayTitle())
                            )
                        } else {
                            // First scan of a local device; manual = false marks the count as
                            // coming from a scan rather than a hand selection.
                            recordDevice(
                                view,
                                countedItems,
                                sessionState,
                                context,
                                itemsState,
                                historyState,
                                refreshState,
                                scope,
                                bannerState,
                                toastState,
                                local,
                                manual = false
                            )
                        }
                    } else {
                        // Reached when the device id is null or matches no local device. Here the
                        // status only picks the subtitle: SOLD, REMOVED and IN_SERVICE each get
                        // their own text, and any other status gets the generic not-in-this-branch
                        // message.
                        val payload = resolved!!
                        // A blank summary falls back to the generic label.
                        val label = payload.summary().ifBlank { "Cihaz" }
                        val status = when (payload.status) {
                            DeviceStatus.SOLD -> "Satılmış görünüyor"
                            DeviceStatus.REMOVED -> "Stoktan çıkarılmış görünüyor"
                            DeviceStatus.IN_SERVICE -> "Serviste görünüyor"
                            else -> "Bu şubenin stokunda değil"
                        }
                        // The device id is passed through even when it is null.
                        recordExtra(
                            bannerMap, view, sessionState, context, historyState, refreshState, scope, bannerState, toastState, tagId,
                            label, status, deviceId
                        )
                    }
                }
                "service" -> {
                    // A service tag is only reported; a blank summary becomes null, so the banner
                    // has no subtitle.
                    val payload = resolved!!
                    val banner = Banner(
                        BannerTone.INFO,
                        "Tamir kaydının etiketi",
                        payload.summary().ifBlank { null })
                    // The banner is kept per tag in bannerMap, and nothing is counted.
                    bannerMap[tagId] = banner
                    view.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    setMessageJob(
                        scope,
                        bannerState,
                        toastState,
                        banner
                    )
                }
                "foreign_tag" -> {
                    // Foreign tags are never added to the count; they get only this warning.
                    val banner = Banner(BannerTone.WARNING, "Başka işletmenin etiketi", "Sayıma eklenmedi")
                    bannerMap[tagId] = banner
                    view.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    setMessageJob(
                        scope,
                        bannerState,
                        toastState,
                        banner
                    )
                }
                "free_tag" -> recordExtra(
                    bannerMap, view, sessionState, context, historyState, refreshState, scope, bannerState, toastState, tagId,
                    "Boş etiket", "Hiçbir cihaza bağlı değil", null
                )
                else -> {
                    // Covers a null result and any kind not listed above.
                    val banner = Banner(BannerTone.INFO, "Envanto etiketi değil", "Cihazın üzerindeki Envanto QR etiketini okutun")
                    bannerMap[tagId] = banner
                    view.hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    setMessageJob(
                        scope,
                        bannerState,
                        toastState,
                        banner
                    )
                }
            }
        } catch (e: CancellationException) {
            // The removal after the try block does not run once this rethrows, so the tag is
            // cleared here first; the rethrow lets the coroutine finish cancelling.
            pendingTags.remove(tagToRemove)
            throw e
        } catch (e: Exception) {
            tagToRemove = tagId
            // Any other failure, such as a lookup error, ends in rejection feedback and a warning,
            // with no bannerMap entry for this tag.
            view.reject()
            setMessageJob(
                scope,
                bannerState,
                toastState,
                Banner(
                    BannerTone.WARNING,
                    "Etiket okunamadı",
                    "İnternet bağlantısını kontrol edin ya da cihazı elle işaretleyin."
                )
            )
        }
        // The tag is no longer being processed, whatever the outcome.
        pendingTags.remove(tagToRemove)
    }
}
