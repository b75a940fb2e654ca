package app.selection

/** What holds a selection; ReleaseCoroutine clears it as its coroutine runs, through the static form. */
interface SelectionHandler {
    fun clear()

    companion object {
        @JvmStatic
        fun clear(handler: SelectionHandler) = handler.clear()

        /** The same, as ActionLambda2 names it. */
        @JvmStatic
        fun clearSelection(handler: SelectionHandler) = handler.clear()
    }
}
