/*
 * Builds the photo section of a device form: a horizontal row of up to six photo tiles with a
 * trailing add tile, or an empty state with camera and gallery buttons, plus a full-screen viewer.
 * DrateVoSection owns the state: it lists the device's stored photo paths followed by local picks
 * that are still uploading. Each add, remove or cover action runs through awaitPhoto, which calls
 * a DeviceRepository function on the latest device, stores the result and reports it through
 * onChange, or sets an error message. rememberPhotoActions wires the gallery, camera and
 * permission launchers into a FilterBuilder, which the add tile and the empty state call. On the
 * camera path, launchCamera records the capture uri before starting the launcher, so the result
 * callback can read it back.
 */
package app.dratevo.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import common.FilterBuilder
import components.SectionHeader
import images.RemoteImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import media.UriImage
import pro.elde.app.core.Device
import pro.elde.app.core.DeviceRepository
import viewer.PhotoViewerDialog
import java.io.File
import java.util.UUID

/**
 * Side of each square tile. Photo slots and the add tile reserve TileSize + 6.dp and place the
 * tile at bottom start, which leaves room at top end for the close badge to overhang the image.
 */
val TileSize: Dp = 104.dp
/** TileSize under the name that the compiled-form lambdas read (DismissAction, ListSizeEffect, ...). */
@JvmField val thumbnailSize: Float = TileSize.value

/** Trailing "add" tile of the photo row; opens a camera/gallery menu when a camera exists. */
@Composable
@JvmName("addPhotoButton")
fun AddPhotoTile(actions: FilterBuilder) {
    // Drives the camera/gallery dropdown. It is set true only when a camera exists, because
    // without one a tap goes straight to the gallery.
    var menuOpen by remember { mutableStateOf(false) }
    val primary = MaterialTheme.colorScheme.primary
    // Uses the same 6.dp-larger box and bottom-start placement as PhotoSlot, so the add tile lines
    // up with the photo tiles in the row.
    Box(Modifier.size(TileSize + 6.dp)) {
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .size(TileSize)
                .clip(RoundedCornerShape(18.dp))
                .background(primary.copy(alpha = 0.06f))
                .dashedBorder(18.dp, primary.copy(alpha = 0.35f))
                .clickable {
                    // With no camera there is nothing to choose, so the gallery picker opens at
                    // once and the menu never shows.
                    if (actions.cameraEnabled) menuOpen = true else actions.onGallery()
                }
                .semantics { role = Role.Button },
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Filled.Add, contentDescription = null, tint = primary)
            Text(
                "Ekle",
                color = primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            // Declared inside the clickable column so the menu anchors to the tile. Each item
            // closes the menu before starting its action.
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                DropdownMenuItem(
                    text = { Text("Fotoğraf Çek") },
                    onClick = {
                        menuOpen = false
                        actions.onCamera()
                    },
                )
                DropdownMenuItem(
                    text = { Text("Galeriden Seç") },
                    onClick = {
                        menuOpen = false
                        actions.onGallery()
                    },
                )
            }
        }
    }
}

/**
 * Keeps the section's state keyed on device.id: in-flight local tiles, the last error text and a
 * copy of the current device. All three are discarded and rebuilt when a different device is
 * shown.
 */
