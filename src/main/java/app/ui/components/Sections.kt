package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The shared section parts (app/ui/Sections.kt, app/ui/ScreenComponents.kt) as the callers in this package name them.

/** An empty list's icon, title and message: ScreenComponents' [app.ui.EmptyState]. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String, modifier: Modifier? = Modifier) =
    app.ui.EmptyState(icon, title, message, modifier)

@Composable
fun SectionCard(modifier: Modifier? = null, content: @Composable ColumnScope.() -> Unit) = app.ui.SectionCard(modifier, content)

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = app.ui.SectionTitle(text, modifier)

/** A field group's label over its card ("Arıza", "Adres"): the section title. */
@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) = app.ui.SectionTitle(text, modifier)

@Composable
fun HintText(text: String) = app.ui.HintText(text)
