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
import app.ui.InfoText
import app.ui.ScreenComponents

/**
 * The fixed items of a network listing's page (app/auth/PairingDeviceLambda.kt kind 1): the progress row while the
 * device record loads, the headers of its details, description and actions, and the line shown when there is
 * nothing more to tell about the device.
 */
object EmptyMarker {
    val pendingItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator() }
    }
    val detailsHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Cihaz bilgileri") }
    val descriptionHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Açıklama") }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { InfoText("Bu cihaz için ek bilgi yok.") }
    val actionsHeader: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("İşlemler") }
}
