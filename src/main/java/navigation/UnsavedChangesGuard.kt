package navigation

/**
 * What a screen holding the add form tells it about leaving: changes it keeps elsewhere ([hasPendingChanges]), whether
 * it handles back itself ([interceptBack] false), and it hears whether the form is dirty.
 */
interface UnsavedChangesGuard {
    val hasPendingChanges: Boolean
    val interceptBack: Boolean
    fun setDirty(dirty: Boolean)
}
