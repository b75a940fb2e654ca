package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import accessories.dialogs.UpdateStatus
import app.ui.actions.UpdateResult
import pro.elde.app.core.update.UpdateManifest

/**
 * The new version's banner (app/ui/actions/ComposeSectionLambda.kt, kind 0): [UpdateStatus], [bottom] under it; a tap
 * calls [onOpen], its two buttons [onSecondary] and [onTertiary].
 */
@Composable
fun UpdateBanner(manifest: UpdateManifest, result: UpdateResult, bottom: Dp, onOpen: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit) =
    UpdateStatus(manifest, result, bottom.value, onOpen, onSecondary, onTertiary)
