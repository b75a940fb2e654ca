package app.compose.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.ui.ScreenComponents

/**
 * The fixed items of a network listing's page (app/auth/PairingDeviceLambda.kt kind 1): the line shown in place of the
 * details once the device is no longer in the network (its missing flag), the headers of its details, description and
 * actions, and the progress row while the device record loads (not loaded yet, nothing to show).
 */
object EmptyMarker {
    val pendingItem: @Composable LazyItemScope.() -> Unit = {
        Text("Bu cihaz artık ağda değil", Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
    }
    val detailsHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Cihaz bilgileri") }
    val descriptionHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Açıklama") }
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator() }
    }
    val actionsHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("İşlemler") }
}
