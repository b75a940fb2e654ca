/*
 * Stateless Compose building blocks for an accessories sales screen. They cover a barcode scan
 * dialog, category icons and selectable chips, a numeric entry field, product rows with price and
 * stock, a confirm bar with a progress state, and label/value and quantity rows. Each composable
 * draws only from its parameters and the theme and reports user actions through its callback
 * parameters. ProductItem uses CategoryIcon and StockLabel, so their look carries into every
 * product row.
 */
@file:JvmName("PosComposables")

package accessories.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import app.shop.TextFormatter.Companion.THOUSANDS as DigitsVisualTransformation
import app.shop.formatLira
import pro.elde.app.features.accessories.Product
import app.scan.ScanMode
import app.compose.TextTone as AccessoriesTone
import widgets.LabelPreview
import app.ui.ScanScreens.ScanDialog
import app.ui.StatusText

// region Barcode scan
@Composable
fun ScanBarcodeButton(onClose: () -> Unit, onCode: (String) -> Unit) {
    // The wrapper is remembered against onCode, so ScanDialog gets the same lambda across
    // recompositions and a new one only when the caller passes a different onCode.
    val onScanned = remember(onCode) { { code: String -> onCode(code) } }
    ScanDialog("Barkod okut", ScanMode.ALL, onClose, onScanned)
}
// endregion

// region Category chips
@Composable
fun CategoryIcon(category: SaleCategory, size: Float = 36f) {
    val colorsColorAction = MaterialTheme.colorScheme
    // Clip comes before background so the tint fills the rounded shape. The corner radius and icon
    // size scale with size: the default 36 gives a 7.92dp radius and an 18dp icon.
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape((0.22f * size).dp))
            .background(colorsColorAction.primary.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it.
        Icon(category.icon, null, modifier = Modifier.size((size * 0.5f).dp), tint = MaterialTheme.colorScheme.primary)
    }
}

