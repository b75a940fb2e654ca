// Facade: x0.I4_2 is Material 3's TextField under a short name, in compiled form: a(value, onValueChange,
// modifier, enabled, textStyle, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText,
// singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, default); the default mask
// follows TextField's parameter order. Hands on to androidx.compose.material3.TextField.
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

object I4_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, shape: Shape?, colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose(composer) {
        TextField(
            value, onValueChange as (String) -> Unit, modifier ?: Modifier, !default.given(3) || enabled,
            textStyle = textStyle ?: LocalTextStyle.current, placeholder = slot(placeholder), leadingIcon = slot(leadingIcon),
            trailingIcon = slot(trailingIcon), prefix = slot(prefix), suffix = slot(suffix), supportingText = slot(supportingText),
            singleLine = default.given(17) && singleLine,
            maxLines = if (default.given(18) && maxLines > 0) maxLines else if (default.given(17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (default.given(19) && minLines > 0) minLines else 1,
            shape = shape ?: TextFieldDefaults.shape, colors = colors ?: TextFieldDefaults.colors(),
        )
    }
}
