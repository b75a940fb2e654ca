package app.ui.actions

import B1.k_2
import Y3.N5_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The visible labels of the update buttons. */
enum class ButtonContents {
    ViewWebsite, CancelButton, LaterButton, UpdateButton, RemindLaterButton, DismissButton,
    RetryButton, UpdateFilledButton, OpenSettingsButton;

    @Composable
    fun contents() {
        val label = when (this) {
            ViewWebsite -> "app.example/indir'den indir"
            CancelButton -> "Vazgeç"
            LaterButton -> "Sonra"
            UpdateButton -> "Güncelle"
            RemindLaterButton -> "Sonra"
            DismissButton -> "İptal"
            RetryButton -> "Tekrar dene"
            UpdateFilledButton -> "Güncelle"
            OpenSettingsButton -> "Ayarları aç"
        }
        // The labels of the plain Button variants get a set font size and weight.
        if (this == UpdateButton || this == RetryButton || this == OpenSettingsButton) {
            Text(
                text = label,
                fontSize = N5_2.d(17),
                fontWeight = k_2.R,
            )
        } else {
            // UpdateFilledButton shares the "Güncelle" label with UpdateButton but keeps the
            // default style.
            Text(text = label)
        }
    }

    companion object {
        /** The "Elimde, teyit et" label (ThemeComposables 39) of a hidden device's confirm button (EditDeviceLambda). */
        val confirm: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
            B0.s_2.content1(app.shop.ui4.ThemeComposables.themeLambda39)
    }
}
