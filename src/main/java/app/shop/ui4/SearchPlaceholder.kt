package app.shop.ui4

import androidx.compose.runtime.Composable

/** The stock search field's hint, the first commit's ToolbarContent (mode 1): products by name, model or barcode, devices by model, IMEI or colour. */
@Composable
internal fun SearchPlaceholder(compact: Boolean) {
    B0.s_2.content(ToolbarContent(1, compact))()
}
