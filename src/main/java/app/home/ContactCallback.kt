package app.home

/** Told the id of the contact that was opened. */
fun interface ContactCallback {
    fun onContact(id: String)
}
