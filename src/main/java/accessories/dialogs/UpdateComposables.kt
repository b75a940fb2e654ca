/*
 * Compose UI for the in-app update flow, driven by the flows exposed by UpdateController:
 * latestManifest, policy, result, dismissed, detailsRequested and installIntent. UpdateGate wraps
 * the app content, calls init with the context, forwards resume events and overlays
 * UpdateRequiredScreen while the policy is REQUIRED. AnimatedUpdateBanner shows a compact
 * UpdateStatus card while the policy is AVAILABLE and opens UpdateDialog on tap, and
 * UpdateCheckSection runs a manual check from a settings row. The full screen and the sheet both
 * render DownloadState, which picks its controls from the current UpdateResult. Prompts appear
 * only while isUpdatePromptAllowed returns true.
 */
package accessories.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.actions.ModalTracker
import app.ui.actions.UpdateCheckCoroutine
import app.ui.actions.UpdateCheckAction
import app.ui.actions.IntentLaunchAction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui.actions.UpdateController
import app.ui.actions.UpdatePolicy
import app.ui.actions.UpdateResult
import app.ui.IconImage as AppLogo
import kotlinx.coroutines.launch
import pro.elde.app.core.update.UpdateManifest
import pro.elde.app.core.update.UpdateUtils
import settings.SettingsActionRow
import settings.SettingsErrorText

/**
 * Banner card for a pending update: a title with the manifest version, a subtitle derived from the
 * current UpdateResult, and later/update buttons only while the result is Available. The progress
 * value is applied as bottom padding in dp, so AnimatedUpdateBanner's 12f adds a 12 dp gap.
 */
