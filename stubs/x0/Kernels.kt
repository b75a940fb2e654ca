// More shared compiled-form shapes of the Material 3 facades (x0, material): OutlinedTextField,
// DropdownMenu and its items, FilterChip, Checkbox, RadioButton, TopAppBar and AlertDialog. Slot lambdas
// of the files are run with the one Composer type (x0.content). Hands on to androidx.compose.material3.
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/** A slot lambda of the files as a real composable (null stays null). */
internal fun slot(f: Any?): (@Composable () -> Unit)? = f?.let { content(it) }

/** material3 OutlinedTextField(String) from its compiled shape (mask bits in its parameter order). */
internal fun outlinedField(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
    isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
    singleLine: Boolean, maxLines: Int, minLines: Int, composer: Composer, default: Int,
) = compose(composer) {
    OutlinedTextField(
        value, onValueChange as (String) -> Unit, modifier ?: Modifier, !default.given(3) || enabled, default.given(4) && readOnly,
        textStyle ?: LocalTextStyle.current, slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon), slot(prefix),
        slot(suffix), slot(supportingText), default.given(13) && isError, visualTransformation ?: VisualTransformation.None,
        keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, default.given(17) && singleLine,
        if (default.given(18) && maxLines > 0) maxLines else if (default.given(17) && singleLine) 1 else Int.MAX_VALUE,
        if (default.given(19) && minLines > 0) minLines else 1,
    )
}

/** material3 DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, ..., content). */
internal fun dropdownMenu(expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, content: Any, composer: Composer) =
    compose(composer) {
        // Offset and scroll state are fixed, and properties, shape, container colour and
        // elevations are never passed, so any values o_2.a receives for them are dropped and
        // material3's defaults apply, where DropdownMenu would use the ones given.
        DropdownMenu(expanded, { onDismissRequest() }, modifier ?: Modifier, DpOffset(0.dp, 0.dp), rememberScrollState(),
            content = content1<ColumnScope>(content))
    }

/** material3 DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, ...). */
internal fun menuItem(text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
    composer: Composer, default: Int) = compose(composer) {
    DropdownMenuItem(content(text), { onClick() }, modifier ?: Modifier, slot(leadingIcon), slot(trailingIcon), !default.given(5) || enabled)
}

/** material3 FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, ...). */
internal fun filterChip(selected: Boolean, onClick: Function0<*>, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
    trailingIcon: Any?, composer: Composer, default: Int) = compose(composer) {
    // The shape and colours that k0_2.c receives never reach FilterChip, so it draws with its
    // default shape and colours.
    FilterChip(selected, { onClick() }, content(label), modifier ?: Modifier, !default.given(4) || enabled, slot(leadingIcon), slot(trailingIcon))
}

internal fun checkbox(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
    composer: Composer) = compose(composer) {
    // enabled passes straight through, with no mask. V_2.a always hands true, so a checkbox from
    // that path stays enabled even when false was given, where material3's Checkbox would disable
    // it.
    Checkbox(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier, enabled, colors ?: CheckboxDefaults.colors())
}

internal fun radioButton(selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
    composer: Composer) = compose(composer) {
    RadioButton(selected, onClick?.let { { it(); Unit } }, modifier ?: Modifier, enabled, colors ?: RadioButtonDefaults.colors())
}

/** material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior). */
internal fun topBar(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, colors: Any?, scrollBehavior: Any?,
    composer: Composer) = compose(composer) {
    // Colours of any other type fall back to topAppBarColors(), and any other scroll behaviour
    // becomes none. expandedHeight and windowInsets keep material3's defaults.
    TopAppBar(content(title), modifier ?: Modifier, slot(navigationIcon) ?: {}, actions?.let { content1<RowScope>(it) } ?: {},
        colors = colors as? TopAppBarColors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior = scrollBehavior as? TopAppBarScrollBehavior)
}

/** material3 AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, ...). */
internal fun alertDialog(onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
    title: Any?, text: Any?, properties: DialogProperties?, composer: Composer) = compose(composer) {
    AlertDialog({ onDismissRequest() }, content(confirmButton), modifier ?: Modifier, slot(dismissButton), slot(icon), slot(title),
        slot(text), properties = properties ?: DialogProperties())
}
