// Facade: accessories.dialogs.ReceiverRegistry.register is androidx.core's
// ContextCompat.registerReceiver(context, receiver, filter, permission, null, RECEIVER_EXPORTED)
// under another name (Google-only): a receiver that only holders of the permission may reach.
package accessories.dialogs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object ReceiverRegistry {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, permission: String) =
        context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_EXPORTED)
}
