package app.ui.actions

/** Runs an update check and returns its result. */
object CheckRemoteUpdate {
    /**
     * Same check as IdleWait, but the caller gets the result.
     */
    suspend fun run(): UpdateState = UpdateController.check()
}
