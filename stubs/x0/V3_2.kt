// Facade: x0.V3_2 is Material 3's SegmentedButton under a short name, in compiled form: a(scope, selected,
// onClick, shape, modifier, enabled, colors, border, icon, label, composer, changed, default). Hands on to
// androidx.compose.material3.SegmentedButton in the SingleChoiceSegmentedButtonRowScope.
package x0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object V3_2 {
    @JvmStatic
    fun a(
        scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: Function0<*>, shape: Shape, modifier: Modifier?, enabled: Boolean,
        colors: SegmentedButtonColors?, border: BorderStroke?, icon: Any?, label: Any, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        with(scope) {
            SegmentedButton(
                selected, { onClick() }, shape, modifier ?: Modifier, !default.given(4) || enabled,
                colors ?: SegmentedButtonDefaults.colors(),
                border ?: SegmentedButtonDefaults.borderStroke(SegmentedButtonDefaults.colors().activeBorderColor),
                icon = slot(icon) ?: { SegmentedButtonDefaults.Icon(selected) }, label = content(label),
            )
        }
    }
}
