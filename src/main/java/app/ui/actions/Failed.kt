package app.ui.actions

/** The update could not be downloaded or installed; [message] tells the user why. */
data class Failed(val message: String) : UpdateState, UpdateResult
