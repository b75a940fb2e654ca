package devices

import androidx.compose.runtime.Composable
import app.ui.screens.ScreenContent
import pro.elde.app.features.network.NetworkDevice
import java.time.format.DateTimeFormatter

/** A network listing's device rows (app/ui/actions/ComposeSectionLambda.kt, kind 3): ScreenContent's mode 1, [foreign] its origin. */
@Composable
fun NetworkDeviceCardContent(device: NetworkDevice, foreign: Boolean, dateFormatter: DateTimeFormatter, timeFormatter: DateTimeFormatter) =
    ScreenContent(device, foreign, dateFormatter, timeFormatter)()
