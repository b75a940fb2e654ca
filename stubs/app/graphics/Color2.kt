// Facade: app.graphics.Color2 is Compose's Color as compiled-form Java passes it (a boxed
// androidx.compose.ui.graphics.Color, which Java cannot name); [color] is the real one.
package app.graphics

import androidx.compose.ui.graphics.Color

class Color2(val color: Color)
