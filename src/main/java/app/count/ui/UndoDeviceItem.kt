/*
 * Lists devices that can be reverted, one mark row each, drawn in the warning colour. The main
 * action calls missingDeviceApprove, and UndoDeviceDetails renders the expanded body.
 */
package app.count.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import theme.ShopColors.warning as RevertColor
import pro.elde.app.core.Device
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.MarkRowEntry

internal fun LazyListScope.undoDeviceItems(
    devices: List<Device>,
    context: Context,
    handler: FeedbackPlayer,
    menuContent: MutableState<CountSession>,
    forwardContentItem: MutableState<String?>,
    forwardNs: MutableState<Device?>,
) {
    // Items have no key, so rows follow their list position.
    items(devices) { device ->
        MarkRowEntry(
            "Geri al",
            RevertColor,
            { missingDeviceApprove(device, handler, menuContent, context, forwardContentItem) },
            listOf(
                "Cihaz detay\u0131" to { forwardNs.value = device },
                "Bulunamad\u0131 olarak geri al" to {
                    // Both this menu entry and the main action receive the same menuContent and
                    // forwardContentItem states, so the two paths act on one shared session.
                    revertAsNotFound(device, handler, menuContent, context, forwardContentItem)
                },
            ),
        ) {
            UndoDeviceDetails(menuContent, forwardContentItem, handler, context, device)
        }
    }
}
