// Facade: keyboard.KeyboardOptions is Compose's KeyboardOptions constructor with the compiled defaults mask.
@file:JvmName("KeyboardOptionsKt")

package keyboard

import androidx.compose.foundation.text.KeyboardOptions as Real
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

private val capitalizations = KeyboardCapitalization.run { listOf(None, Characters, Words, Sentences) }
private val keyboardTypes = KeyboardType.run {
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}
private val imeActions = ImeAction.run { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }

/** KeyboardOptions(capitalization, keyboardType, imeAction) as packed Ints; a set mask bit (0, 2, 3) keeps the default. */
fun KeyboardOptions(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): Real = Real(
    capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalizations[capitalization],
    keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType],
    imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActions[imeAction],
)
