// Facade: material.IconDefaults is Material 3's ButtonDefaults under a made-up name (its values go to a
// Button): iconPadding is ButtonWithIconContentPadding, iconColors(containerColor, composer) is
// buttonColors(containerColor). Hands on to androidx.compose.material3.ButtonDefaults.
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object IconDefaults {
    @JvmField val iconPadding = ButtonDefaults.ButtonWithIconContentPadding

    @JvmStatic
    fun iconColors(containerColor: Any?, composer: Composer): ButtonColors {
        lateinit var r: ButtonColors
        x0.compose(composer) { r = ButtonDefaults.buttonColors(containerColor = x0.color(containerColor)) }
        return r
    }
}
