package app.shop.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top bar's export button content (app/features/branchstock/ShopScreenLambda.kt kind 2, kind 25 here): a small
 * spinner while [busy] holds, else the share icon.
 */
class SlotContentLambda(private val busy: MutableState<*>, @Suppress("unused") private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = (@Composable {
        if (busy.value == true) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        else Icon(Icons.Filled.Share, contentDescription = "Excel (CSV) olarak paylaş")
    } as (Composer, Int) -> Unit)(composer as Composer, 0)
}
