// Facade: x0.r3_2 is Material 3's OutlinedTextField under a short name: b in compiled form (mask bits in
// its parameter order) and b as a plain composable from Kotlin. Hands on to
// androidx.compose.material3.OutlinedTextField.
package x0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object r3_2 {
    /**
     * interactionSource and shape are dropped here, so the field uses material3's default shape
     * and its own interaction source, unlike OutlinedTextField, which uses the ones passed.
     */
    @JvmStatic
    fun b(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = outlinedField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
        composer, default)

    @Composable
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null, singleLine: Boolean = false,
    ) = OutlinedTextField(value, onValueChange, modifier, label = label, placeholder = placeholder, singleLine = singleLine)
}
