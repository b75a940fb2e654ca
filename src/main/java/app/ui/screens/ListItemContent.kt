package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.StockScreens
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device

/**
 * A row of the compiled-form lists (app/count/ui/CatalogListContent.kt), called with (item scope, index, composer,
 * changed). [kind] 1: a catalog model of the model list, drawn as the catalog list draws it (ImageDetector; a tap
 * closes the sheet, [state] its flag); 2: a device of the branch stock list, drawn as the stock list draws it
 * (StockScreens.deviceRow; a tap puts the device into [state]).
 */
class ListItemContent(val items: List<*>, val state: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        when (kind) {
            1 -> x0.compose(composer as Composer) { ImageDetector(item as CatalogModel, state as MutableState<Boolean>) }
            else -> x0.compose(composer as Composer) { StockScreens.deviceRow(item as Device, false) { state.value = item } }
        }
        return Unit
    }
}
