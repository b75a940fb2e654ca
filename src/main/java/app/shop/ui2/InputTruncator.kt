/*
 * Cleans text typed into one TaxDraft field and passes an updated copy to the callback; use
 * selects the field.
 */
package app.shop.ui2

import java.util.Locale

class InputTruncator(val query: (TaxDraft) -> Unit, val value: TaxDraft, val use: Int): Function1<String,Unit> {

    override fun invoke(p1: String) {
        // Uses 1 and 2 cut the title and office to 80 and 160 characters. Any other value
        // uppercases the code with Locale.ROOT, so the device locale does not affect it, and cuts
        // it to 40.
        when(use){
            // Keeps only digits and then cuts to 11, e.g. "12-34 5" becomes "12345".
            0 -> {
                query(value.copy(number = buildString {
                    p1.forEach { if (it.isDigit()) append(it) }
                }.take(11)))
            }
            1 -> query(value.copy(title = p1.take(80)))
            2 -> query(value.copy(office = p1.take(160)))
            else ->{  query(value.copy(code = p1.uppercase(Locale.ROOT).take(40)))}
        }
    }
}
