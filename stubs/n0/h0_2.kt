// Facade: n0.h0_2 is Compose's KeyboardOptions constructor with the compiled defaults mask
// (the same as keyboard.KeyboardOptions).
@file:JvmName("h0_2Kt")

package n0

import androidx.compose.foundation.text.KeyboardOptions as Real

/** KeyboardOptions(capitalization, keyboardType, imeAction) as packed Ints; a set mask bit (0, 2, 3) keeps the default. */
fun h0_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): Real =
    keyboard.KeyboardOptions(capitalization, keyboardType, imeAction, mask)
