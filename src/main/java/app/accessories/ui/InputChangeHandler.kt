/*
 * Routes text from an input field into one of PaymentState's four text states, chosen by an
 * integer kind given at construction. Kinds 0, 1 and 2 store the text as typed in cashInput,
 * cardInput and transferInput. Every other kind cleans the text before storing it in amountInput.
 */
package app.accessories.ui

internal final class InputChangeHandler(private val kind: Int, private val owner: PaymentState) : (String) -> Unit {
    override operator fun invoke(text: String) {
        if (kind == 0) {
            owner.cashInput.value = text
        } else if (kind == 1) {
            owner.cardInput.value = text
        } else if (kind == 2) {
            owner.transferInput.value = text
        } else {
            // Keeps digits and only the first decimal comma ('.' counts as ','), cut to 5 characters
            val mapped = ArrayList<Char>(text.length)
            for (ch in text) {
                mapped.add(if (ch == '.') ',' else ch)
            }
            var previousSeparator = false
            val kept = ArrayList<Char>()
            for (ch in mapped) {
                // A comma is kept only if no comma was kept before, since the flag never resets.
                // For example, "1.2,3a45" maps to "1,2,3a45" and then keeps "1,2345".
                if (if (ch == ',') {
                        if (!previousSeparator) {
                            previousSeparator = true
                            true
                        } else {
                            false
                        }
                    } else {
                        Character.isDigit(ch)
                    }
                ) {
                    kept.add(ch)
                }
            }
            var joined = kept.joinToString("")
            // The cut runs after filtering and counts the comma, so "1,2345" becomes "1,234".
            joined = joined.take(5)
            owner.amountInput.value = joined
        }
    }

}
