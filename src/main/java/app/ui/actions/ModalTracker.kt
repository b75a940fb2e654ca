package app.ui.actions

/** How many of the app's modal screens are open; the update prompts wait while any is (isUpdatePromptAllowed). */
object ModalTracker {
    val openCount get() = CounterState.counter
}

/** The open-modal count under the first commit's name: a modal's effect lowers it when it leaves (CounterDecrementer). */
object CounterState {
    @JvmField
    val counter = L7.U_2(0)
}