@Composable
fun CategoryChip(category: SaleCategory, count: Int, selected: Boolean, onClick: () -> Unit) {
    val colorsColorAction = MaterialTheme.colorScheme
    val accent = colorsColorAction.primary
    val bg = if (selected) accent.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surfaceContainerHigh
    // Clip comes before background, border and selectable, so the fill and the touch ripple follow
    // the 22dp rounded shape. Padding comes last, so the padded area is also clickable. When
    // selected, the fill is a 10% accent tint with a 2dp accent border. Otherwise it uses
    // surfaceContainerHigh with a transparent border, and the count text is drawn in
    // onSurfaceVariant instead of the accent.
    Column(
        modifier = Modifier.widthIn(min = 74.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(color = bg)
            .border(2.dp, if (selected) accent else Color.Transparent, RoundedCornerShape(22.dp))
            .selectable(selected = selected, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(category.icon, null, modifier = Modifier.size(22.dp), tint = accent)
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(category.label, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(
                count.toString(),
                color = if (selected) accent else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
}
// endregion

// region Digit field
@Composable
fun DigitField(
    title: String,
    digits: String,
    onChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String? = null
) {
    // The callback wrapper is remembered per onChange, like in ScanBarcodeButton. The "#" prefix
    // and the visual transformation change only what is drawn, so digits and the values passed to
    // onChange never contain them. The Number keyboard type only selects the keyboard. onChange
    // still receives whatever text the field reports.
    val onValueChange = remember(onChange) { { value: String -> onChange(value) } }
    // The field always fills the available width.
    TextField(
        value = digits,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(title) },
        placeholder = placeholder?.let { { Text(it) } },
        prefix = { Text("#") },
        visualTransformation = DigitsVisualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
// endregion

// region Product rows
@Composable
fun ProductItem(product: Product, modifier: Modifier, list: List<String>) {
    val note = product.compatible
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CategoryIcon(product.category)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the icon, the spacers and the
        // price column. Long names therefore get ellipsized instead of pushing the price off the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Text(product.name, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            // The second line is composed only when there are labels or a compatibility note. When
            // only the note exists, LabelPreview is still called with the empty list.
            if (list.isNotEmpty() || note != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LabelPreview(list, 0)
                    if (note != null) {
                        Text(
                            note,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // End alignment keeps the formatted price and the stock label flush with the row's right
        // edge, even when they differ in width.
        Column(horizontalAlignment = Alignment.End) {
            Text(formatLira(product.price), fontWeight = FontWeight.SemiBold)
            StockLabel(product)
        }
    }
}

/**
 * Picks one of three renderings from product.stock. Only exact zero takes the neutral branch. Any
 * other value, negatives included, is tested against isLowStock next. For example, stock 3 with
 * isLowStock true shows "Son 3" with the warning tone, while stock 3 otherwise shows "3 adet" as
 * plain small text.
 */
@Composable
fun StockLabel(product: Product) {
    val stock = product.stock
    // Branch order matters. Zero stock must be checked before isLowStock, so an empty product
    // shows "Tükendi" rather than "Son 0".
    when {
        stock == 0 -> StatusText("Tükendi", AccessoriesTone.NEUTRAL)
        product.isLowStock -> StatusText("Son $stock", AccessoriesTone.WARNING)
        else -> Text(
            "$stock adet",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
// endregion

// region Confirmation dialogs
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    isEnabled: Boolean = true,
    isVisible: Boolean = false,
    confirmLabel: String? = "Vazgeç",
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // A single bar row: the cancel button on the left, the weighted title in the middle taking the
    // remaining width, and the confirm slot on the right.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onCancel) {
            Text("Vazgeç")
        }
        Text(
            title,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The minimum width of 72dp reserves space for the right slot whether it holds the spinner
        // or the button.
        Box(modifier = Modifier.widthIn(min = 72.dp), contentAlignment = Alignment.CenterEnd) {
            // While isVisible is true, the confirm button is replaced by a 22dp spinner, so
            // onConfirm cannot be triggered until isVisible goes back to false.
            if (isVisible) {
                CircularProgressIndicator(Modifier.padding(horizontal = 16.dp).size(22.dp), strokeWidth = 2.dp)
            } else {
                // The confirm button shows message as its text and stays disabled while isEnabled
                // is false.
                TextButton(onConfirm, enabled = isEnabled) {
                    Text(message)
                }
            }
        }
    }
}
// endregion

// region Quantity and value rows
@Composable
fun QuantityStepper(
    label: String,
    valueText: String,
    value: Int,
    limits: IntRange,
    onChange: (Int) -> Unit
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(
            valueText,
            modifier = Modifier.padding(end = 10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The range is kept only by disabling the buttons. The callbacks pass value - 1 or value +
        // 1 without clamping. With limits 1..10, value 1 disables "-" and value 10 disables "+".
        val canDec = value > limits.first
        // value is a remember key, so the lambda is rebuilt whenever the value changes. Without
        // this key, it would keep sending a stale value - 1.
        val onDecrement = remember(onChange, value) { { onChange(value - 1) } }
        IconButton(onClick = onDecrement, modifier = Modifier.size(36.dp), enabled = canDec) { Text("-") }
        Spacer(Modifier.width(6.dp))
        val canInc = value < limits.last
        // This uses the same keys as onDecrement in a different order, which does not affect when
        // the lambda is rebuilt.
        val onIncrement = remember(value, onChange) { { onChange(value + 1) } }
        IconButton(onClick = onIncrement, modifier = Modifier.size(36.dp), enabled = canInc) { Text("+") }
    }
}

/**
 * A non-null color overrides the value color. Otherwise highlighted rows use onSurface and plain
 * rows use onSurfaceVariant. isHighlighted also switches the label to SemiBold titleMedium and the
 * value to 20sp Bold, compared with bodyLarge and 16sp.
 */
@Composable
@JvmName("LabelValueRow")
fun LabelValueRow(label: String, value: String, color: Color? = null, isHighlighted: Boolean = false) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            modifier = Modifier.weight(1f),
            fontWeight = if (isHighlighted) FontWeight.SemiBold else null,
            style = if (isHighlighted) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge
        )
        // TextAlign.End, together with the weighted label, pushes the value to the right edge of
        // the row.
        Text(
            value,
            color = color
                ?: if (isHighlighted) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = if (isHighlighted) 20.sp else 16.sp,
            fontWeight = if (isHighlighted) FontWeight.Bold else null,
            textAlign = TextAlign.End
        )
    }
}
// endregion
