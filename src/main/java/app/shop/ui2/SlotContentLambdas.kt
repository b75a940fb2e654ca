package app.shop.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * ScreenSlotContent's button and field contents: the dialogs' "Vazgeç" (cases 0, 1, 3, 5 and 6) and the note fields'
 * placeholder (2, 4).
 */
object SlotContentLambdas {
    @JvmField val slot0Icon: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val slot1Icon: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val slot3Icon: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val slot5Icon: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val slot6Icon: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val slot2Placeholder: @Composable () -> Unit = { Text("Not (isteğe bağlı)") }
    @JvmField val slot4Placeholder: @Composable () -> Unit = slot2Placeholder
}

/** ScreenSlotContent's "Vazgeç" of cases 7 and 8, under ConfigKeys' names there (app/shop/ui2/ConfigKeys.java stays out). */
object DismissKeys {
    @JvmField val keyJ: @Composable RowScope.() -> Unit = cancelButtonThird
    @JvmField val keyF: @Composable RowScope.() -> Unit = cancelButtonThird
}

/** ScreenSlotContent's clear button (case 14: the search text emptied). */
object ComposableSingletons {
    @JvmField val slot14Icon: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = "Temizle") }
}
