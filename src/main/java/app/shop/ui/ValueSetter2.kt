/*
 * Writes a value into a Compose state, converted as the kind code selects. Each kind casts the
 * value to the type its state holds, and some kinds also clean text by trimming it, keeping only
 * digits, or cutting it to a maximum length.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.shop.DeviceCondition
import pro.elde.app.features.accessories.Product

class ValueSetter2 : (Any?) -> Unit {
    private val state: MutableState<Any?>
    private val kind: Int

    @Suppress("UNCHECKED_CAST")
    constructor(field: MutableState<*>, kind: Int) {
        this.state = field as MutableState<Any?>
        this.kind = kind
    }

    override fun invoke(value: Any?) {
        when (this.kind) {
            // A value of another type fails its cast and throws; only kinds 1 and 26 accept null.
            0 -> this.state.value = value as String
            1 -> this.state.value = value as String?
            2 -> this.state.value = value as String
            3 -> this.state.value = value as Product
            4 -> this.state.value = value as Product
            5 -> this.state.value = value as Product
            6 -> this.state.value = (value as String).trim()
            // Keeps the digits and then the first five of them, so "12a345678" becomes "12345".
            7 -> this.state.value = (value as String).filter { it.isDigit() }.take(5)
            8 -> this.state.value = value as String
            9 -> this.state.value = value as String
            10 -> this.state.value = (value as String).take(80)
            11 -> this.state.value = (value as String).take(80)

            12 -> this.state.value = value as Set<*>
            13 -> this.state.value = value as String
            14 -> this.state.value = value as String
            15 -> this.state.value = (value as String).filter { it.isDigit() }.take(5)
            16 -> this.state.value = (value as String).take(64)
            17 -> this.state.value = (value as String).filter { it.isDigit() }.take(5)
            18 -> this.state.value = value as String
            19 -> this.state.value = value as String
            20 -> this.state.value = value as String
            21 -> this.state.value = value as Boolean
            22 -> this.state.value = value as String
            // Uses the same digit filter with a limit of 15 characters.
            23 -> this.state.value = (value as String).filter { it.isDigit() }.take(15)
            24 -> this.state.value = (value as String).filter { it.isDigit() }.take(15)
            25 -> this.state.value = value as Set<*>
            26 -> this.state.value = value as Int?
            27 -> this.state.value = value as String
            28 -> this.state.value = value as DeviceCondition
            else -> this.state.value = value as String
        }
    }

}
