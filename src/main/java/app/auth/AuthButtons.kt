package app.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The sign-in screens' text-button labels, as the keyed slots of FieldTextStyles and OtpTextStyles wrap them;
 * "Telefonu değiştir" as the code step writes it (LoginContent).
 */
object AuthButtons {
    @JvmField val CancelFallbackButton: @Composable () -> Unit = { Text("Vazgeç") }
    @JvmField val ChangeNumberTextButton: @Composable () -> Unit = { Text("Telefonu değiştir") }
    @JvmField val ConfirmTextButton: @Composable () -> Unit = { Text("Onayla") }
    @JvmField val DeveloperLoginTextButton: @Composable () -> Unit = { Text("Geliştirici girişi") }
    @JvmField val CancelTextButton: @Composable () -> Unit = { Text("Vazgeç") }
}
