package app.theme

import androidx.compose.ui.graphics.Color

/** The offline banner's background (BelroTixScreensKt.OfflineBanner), a light tone of the banner's grey text. */
val OfflineBannerColor = Color(0xFFEEEEEE)
