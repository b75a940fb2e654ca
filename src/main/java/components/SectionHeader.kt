package components

import androidx.compose.runtime.Composable
import app.ui.SectionTitle

/** A section's title over its card (the device's "Fotoğraflar"): the shared [SectionTitle]. */
@Composable
fun SectionHeader(text: String) = SectionTitle(text)
