// Facade: k1.i is Compose's ContentScale companion under a short name (declaration order: a Crop, b Fit; an image
// drawn blurred with a behind the same image drawn with b, the usual backdrop pattern).
package k1

import androidx.compose.ui.layout.ContentScale

object i {
    @JvmField val a = ContentScale.Crop
    @JvmField val b = ContentScale.Fit
}