@Composable
fun UpdateStatus(
    manifest: UpdateManifest,
    result: UpdateResult,
    progress: Float,
    onAction: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
) {
    // The whole card is clickable and calls onAction, so in states without buttons tapping the
    // card is the only way in.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(bottom = progress.dp)
            .fillMaxWidth()
            .shadow(12.dp, RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .clickable(onClick = onAction)
            .padding(start = 14.dp, top = 10.dp, end = 6.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so it has no content description and the title text carries
            // the meaning.
            Icon(
                imageVector = UpdateIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 gives the text column the space left over, so long titles ellipsize instead of
        // pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Yeni sürüm: ${manifest.versionName}",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            val subtitle = when (result) {
                is UpdateResult.DownloadProgress -> {
                    // Percentage in whole numbers: 512 downloaded of 2048 gives 51200 / 2048 = 25.
                    // The totalBytes check avoids dividing by zero when the size is unknown, and
                    // coerceIn caps the value at 100 if downloaded ever exceeds totalBytes.
                    val pct = if (result.totalBytes > 0) ((result.downloaded * 100 / result.totalBytes).toInt().coerceIn(0, 100)) else 0
                    "İndiriliyor · %$pct"
                }
                UpdateResult.Verifying -> "Doğrulanıyor…"
                UpdateResult.Loading -> "Yükleniyor…"
                UpdateResult.InstallRequired -> "Yükleme izni gerekiyor"
                is UpdateResult.Failed -> "Güncellenemedi · ayrıntı için dokunun"
                // When the update is only available, the first release note is shown, or the
                // formatted size if there are no notes.
                UpdateResult.Available -> manifest.notes.firstOrNull() ?: UpdateUtils.formatSize(manifest.size)
            }
            Text(
                text = subtitle,
                color = if (result is UpdateResult.Failed) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Actions
        if (result is UpdateResult.Available) {
            // Only the Available state gets buttons; as wired by AnimatedUpdateBanner, the text
            // button dismisses and the tonal button starts the download.
            TextButton(onClick = onTertiary) { Text("Sonra") }
            FilledTonalButton(onClick = onSecondary) { Text("Güncelle") }
        }
    }
}

/**
 * Centered row pairing a small indeterminate spinner with a label, used for the states that have
 * no measurable progress.
 */
@Composable
fun ProgressLabel(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Calls UpdateController.start when this enters composition; keyed on Unit, it runs again only if
 * the call site leaves and re-enters composition, and nothing is stopped on dispose.
 */
@Composable
fun UpdateEffect() {
    DisposableEffect(Unit) {
        UpdateController.start()
        onDispose { }
    }
}

/**
 * Small centered secondary text placed under the controls.
 */
@Composable
fun Hint(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Release notes as a bulleted list under a heading; renders nothing at all when the notes are
 * empty.
 */
@Composable
fun ChangeLog(manifest: UpdateManifest) {
    // ifEmpty with return leaves the composable early, so an empty list produces no heading or
    // spacer.
    val notes = manifest.notes.ifEmpty { return }
    Spacer(modifier = Modifier.height(18.dp))
    Text(
        text = "Yenilikler",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
    )
    Spacer(modifier = Modifier.height(6.dp))
    for (line in notes) {
        Row(modifier = Modifier.padding(vertical = 3.dp)) {
            Text(
                text = "•",
                modifier = Modifier.width(16.dp),
                color = MaterialTheme.colorScheme.primary,
            )
            Text(text = line, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun UpdateRequiredScreen() {
    // Collected so the screen recomposes when a manifest arrives; until then only the title and
    // text with a fallback version word are drawn.
    val manifest = UpdateController.latestManifest.collectAsState()
    val context = LocalContext.current
    // Back closes the activity rather than revealing the content underneath; if the context is not
    // an Activity, back does nothing here.
    BackHandler {
        (context as? Activity)?.finish()
    }
    // Covers the whole screen and swallows clicks so the content below stays unreachable.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            AppLogo(modifier = Modifier.size(84.dp))
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Güncelleme gerekli",
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // A fallback word replaces the version name while no manifest is loaded.
            val version = manifest.value?.versionName ?: "yeni"
            Text(
                text = "Kullandığınız Nova 1.0 artık desteklenmiyor. Devam etmek için $version sürümüne güncelleyin. Verileriniz bulutta; hiçbir şey kaybolmaz.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Reading the value once into a local lets the null check smart-cast it for the calls
            // below.
            val current = manifest.value
            if (current != null) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    ChangeLog(current)
                }
                Spacer(modifier = Modifier.height(28.dp))
                // A null onCancel hides the later button, so this screen offers no way to skip the
                // update.
                DownloadState(current, null)
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Update controls that follow UpdateController.result: a start button, a progress bar with cancel,
 * spinners for verifying and loading, an install-permission card, or an error with retry and a
 * link to app settings. The manifest parameter is not read here.
 */
@Composable
fun DownloadState(manifest: UpdateManifest, onCancel: (() -> Unit)?) {
    val context = LocalContext.current
    val status = UpdateController.result.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { liveRegion = LiveRegionMode.Polite },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding status.value to current lets the is-branches smart-cast it and read downloaded,
        // totalBytes and message.
        when (val current = status.value) {
            UpdateResult.Available -> {
                Button(
                    onClick = UpdateController::start,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) { Text("Şimdi güncelle") }
                if (onCancel != null) {
                    // Shown only when the caller supplies onCancel; in UpdateDialog this closes
                    // the sheet.
                    TextButton(onClick = onCancel) { Text("Sonra") }
                }
            }
            is UpdateResult.DownloadProgress -> {
                // The bar fraction is downloaded / totalBytes, for example 512 / 2048 = 0.25, and
                // 0 when totalBytes is not positive.
                LinearProgressIndicator(
                    progress = {
                        if (current.totalBytes > 0) current.downloaded.toFloat() / current.totalBytes else 0f
                    },
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "İndiriliyor · ${UpdateUtils.formatSize(current.downloaded)} / ${UpdateUtils.formatSize(current.totalBytes)}",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    TextButton(onClick = UpdateController::cancel) { Text("İptal") }
                }
                Hint("Bu ekranı kapatabilirsiniz; indirme arka planda sürer.")
            }
            UpdateResult.Verifying -> ProgressLabel("Dosya doğrulanıyor…")
            UpdateResult.Loading -> {
                ProgressLabel("Yükleme ekranı açılıyor…")
                Hint("Açılan ekranda \"Güncelle\"ye dokunun. Nova kapanıp yeni sürümle açılabilir.")
            }
            UpdateResult.InstallRequired -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .padding(14.dp),
                ) {
                    Icon(
                        imageVector = PermissionIcon,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier) {
                        Text(
                            text = "Bir kerelik izin gerekiyor",
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = "Android, Nova'nın kendi güncellemesini yükleyebilmesi için izin ister. Açılan ekranda izni açın (\"Bu kaynaktan izin ver\" ya da \"Her zaman izin ver\") ve geri dönün; güncelleme kendiliğinden sürer.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // Opens the system screen where the user lets this package install unknown apps;
                // the package: URI targets this app's own entry. On return, UpdateGate's resume
                // observer calls UpdateController.onResume.
                Button(
                    onClick = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:${context.packageName}"),
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) { Text("İzni aç") }
                // Cancel is offered here too, so the user can back out instead of granting the
                // permission.
                TextButton(onClick = UpdateController::cancel) { Text("İptal") }
            }
            is UpdateResult.Failed -> {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        imageVector = ErrorIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = current.message,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                // Retry calls the same start entry point as the first attempt.
                Button(
                    onClick = UpdateController::start,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) { Text("Tekrar dene") }
                // Opens this app's system details page; Uri.fromParts builds the package URI that
                // the settings action expects.
                TextButton(
                    onClick = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            )
                        )
                    },
                ) { Text("Uygulama ayarları") }
            }
        }
        // The spacer and reassurance hint are outside the when, so they follow every state.
        Spacer(modifier = Modifier.height(8.dp))
        Hint("Verileriniz bulutta; güncelleme hiçbir kaydı silmez.")
    }
}

/**
 * Animated entry point for the update banner; renders nothing when updates are disabled and owns
 * the saveable flag that opens UpdateDialog.
 */
@Composable
fun AnimatedUpdateBanner(
    modifier: Modifier = Modifier,
    promptedOnce: Boolean = false,
) {
    val enabled = UpdateController.enabled
    // Returning before any collectAsState means that with updates disabled no flows are collected
    // and no state is remembered.
    if (!enabled) return
    val manifest = UpdateController.latestManifest.collectAsState()
    val policy = UpdateController.policy.collectAsState()
    val dismissed = UpdateController.dismissed.collectAsState()
    val state = UpdateController.result.collectAsState()
    val detailsRequested = UpdateController.detailsRequested.collectAsState()
    val promptAllowed = isUpdatePromptAllowed()
    // rememberSaveable keeps an open details sheet open across configuration changes.
    val showDetails = rememberSaveable { mutableStateOf(false) }
    // Keyed on both the request and the manifest so the effect reruns when either changes; it
    // opens details only once a manifest exists, because the sheet needs one to render.
    LaunchedEffect(detailsRequested.value, manifest.value) {
        if (detailsRequested.value && manifest.value != null) {
            showDetails.value = true
        }
        // The first commit's compiled form of this effect (UpdateCheckAction) also takes the request back once the
        // details show, so a later manifest does not open them again.
        @Suppress("UNCHECKED_CAST")
        (UpdateCheckAction(detailsRequested as MutableState<Boolean>, manifest as MutableState<UpdateManifest>, showDetails, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val isAvailable = state.value is UpdateResult.Available
    val current = manifest.value
    // The banner needs a manifest, AVAILABLE policy, an allowed prompt and closed details.
    // Dismissing hides it only while the result is Available: with dismissed true and a download
    // in progress, !isAvailable is true and the banner returns to show progress.
    val visible = current != null &&
        policy.value == UpdatePolicy.AVAILABLE &&
        (!dismissed.value || !isAvailable) &&
        promptAllowed &&
        !showDetails.value
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { if (promptedOnce) -it else it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { if (promptedOnce) -it else it }) + fadeOut(),
    ) {
        // Checked again inside the content because AnimatedVisibility keeps drawing during the
        // exit animation, and the local must be non-null for UpdateStatus.
        if (current != null) {
            UpdateStatus(
                manifest = current,
                result = state.value,
                progress = if (promptedOnce) 12f else 0f,
                onAction = { showDetails.value = true },
                onSecondary = UpdateController::start,
                onTertiary = UpdateController::dismiss,
            )
        }
    }
    // The sheet sits outside AnimatedVisibility; since visible requires showDetails to be false,
    // placing it inside would remove the sheet as soon as it opened.
    if (showDetails.value && current != null) {
        UpdateDialog(current, onDismiss = { showDetails.value = false })
    }
}

/**
 * Settings row for a manual update check: shows busy text while running, an error or not-found
 * message afterwards, and opens UpdateDialog when a manifest is present.
 */
@Composable
fun UpdateCheckSection() {
    if (!UpdateController.enabled) return
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val found = remember { mutableStateOf<UpdateManifest?>(null) }
    val manifest = UpdateController.latestManifest.collectAsState()
    val label = if (busy.value) "Denetleniyor…" else "Güncellemeleri denetle"
    // Without a loaded manifest the row shows a fixed version label instead.
    val status = manifest.value?.let { "Yeni: ${it.versionName}" } ?: "1.0 (17)"
    SettingsActionRow(label, status) {
        // Launched in the composition scope, so leaving the screen cancels the check along with
        // the rest of this block.
        scope.launch {
            busy.value = true
            message.value = null
            // The check coroutine receives found, message and busy and may set them itself before
            // the lines below run.
            UpdateCheckCoroutine(found, message, busy)(this)
            busy.value = false
            // The controller's manifest is read after the check finishes; if one exists, setting
            // found opens the sheet.
            val available = manifest.value
            if (available != null) {
                found.value = available
            } else if (message.value == null) {
                message.value = "Yeni sürüm bulunamadı."
            }
        }
    }
    message.value?.let { SettingsErrorText(it) }
    found.value?.let { required ->
        UpdateDialog(required, onDismiss = { found.value = null })
    }
}

/**
 * Root wrapper for app content: sets up the controller, and when updates are enabled, tracks
 * resumes, reacts to install intents and overlays the required-update screen.
 */
@Composable
fun UpdateGate(
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // remember with no keys runs init once while this gate stays in composition, not on every
    // recomposition; the true result is never used.
    remember {
        UpdateController.init(context)
        true
    }
    // With updates disabled only the content is shown: no lifecycle observer, no intent effect, no
    // overlay.
    if (!UpdateController.enabled) { content(); return }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer forwards each ON_RESUME to the controller, including returns from the settings
    // screens opened by DownloadState. Removing it on dispose stops a replaced lifecycle owner
    // from calling back.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                UpdateController.onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val installIntent = UpdateController.installIntent.collectAsState()
    // Keyed on the intent value, so the effect restarts each time the controller publishes a
    // different install intent.
    LaunchedEffect(installIntent.value) {
        (IntentLaunchAction(context, installIntent as MutableState<Intent>, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val policy = UpdateController.policy.collectAsState()
    val promptAllowed = isUpdatePromptAllowed()
    val showRequired = rememberSaveable { mutableStateOf(false) }
    // A latch: the overlay turns on only when the policy is REQUIRED and prompts are allowed, but
    // afterwards only a non-REQUIRED policy turns it off. If the keyboard opens later,
    // promptAllowed becomes false yet the screen stays.
    if (policy.value == UpdatePolicy.REQUIRED && promptAllowed) {
        showRequired.value = true
    }
    if (policy.value != UpdatePolicy.REQUIRED) {
        showRequired.value = false
    }
    // The required screen is drawn after the content in the same Box, so it covers it.
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (showRequired.value) {
            UpdateRequiredScreen()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UpdateDialog(
    manifest: UpdateManifest,
    onDismiss: () -> Unit,
) {
    // Bottom sheet with the release notes and the update controls; onDismiss serves both for
    // swiping the sheet away and for the later button in DownloadState.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        ChangeLog(manifest)
        DownloadState(manifest, onDismiss)
    }
}

/**
 * True only when no modal is counted open by ModalTracker, the window has focus and the software
 * keyboard is hidden; for example, an openCount of 1 returns false whatever the other two are.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun isUpdatePromptAllowed(): Boolean {
    val launches = ModalTracker.openCount.collectAsState()
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    val imeVisible = WindowInsets.isImeVisible
    return launches.value == 0 && windowFocused && !imeVisible
}

/**
 * Turns a pair of abstract next/previous lookups into the overrides b, a, c and d, where -1 means
 * no boundary.
 */
abstract class UpdateComposables : z1.d_2 {
    abstract fun findNext(index: Int): Int

    abstract fun findPrevious(index: Int): Int

    /**
     * b forwards to findNext and a forwards to findPrevious unchanged.
     */
    override fun b(index: Int): Int {
        return findNext(index)
    }

    override fun a(index: Int): Int {
        return findPrevious(index)
    }

    // -1 marks a missing boundary.
    override fun c(index: Int): Int {
        // c returns the next boundary only if another one follows it: with findNext(5) = 8 and
        // findNext(8) = 12 the result is 8, but if findNext(8) = -1 the result is -1.
        val current = findNext(index)
        if (current == -1) return -1
        return if (findNext(current) != -1) current else -1
    }

    override fun d(index: Int): Int {
        // d mirrors c in the other direction: the previous boundary counts only when findPrevious
        // finds a further one before it.
        val current = findPrevious(index)
        if (current == -1) return -1
        return if (findPrevious(current) != -1) current else -1
    }
}
