/*
 * Provides two text inputs bound to caller-owned MutableState strings: a labelled network price
 * field with a hint below it, and a rounded search field. Both write every edit straight into the
 * given state, so trimming, parsing and limits are left to the caller. PriceField does not check
 * the value itself; it only swaps its hint for a warning when showLimit is true. SearchField shows
 * a filled container with transparent borders whether or not it is focused.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ShopColors as AppColors
import app.ui.screens.PriceInputField as LabeledTextField

@Composable
internal fun PriceField(
    priceInput: MutableState<String>,
    showLimit: Boolean
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LabeledTextField(
            "Ağ fiyatı (boş: Fiyat sorunuz)",
            priceInput.value,
            onChange = { priceInput.value = it }
        )
        // showLimit picks both the text and its color, so the limit warning always appears in the
        // danger color and the normal hint in onSurfaceVariant.
        Text(
            if (showLimit) "Ağ fiyatı en çok 10.000.000 ₺ olabilir."
            else "Sadece ağdaki işletmeler görür; boş bırakırsanız ilanda \"Fiyat sorunuz\" yazar. Satış fiyatı ağda görünmez.",
            color = if (showLimit) AppColors.danger else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun SearchField(
    query: MutableState<String>,
    compact: Boolean
) {
    // Clear button only while there is text.
    val trailing: (@Composable () -> Unit)? = if (query.value.isNotEmpty()) {
        {
            // Emptying the query also makes trailing null on the next composition, so the button
            // disappears after one tap.
            IconButton(onClick = { query.value = "" }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    } else null
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { SearchPlaceholder(compact) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = trailing,
        singleLine = true,
        shape = CircleShape,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
