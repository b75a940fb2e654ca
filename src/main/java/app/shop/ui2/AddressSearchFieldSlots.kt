package app.shop.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The address picker's search field slots (AddressListDialogContent): its label, placeholder and the running search's spinner. */
object AddressSearchFieldSlots {
    val label: @Composable () -> Unit = { Text("Adres ara") }

    val placeholder: @Composable () -> Unit = { Text("Mahalle, cadde veya yer adı") }

    val searchingIcon: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) }
}
