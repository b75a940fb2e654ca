package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label of the network's "share all" button (app/ui/screens/ShopScreenContent's variant 3, kind 24): a spinner
 * while [state] holds true (the button keeps its height, as the count's "Bitir" does), else the text.
 */
class StateLabelContent(private val state: MutableState<*>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { ShareAllLabel(state.value == true) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun ShareAllLabel(running: Boolean) {
    if (running) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text("Stoktakilerin hepsini paylaş")
}
