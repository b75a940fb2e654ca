// Facade: app.modifier.Modifier2 is Compose's Modifier under another name; Modifier2.Companion.INSTANCE is the empty
// Modifier (its companion), handing every member on to androidx.compose.ui.Modifier.
package app.modifier

import androidx.compose.ui.Modifier

class Modifier2 private constructor() {
    object Companion : Modifier by Modifier
}
