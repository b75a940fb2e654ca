// Facade: I1.k_2(value) is Compose's TextAlign from its Int value (3 = Center).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("K2Kt")

package I1

import androidx.compose.ui.text.style.TextAlign

fun k_2(value: Int): TextAlign = TextAlign(value)