@Composable
fun DrateVoSection(
    device: Device,
    modifier: Modifier = Modifier,
    onChange: (Device) -> Unit,
) {
    // The application context is captured here because the repository call in the add coroutine
    // can run after this composition has changed.
    val context = LocalContext.current.applicationContext
    // Picks that are still uploading; they are shown after the stored photos.
    val localTiles = remember(device.id) { mutableStateListOf<LocalImage>() }
    val error = remember(device.id) { mutableStateOf<String?>(null) }
    // current mirrors the latest device passed in. Coroutines started earlier therefore act on the
    // newest value instead of the one captured in their lambda. awaitPhoto also writes the
    // repository result into it before onChange.
    val current = remember(device.id) { mutableStateOf(device) }
    LaunchedEffect(device) { current.value = device }
    // Stored photos come first, so index 0, which PhotoGrid treats as the cover, is a stored photo
    // whenever one exists. For example, 2 stored paths and 1 pending pick give three tiles, with
    // the pending one last.
    val tiles: List<LabelItem> = device.photoPaths.map { StoredImage(it) } + localTiles

    Column(modifier) {
        SectionHeader("Fotoğraflar")
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // On add, pending tiles are inserted before the coroutine starts, so spinners appear
            // at once. awaitPhoto catches exceptions itself, so the removal that follows runs
            // after both success and failure.
            PhotoPicker(
                tiles,
                onAdd = { uris ->
                    val pending = uris.map { LocalImage(it, uploading = true) }
                    localTiles.addAll(pending)
                    MainScope().launch {
                        awaitPhoto(onChange, current, error) { DeviceRepository.addPhotos(context, it, uris) }
                        localTiles.removeAll(pending)
                    }
                },
                onRemove = { tile ->
                    MainScope().launch {
                        // Remove and make-cover take the same route as add: the tile's stored
                        // entity is handed to the repository, applied to the latest device, and
                        // the result is reported through onChange.
                        awaitPhoto(onChange, current, error) {
                            DeviceRepository.removePhoto(it, (tile as StoredImage).entity)
                        }
                    }
                },
                onMakeCover = { tile ->
                    MainScope().launch {
                        awaitPhoto(onChange, current, error) {
                            DeviceRepository.makeCover(it, (tile as StoredImage).entity)
                        }
                    }
                },
            )
        }
        // The message stays under the card until a later successful update clears it in
        // awaitPhoto.
        error.value?.let {
            Text(
                it,
                Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Shown only when there are no tiles. Both buttons use weight(1f), so they split the row equally,
 * and when no camera exists the gallery button fills the row alone.
 */
@Composable
@JvmName("emptyPhotoState")
fun EmptyPhotoState(actions: FilterBuilder) {
    val primary = MaterialTheme.colorScheme.primary
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(primary.copy(alpha = 0.06f))
            .dashedBorder(22.dp, primary.copy(alpha = 0.35f))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (actions.cameraEnabled) {
                LabeledButton(
                    "Fotoğraf Çek",
                    Icons.Outlined.PhotoCamera,
                    Modifier.weight(1f),
                    actions.onCamera,
                )
            }
            LabeledButton(
                "Galeriden Seç",
                Icons.Outlined.PhotoLibrary,
                Modifier.weight(1f),
                actions.onGallery,
            )
        }
        Text(
            "Ön, arka ve kenarlar · en fazla 6 fotoğraf",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Draws a tile's image. Stored photos load through RemoteImage from their entity, and local picks
 * through UriImage from their uri, over a surfaceVariant background. Cropping is the default so
 * each image fills the square tile.
 */
@Composable
fun OpenScreenDialog(
    tile: LabelItem,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    when (tile) {
        is StoredImage -> RemoteImage(tile.entity, modifier, contentScale)
        is LocalImage -> UriImage(
            tile.uri,
            null,
            modifier.background(MaterialTheme.colorScheme.surfaceVariant),
            contentScale,
        )
    }
}

@Composable
fun PhotoPicker(
    tiles: List<LabelItem>,
    onAdd: (List<Uri>) -> Unit,
    onRemove: (LabelItem) -> Unit,
    onMakeCover: (LabelItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slots left under the six-photo limit; it is zero or negative once tiles reach or exceed six.
    // For example, 4 tiles give 2, so picking 5 images adds only the first 2. coerceAtLeast(0)
    // stops take from receiving a negative count, which would throw.
    val remaining = 6 - tiles.size
    // A cancelled multi-pick yields an empty list, and that case never reaches onAdd.
    val actions = rememberPhotoActions(remaining) { uris ->
        if (uris.isNotEmpty()) onAdd(uris.take(remaining.coerceAtLeast(0)))
    }
    // Id of the tile open in the viewer; null means no viewer is shown.
    var viewerId by remember { mutableStateOf<String?>(null) }
    val haptic = LocalHapticFeedback.current
    // Holds the previous tile count. It starts at the current size, so the first composition never
    // vibrates.
    val lastCount = remember { mutableStateOf(tiles.size) }
    // Vibrates only when the count grows. For example, going from 2 to 4 tiles vibrates, while
    // going from 4 to 3 just updates the stored count.
    LaunchedEffect(tiles.size) {
        if (tiles.size > lastCount.value) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        lastCount.value = tiles.size
    }
    Box(modifier) {
        if (tiles.isEmpty()) {
            EmptyPhotoState(actions)
        } else {
            PhotoGrid(
                tiles,
                remaining,
                actions,
                onOpen = { viewerId = it.id },
                onRemove = onRemove,
                onMakeCover = onMakeCover,
            )
        }
    }
    // The viewer sits outside the Box and gets the whole tile list plus the selected id.
    // Dismissing it clears viewerId.
    viewerId?.let {
        PhotoViewerDialog(tiles, it, onDismiss = { viewerId = null })
    }
}

/** Camera and gallery launchers; [onPicked] receives the chosen or captured image uris. */
@Composable
fun rememberPhotoActions(maxCount: Int, onPicked: (List<Uri>) -> Unit): FilterBuilder {
    val context = LocalContext.current
    // Kept with rememberSaveable so the capture uri survives the activity being recreated while
    // the camera app is in front. TakePicture returns only a boolean, so the uri has to be read
    // back from this state.
    val cameraUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // Picking more images than maxCount only shows a toast. All uris still go to onPicked, and
    // PhotoPicker trims them with take.
    val multiPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.size > maxCount) {
            Toast.makeText(context, "En fazla 6 fotoğraf", Toast.LENGTH_SHORT).show()
        }
        onPicked(uris)
    }
    // GetContent gives null on cancel, and that case is not reported.
    val singlePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onPicked(listOf(uri))
    }
    // saved is false when the capture is abandoned, and then nothing is reported.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = cameraUri.value
        if (saved && uri != null) onPicked(listOf(uri))
    }
    // After the permission is granted the camera starts right away. On denial nothing happens.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera(context, takePicture, cameraUri)
    }
    // Checked once per composition lifetime. The feature covers any camera on the device, front or
    // back.
    val hasCamera = remember {
        context.packageManager.hasSystemFeature("android.hardware.camera.any")
    }
    // The permission is checked at tap time, not at composition, so a grant made elsewhere takes
    // effect on the next tap.
    return FilterBuilder(
        onCamera = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                launchCamera(context, takePicture, cameraUri)
            } else {
                cameraPermission.launch(Manifest.permission.CAMERA)
            }
        },
        onGallery = {
            if (maxCount > 1) multiPicker.launch("image/*") else singlePicker.launch("image/*")
        },
        cameraEnabled = hasCamera,
    )
}

