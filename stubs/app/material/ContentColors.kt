// Facade: app.material.ContentColors holds Material 3's LocalContentColor (localContentColor).
package app.material

import androidx.compose.material3.LocalContentColor

object ContentColors {
    @JvmField val localContentColor = LocalContentColor
}
