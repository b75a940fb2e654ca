/*
 * Setter for one MutableState, where caseIndex chooses how the incoming value is shaped before it
 * is stored. Most cases store the argument as it is. Others cap the length of text, filter
 * characters, pass text through TextUtils2.strip, or copy a TaxDraft with a new rulesAccepted
 * flag. Case 8 is the only one that neither writes the state nor uses the argument.
 */
package app.count.ui

import accessories.dialogs.TextUtils2
import androidx.compose.runtime.MutableState
import app.effects.StateDisposeResult
import app.shop.ui2.TaxDraft

class StateSetterLambda(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Cases 1–4, 6, 7, 9, 10, 14–16 and 21–27, and the else branch, assign in the same
                // way. The value is not type-checked, so any value, including null, is stored.
                state.value = p1
                return Unit
            }
            1 -> {
                state.value = p1
                return Unit
            }
            2 -> {
                state.value = p1
                return Unit
            }
            3 -> {
                state.value = p1
                return Unit
            }
            4 -> {
                state.value = p1
                return Unit
            }
            5 -> {
                // The text is cut to at most 200 characters: input of 250 characters keeps the
                // first 200, and shorter input is stored unchanged. Cases 17 and 18 use the same
                // cap.
                state.value = (p1 as String).take(200)
                return Unit
            }
            6 -> {
                state.value = p1
                return Unit
            }
            7 -> {
                state.value = p1
                return Unit
            }
            8 -> {
                // The state is left untouched and p1 is ignored; the result wraps 3 and this
                // state.
                return StateDisposeResult(3, state)
            }
            9 -> {
                state.value = p1
                return Unit
            }
            10 -> {
                state.value = p1
                return Unit
            }
            11 -> {
                // The same truncation as case 5, but with a 60-character cap.
                state.value = (p1 as String).take(60)
                return Unit
            }
            12 -> {
                // Keeps only digits, spaces and '+'
                val filtered = (p1 as String).filter { it.isDigit() || it == ' ' || it == '+' }
                // Filtering happens before the 17-character cap, so dropped characters do not
                // count toward it: "12-34 ab+5" becomes "1234 +5". Char.isDigit also accepts
                // digits from non-Latin scripts.
                state.value = filtered.take(17)
                return Unit
            }
            13 -> {
                val accepted = p1 as Boolean
                // The current value must already be a TaxDraft. copy keeps every other field and
                // replaces only rulesAccepted; case 28 does the same.
                state.value = (state.value as TaxDraft).copy(rulesAccepted = accepted)
                return Unit
            }
            14 -> {
                state.value = p1
                return Unit
            }
            15 -> {
                state.value = p1
                return Unit
            }
            16 -> {
                state.value = p1
                return Unit
            }
            17 -> {
                state.value = (p1 as String).take(200)
                return Unit
            }
            18 -> {
                state.value = (p1 as String).take(200)
                return Unit
            }
            19 -> {
                // The argument must be a String. The stored value is what TextUtils2.strip
                // returns, and case 20 behaves the same way.
                state.value = TextUtils2.strip(p1 as String)
                return Unit
            }
            20 -> {
                state.value = TextUtils2.strip(p1 as String)
                return Unit
            }
            21 -> {
                state.value = p1
                return Unit
            }
            22 -> {
                state.value = p1
                return Unit
            }
            23 -> {
                state.value = p1
                return Unit
            }
            24 -> {
                state.value = p1
                return Unit
            }
            25 -> {
                state.value = p1
                return Unit
            }
            26 -> {
                state.value = p1
                return Unit
            }
            27 -> {
                state.value = p1
                return Unit
            }
            28 -> {
                val agreed = p1 as Boolean
                state.value = (state.value as TaxDraft).copy(rulesAccepted = agreed)
                return Unit
            }
            else -> {
                // Any index not listed, including negatives, stores the argument unchanged.
                state.value = p1
                return Unit
            }
        }
    }
}
