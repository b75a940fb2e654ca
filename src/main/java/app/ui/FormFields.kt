package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The small pieces of the forms: a hint, a group of fields, a checkbox row, a summary card's icon tile. */
object FormFields {
    /** The date field (app/shop/dispatch/ActionDispatcher.java, kind 18): the forms' [app.ui.DateField]. */
    @JvmStatic
    @Composable
    fun DateField(date: java.time.LocalDate, onChange: (java.time.LocalDate) -> Unit) = app.ui.DateField(date, onChange)

    /** A hint under a field: [SectionBody]'s hint, in [color] when given. */
    @Composable
    fun hint(text: String, color: Color? = null) = SectionBody(text, color)

    /** Fields that belong together: a [FormCard]. */
    @Composable
    fun group(content: @Composable ColumnScope.() -> Unit) = FormCard(content)

    /** A checkbox with its label; the whole row toggles it. */
    @JvmStatic
    @Composable
    fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox, onValueChange = onCheckedChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = checked, onCheckedChange = null)
            Text(label, style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** A summary card's icon on a tile shaded from the primary to the tertiary colour. */
    @JvmStatic @JvmName("GradientIcon")
    @Composable
    fun GradientIcon(icon: ImageVector, size: Dp = 40.dp) {
        val colors = MaterialTheme.colorScheme
        Box(
            Modifier.size(size).clip(RoundedCornerShape(size * .3f))
                .background(Brush.linearGradient(listOf(colors.primary, colors.tertiary))),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = colors.onPrimary, modifier = Modifier.size(size * .55f))
        }
    }

    /** A form's text field as FormFields callers name it: [app.ui.InputField] ([label] · [hint]), in [modifier]'s box. */
    @JvmStatic
    @Composable
    fun InputField(label: String, hint: String?, value: String, onValueChange: (String) -> Unit, modifier: Modifier?) {
        Box(modifier ?: Modifier) { app.ui.InputField(label, hint, value, onValueChange, null) }
    }

    /** Chips to pick one of [items] ([accessories.dialogs.CategoryChips]: "Tümü" clears the pick). */
    @JvmStatic
    @Composable
    fun SelectionChips(items: List<Any>, onSelect: (Any?) -> Unit) = accessories.dialogs.CategoryChips(items, onSelect)

    /** A label and its value on one row ([LabeledValueRow]), the value in [color] when given (profit, an overdue date), the label bold when [emphasized]. */
    @JvmStatic @JvmName("LabeledValue")
    @Composable
    fun LabeledValue(label: String, value: String, color: Color? = null, emphasized: Boolean = false) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f),
                fontWeight = if (emphasized) androidx.compose.ui.text.font.FontWeight.SemiBold else null)
            Text(value, style = MaterialTheme.typography.bodyLarge, color = color ?: MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
