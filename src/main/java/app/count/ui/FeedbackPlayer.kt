/*
 * Gives confirm or reject haptic feedback on the host view, plus a tone when soundEnabled returns
 * true at call time.
 */
package app.count.ui

import android.media.AudioManager
import android.media.ToneGenerator
import app.dispatch.RequestKind

class FeedbackPlayer(val hostView: android.view.View, val soundEnabled: RequestKind) {
    /**
     * A failed ToneGenerator construction leaves this null, so both methods then give haptics
     * only.
     */
    val toneGenerator = runCatching { ToneGenerator(AudioManager.STREAM_NOTIFICATION, 45) }.fold({ it }, { null })
      fun confirm() {
        hostView.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
        if (soundEnabled.invoke() as Boolean) toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 70)
      }
      fun reject() {
        hostView.performHapticFeedback(android.view.HapticFeedbackConstants.REJECT)
        if (soundEnabled.invoke() as Boolean) toneGenerator?.startTone(ToneGenerator.TONE_PROP_NACK, 160)
      }
}
