package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import components.BadgeTone
import components.StatusBadge

// The form sections the screens share: a title over a card, the card, a hint under it, and a full-screen
// sheet. The title and the card are ScreenComponents' PaddedText and PaddedColumn.

/** A section's title over its card: [PaddedText]. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = PaddedText(text, modifier)

/** A title with a tone is a status pill beside a row's title. */
@Composable
fun SectionTitle(text: String, tone: BadgeTone) = StatusBadge(text, tone)

/** A status pill with a [BadgeTone] (app.compose.StatusTone): [StatusBadge]. */
@Composable
fun StatusText(text: String, tone: BadgeTone) = StatusBadge(text, tone)

/** A card with an optional title over it. */
@Composable
fun SectionTitle(title: String?, content: @Composable ColumnScope.() -> Unit) = SectionBody(title, content)

/** A full-screen sheet with this title and a close button. */
@Composable
fun SectionTitle(title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    AppDialog(title, onClose, content = content)

/** A section's card, as [PaddedColumn] draws it. */
@Composable
fun SectionCard(modifier: Modifier? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh),
        content = content,
    )
}

/** A form's card: [SectionCard] with room around its fields. */
@Composable
fun FormCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** The hint under a section's card; [color] for a warning. */
@Composable
fun SectionBody(text: String, color: Color? = null) {
    Text(
        text,
        style = MaterialTheme.typography.bodySmall,
        color = if (color == null || color == Color.Unspecified) MaterialTheme.colorScheme.onSurfaceVariant else color,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 4.dp),
    )
}

/** A hint under a field or a card: [SectionBody]'s hint. */
@Composable
fun HintText(text: String, color: Color? = null) = SectionBody(text, color)

/** A note in or under a card: [SectionBody]'s hint. */
@Composable
fun InfoText(text: String, color: Color? = null) = SectionBody(text, color)

/** A card with an optional title over it: [SectionBody]'s titled card. */
@Composable
fun InfoText(title: String? = null, content: @Composable ColumnScope.() -> Unit) = SectionBody(title, content)

/** A report's card with an optional title over it: [SectionBody]'s titled card. */
@Composable
fun ReportCard(title: String? = null, content: @Composable ColumnScope.() -> Unit) = SectionBody(title, content)

/** A hint under a section's card: [SectionBody]'s hint. */
@Composable
fun SectionHint(text: String) = SectionBody(text)

/** The width of a dialog's card: nearly the whole screen, up to a tablet's dialog width. */
fun Modifier.dialogWidth(): Modifier = widthIn(max = 560.dp).fillMaxWidth(0.92f)

/** A section: its title, when there is one, over its card. */
@Composable
fun SectionBody(title: String? = null, content: @Composable ColumnScope.() -> Unit) {
    if (title != null) PaddedText(title)
    SectionCard(content = content)
}

/** A full-screen sheet: [AppDialog] with no bottom bar; its content (the shop info form) scrolls itself. */
@Composable
fun SectionBody(
    title: String,
    onClose: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = AppDialog(title, onClose, actions, scroll = false, content = content)

/** A form in a full-screen dialog: [AppDialog]. */
@Composable
fun FormDialog(
    title: String,
    onClose: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    scroll: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) = AppDialog(title, onClose, actions, bottomBar, scroll, content)

/**
 * A full-screen dialog: a bar with [title], a close button and [actions]; the [content], scrolling when [scroll]
 * (a content that scrolls itself passes false); and an optional [bottomBar] under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(
    title: String,
    onClose: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    scroll: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Open, it holds the update prompts back.
        app.ui.actions.TrackModal()
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).imePadding()) {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Kapat") }
                },
                actions = actions ?: {},
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
            )
            Column(
                modifier = Modifier.weight(1f).then(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = content,
            )
            if (bottomBar != null) {
                Box(Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp)) { bottomBar() }
            }
        }
    }
}

/** A label and its value on one row: ScreenComponents' [LabeledValueRow]. */
@Composable
fun LabeledValue(label: String, value: String) = LabeledValueRow(label, value)

/** The WhatsApp mark: brandicons.WhatsAppIcon. */
fun WhatsAppIcon(): ImageVector = brandicons.WhatsAppIcon

/** The same mark for the compiled-form Java (`WhatsAppIcon.get()`). */
object WhatsAppIcon {
    @JvmStatic fun get(): ImageVector = brandicons.WhatsAppIcon
}
