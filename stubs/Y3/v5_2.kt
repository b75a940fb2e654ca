// Facade: Y3.v5_2 is a merged class under a short name: a() is the material icon getter
// Icons.Outlined.PersonAdd; b, c, d are savedstate's bundle writers (putSavedState, putString,
// putStringList: b(bundle, value, key), c(bundle, key, value), d(bundle, key, list)). Hands on to
// androidx.compose.material.icons and android.os.Bundle.
package Y3

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

object v5_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.PersonAdd
    @JvmStatic fun b(bundle: Bundle, value: Bundle?, key: String) = bundle.putBundle(key, value)
    @JvmStatic fun c(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
    @JvmStatic fun d(bundle: Bundle, key: String, value: List<String>) = bundle.putStringArrayList(key, ArrayList(value))
}
