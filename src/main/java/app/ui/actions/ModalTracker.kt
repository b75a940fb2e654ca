package app.ui.actions

import kotlinx.coroutines.flow.MutableStateFlow

/** How many of the app's modal screens are open; the update prompts wait while any is (isUpdatePromptAllowed). */
object ModalTracker {
    val openCount = MutableStateFlow(0)
}
