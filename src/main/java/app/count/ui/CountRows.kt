package app.count.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.scan.ScanFlash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pro.elde.app.core.Device
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.DeviceRow
import pro.elde.app.features.count.LocalRowMenu

// The count list's rows (foundDeviceItems: the devices not found yet; undoDeviceItems: the found ones), over the first
// commit's click lambdas DeviceCountLambda (CountScreenKt's markCounted) and DeviceLoadLambda (unmarkCounted) and DeviceRow. Each row stands on the screen's colour, so the swipe's colour shows only while swiping.

/** A device not found yet is marked by hand ("Bulundu"). */
fun foundDeviceUndo(
    device: Device, feedback: FeedbackPlayer, remaining: ArrayList<Device>, session: MutableState<CountSession>, context: Context,
    lastCountedId: MutableState<String?>, flashCounter: MutableIntState, flashEvent: MutableState<ScanFlash?>, scope: CoroutineScope,
    bannerJob: MutableState<Job?>, banner: MutableState<Banner?>,
) {
    DeviceCountLambda(device, feedback, remaining, session, context, lastCountedId, flashCounter, flashEvent, scope, bannerJob, banner, 0).invoke()
}

/** A device not found yet: its row (unlabeled said), the circle marks it by hand, a long press opens the device. */
@Composable
fun FoundDeviceDetails(
    device: Device, labeled: Set<String>, context: Context, feedback: FeedbackPlayer, remaining: ArrayList<Device>, scope: CoroutineScope,
    detailId: MutableState<String?>, session: MutableState<CountSession>, lastCountedId: MutableState<String?>, flashCounter: MutableIntState,
    flashEvent: MutableState<ScanFlash?>, bannerJob: MutableState<Job?>, banner: MutableState<Banner?>,
) {
    Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        DeviceRow(device, device.id in labeled, null, false, onLongClick = { detailId.value = device.id }, onToggle = {
            foundDeviceUndo(device, feedback, remaining, session, context, lastCountedId, flashCounter, flashEvent, scope, bannerJob, banner)
        })
    }
}

/** A found device's mark taken back (the row's swipe, the circle). */
fun missingDeviceApprove(device: Device, feedback: FeedbackPlayer, session: MutableState<CountSession>, context: Context, lastCountedId: MutableState<String?>) {
    DeviceLoadLambda(device, feedback, session, context, lastCountedId, 0).invoke()
}

/** The menu's "Bulunamadı olarak geri al": the device goes back among those not found. */
fun revertAsNotFound(device: Device, feedback: FeedbackPlayer, session: MutableState<CountSession>, context: Context, lastCountedId: MutableState<String?>) {
    DeviceLoadLambda(device, feedback, session, context, lastCountedId, 1).invoke()
}

/** A found device: its row with the mark's kind and time, the last counted one lit; a long press opens the row's menu. */
@Composable
fun UndoDeviceDetails(session: MutableState<CountSession>, lastCountedId: MutableState<String?>, feedback: FeedbackPlayer, context: Context, device: Device) {
    Box(Modifier.background(MaterialTheme.colorScheme.background)) {
        DeviceRow(device, true, session.value.marks[device.id], device.id == lastCountedId.value, LocalRowMenu.current) {
            missingDeviceApprove(device, feedback, session, context, lastCountedId)
        }
    }
}
