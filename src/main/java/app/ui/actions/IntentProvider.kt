package app.ui.actions

/** The update screen's "İzni aç" intent as LinkAction's kind 2 asks for it: the unknown-sources setting of this app. */
internal object IntentProvider {
    fun intent() = UpdateController.createUnknownSourcesIntent()
}
