package app.shop.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The stock search field's hint: products are searched by name, devices by model, IMEI or colour. */
@Composable
internal fun SearchPlaceholder(compact: Boolean) {
    Text(
        if (compact) "Ürün ara" else "Model, IMEI veya renk ara",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