/**
 * composabl carries the caller's modifier, such as the row weight, and leads the chain so the
 * caller's sizing applies first. The minimum height of 104.dp equals TileSize.
 */
@Composable
fun LabeledButton(
    label: String,
    icon: ImageVector,
    composabl: Modifier,
    onClick: () -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    Column(
        composabl
            .heightIn(min = 104.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(primary.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = primary)
        }
        Text(
            label,
            color = primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Treats index 0 as the cover. The add tile is appended only while remaining > 0, so it disappears
 * once six tiles exist.
 */
@Composable
@JvmName("coverHint")
fun PhotoGrid(
    tiles: List<LabelItem>,
    remaining: Int,
    actions: FilterBuilder,
    onOpen: (LabelItem) -> Unit,
    onRemove: (LabelItem) -> Unit,
    onMakeCover: (LabelItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            itemsIndexed(tiles) { index, tile ->
                PhotoSlot(tile, index == 0, onOpen, onRemove, onMakeCover)
            }
            if (remaining > 0) {
                item { AddPhotoTile(actions) }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(4.dp))
            // With more than one photo, the hint explains that a long press changes the cover. A
            // single photo is already the cover, so the hint says where it appears instead.
            Text(
                if (tiles.size > 1) "İlk fotoğraf kapak · basılı tutup değiştirin"
                else "Kapak fotoğrafı ilanda görünür",
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Shows the count against the fixed limit of six used in PhotoPicker.
            Text(
                "${tiles.size}/6",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** One photo tile: tap opens the viewer, long press opens the cover/remove menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("photoSlot")
fun PhotoSlot(
    tile: LabelItem,
    isCover: Boolean,
    onOpen: (LabelItem) -> Unit,
    onRemove: (LabelItem) -> Unit,
    onMakeCover: (LabelItem) -> Unit,
) {
    // Opened by a long press on the tile; every menu item closes it before running its callback.
    var menuOpen by remember { mutableStateOf(false) }
    Box(Modifier.size(TileSize + 6.dp)) {
        // Clicks are disabled while the tile is uploading, so a pending pick can be neither opened
        // nor long-pressed. The selected semantics marks the cover tile for accessibility
        // services.
        Box(
            Modifier
                .align(Alignment.BottomStart)
                .size(TileSize)
                .clip(RoundedCornerShape(18.dp))
                .combinedClickable(
                    enabled = !tile.isUploading,
                    onLongClick = { menuOpen = true },
                    onClick = { onOpen(tile) },
                )
                .semantics { selected = isCover },
        ) {
            OpenScreenDialog(tile, Modifier.fillMaxSize())
            // A dimmed overlay with a spinner covers the image until the tile is no longer
            // uploading.
            if (tile.isUploading) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.35f)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                }
            }
            // The cover badge stays hidden during upload so it never sits on top of the spinner.
            if (isCover && !tile.isUploading) {
                Row(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color.White,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        "Kapak",
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The cover tile offers only deletion, since it already is the cover.
                if (!isCover) {
                    DropdownMenuItem(
                        text = { Text("Kapak yap") },
                        onClick = {
                            menuOpen = false
                            onMakeCover(tile)
                        },
                    )
                }
                DropdownMenuItem(
                    text = { Text("Sil") },
                    onClick = {
                        menuOpen = false
                        onRemove(tile)
                    },
                )
            }
        }
        // The close badge also calls onRemove, but immediately and without the menu. It is hidden
        // during upload, which, together with the disabled clicks, keeps every remove and cover
        // action off pending tiles.
        if (!tile.isUploading) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.6f))
                    .drawBehind {
                        drawCircle(Color.White.copy(alpha = 0.4f), style = Stroke(1.dp.toPx()))
                    }
                    .clickable { onRemove(tile) }
                    .semantics { role = Role.Button },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/** Applies [update] to the current device; on success stores and reports it, otherwise shows an error. */
suspend fun awaitPhoto(
    onChange: (Device) -> Unit,
    device: MutableState<Device>,
    error: MutableState<String?>,
    update: suspend (Device) -> Device,
) {
    // Reads device.value at call time, so queued actions each build on the latest result. The
    // updated device is stored and the error cleared before onChange is called. Any Exception from
    // update sets a fixed message and leaves both the device and onChange untouched.
    try {
        val updated = update(device.value)
        device.value = updated
        error.value = null
        onChange(updated)
    } catch (e: Exception) {
        error.value = "Fotoğraf yüklenemedi. Tekrar deneyin."
    }
}

/** Creates a cache file for the capture, remembers its uri and starts the camera. */
fun launchCamera(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    uri: MutableState<Uri?>,
) {
    // mkdirs must run before the file is handed to FileProvider. A random UUID name keeps each
    // capture from overwriting an earlier one in the cache folder.
    val dir = File(context.cacheDir, "photos")
    dir.mkdirs()
    // The authority string must match a FileProvider declared in the manifest with a path covering
    // this folder, otherwise getUriForFile throws.
    val contentUri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.files",
        File(dir, "${UUID.randomUUID()}.jpg"),
    )
    // The uri is stored before the launch so the TakePicture callback can find it once the camera
    // returns.
    uri.value = contentUri
    launcher.launch(contentUri)
}

/**
 * Draws a rounded-rect outline behind the content with a 1.5.dp stroke. The dash pattern is 12
 * pixels on and 8 pixels off in raw pixels, not dp, so dashes look shorter on denser screens.
 */
private fun Modifier.dashedBorder(cornerRadius: Dp, color: Color): Modifier = drawBehind {
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(
            width = 1.5.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(12f, 8f)),
        ),
    )
}
