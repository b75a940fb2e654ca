// Facade: app.haptic.HapticPerformer is Compose's HapticFeedback as Java files name it: perform(type) is
// performHapticFeedback(HapticFeedbackType(type)) (9 is TextHandleMove), whose mangled JVM name Java cannot call.
package app.haptic

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

interface HapticPerformer : HapticFeedback {
    fun perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
}
