package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SectionTitle

/** A section's title over its card (the device's "Fotoğraflar"): the shared [SectionTitle]. */
@Composable
fun SectionHeader(text: String) = SectionTitle(text)

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = app.ui.SectionTitle(text, modifier)

/** A field group's label over its card ("Adres"): the section title. */
@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) = app.ui.SectionTitle(text, modifier)

/** A titled report section of plain rows (the report's accessories, service and branches): ReportComponents' section. */
@Composable
fun showSectionRows(title: String, contents: List<@Composable () -> Unit>) =
    app.ui.ReportComponents.showSectionRows(title, null, contents.map { row -> @Composable { _: Modifier -> row() } })

/** A settings section's card ([app.ui.SectionCard]). */
@Composable
fun SettingsCard(content: @Composable ColumnScope.() -> Unit) = app.ui.SectionCard(content = content)

/** The hint under a settings card ([app.ui.SectionBody]'s hint). */
@Composable
fun SettingsHint(text: String) = app.ui.SectionBody(text)
