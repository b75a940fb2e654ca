package pro.elde.app.features.stock

/**
 * A screen that hands the add form over and takes its end back (AddDeviceFlow): [onSaved] hears the notes that came
 * after "Stoğa eklendi" (a warranty, photo or label that failed) and answers whether it shows them itself, in place of
 * the form's message and its device callback.
 */
fun interface StockAddSwitch {
    fun onSaved(notes: List<String>): Boolean
}
