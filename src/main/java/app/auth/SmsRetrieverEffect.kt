package app.auth

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The SMS consent effect's end: the receiver is unregistered if its registration succeeded. */
class SmsRetrieverEffect(
    val registered: Boolean,
    val scope: DisposableEffectScope,
    val context: Context,
    val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        if (registered) context.unregisterReceiver(receiver)
    }
}
