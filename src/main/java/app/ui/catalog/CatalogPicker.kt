package app.ui.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.branches.ui.ColorFilterSection

/**
 * The device form's colour choice as app/ui/screens/ShopScreenContent's variant 0 calls it: the chosen model's colours
 * ([items]) as chips, [color] the one entered ([ColorFilterSection], the device form's colour section).
 */
@Suppress("UNCHECKED_CAST")
fun CatalogPicker(
    items: List<*>,
    selectedColor: String,
    color: String,
    onPick: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) = (@Composable { ColorFilterSection(items as List<String>, selectedColor, color, onPick, modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, 0)
