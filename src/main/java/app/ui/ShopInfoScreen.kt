/*
 * Builds a Compose screen for editing a shop's details: it reads the shop from the view model's
 * state and copies each editable field into remembered local state. Those states go both to the
 * settings dialog that edits them and to the save action that writes them. Warranty months and
 * note load asynchronously for each shop id, each into an edited copy and a saved copy, so edits
 * can be compared with what was loaded. Photos come from the image picker or the camera, and both
 * paths end in the same upload call. Two small helpers create the camera's target file and turn a
 * month count into display text.
 */
@file:JvmName("ShopInfoScreen")

package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.shop.ui3.ShopSettingsDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pro.elde.app.core.ShopViewModel
import java.io.File
import java.util.UUID

@Composable
fun ShopInfo(viewModel: ShopViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // While the state holds no shop, the composable returns early and draws nothing.
    val shop = state.shop ?: return
    val accessoriesEnabled = shop.accessoriesEnabled
    val repairEnabled = shop.repairEnabled
    val address = shop.address
    val phone = shop.phone
    val shopName = shop.shopName
    val isOwner = shop.isOwner
    val scope = rememberCoroutineScope()

    // These states take their values only on first composition, because remember has no key. A
    // later shop emission changes shopName but not this state, so hasChanges compares the edits
    // with the newest shop values.
    val shopNameState = remember { mutableStateOf(shopName) }
    val phoneState = remember { mutableStateOf(phone ?: "") }
    val addressState = remember { mutableStateOf(address ?: "") }

    val warrantyNoteState = remember { mutableStateOf("") }
    val savedWarrantyNoteState = remember { mutableStateOf("") }
    // Null means no warranty, which formatWarranty shows as "Garanti yok". The LaunchedEffect
    // below fills this state and its saved twin.
    val warrantyState = remember { mutableStateOf(null as Int?) }
    val savedWarrantyState = remember { mutableStateOf(null as Int?) }
    val repairState = remember { mutableStateOf(repairEnabled) }
    val accessoriesState = remember { mutableStateOf(accessoriesEnabled) }

    // Card fee shown with a comma as decimal separator, without a fraction for whole numbers
    val cardFeeText = remember {
        val percent = shop.cardFeeRate
        if (percent != null) {
            val number = percent.toDouble()
            // A whole number drops its fraction: 2.0 becomes "2". Any other value swaps the dot
            // for a comma: 1.5 becomes "1,5".
            val clean = if (number % 1.0 == 0.0) { number.toLong().toString() } else { number.toString().replace('.', ',') }
            clean
        } else ""
    }

    // The unedited cardFeeText is kept as the baseline for hasChanges and is also passed to the
    // save action.
    val cardFeeState = remember { mutableStateOf(cardFeeText) }
    val savingState = remember { mutableStateOf(false) }
    val photoUploadingState = remember { mutableStateOf(false) }
    val saveErrorState = remember { mutableStateOf(null as String?) }
    val warrantyPickerVisibleState = remember { mutableStateOf(false) }

    // Keyed on shop.id, so the effect reruns only when a different shop is shown. Each run
    // overwrites the edited and saved warranty values alike. Until it finishes, both copies are
    // null or empty, so the warranty adds nothing to hasChanges.
    LaunchedEffect(shop.id) {
        val settings = loadWarrantySettings(shop)
        warrantyState.value = settings.months
        savedWarrantyState.value = settings.months
        warrantyNoteState.value = settings.note
        savedWarrantyNoteState.value = settings.note
    }

    val photoErrorState = remember { mutableStateOf(null as String?) }
    // The capture callback receives only a Boolean, so the target URI that capturePhoto sets
    // before opening the camera is read back from here.
    val cameraPhotoUriState = remember { mutableStateOf(null as Uri?) }

    // Camera and image launchers
    val pickImageLauncher = rememberLauncherForActivityResult(f.a_2(1)) { uri: Uri? ->
        if (uri != null) {
            uploadShopPhoto(scope, context, shop, viewModel, uri, photoUploadingState, photoErrorState)
        }
    }

    val capturePhotoLauncher = rememberLauncherForActivityResult(f.a_2(6)) { success: Boolean ->
        val uri = cameraPhotoUriState.value
        // The upload runs only when the capture reports success and a target URI exists. A failed
        // capture leaves the cache file unused.
        if (success && uri != null) {
            uploadShopPhoto(scope, context, shop, viewModel, uri, photoUploadingState, photoErrorState)
        }
    }

    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(f.a_2(3)) { granted: Boolean ->
        photoErrorState.value = null
        // If permission is refused, nothing is launched and the photo error stays cleared.
        if (granted) {
            capturePhoto(context, capturePhotoLauncher, cameraPhotoUriState)
        }
    }

    // Differs from the values the screen was opened with
    val hasChanges = shopNameState.value != shopName ||
        phoneState.value != (phone ?: "") ||
        addressState.value != (address ?: "") ||
        warrantyNoteState.value != savedWarrantyNoteState.value ||
        warrantyState.value != savedWarrantyState.value ||
        repairState.value != repairEnabled ||
        accessoriesState.value != accessoriesEnabled ||
        cardFeeState.value != cardFeeText

    // The save action receives both the edited states and their baselines (cardFeeText and the
    // saved warranty states).
    SectionBody(
        title = "İşletme Bilgisi",
        onClose = onClose,
        actions = {
            ShopInfoSaveAction(
                hasChanges = hasChanges,
                scope = scope,
                isOwner = isOwner,
                shop = shop,
                viewModel = viewModel,
                onClose = onClose,
                saving = savingState,
                shopName = shopNameState,
                cardFeeText = cardFeeText,
                saveError = saveErrorState,
                cardFeeRate = cardFeeState,
                phone = phoneState,
                address = addressState,
                accessoriesEnabled = accessoriesState,
                repairEnabled = repairState,
                warranty = warrantyState,
                savedWarranty = savedWarrantyState,
                warrantyNote = warrantyNoteState,
                savedWarrantyNote = savedWarrantyNoteState
            )
        }
    ) {
        ShopSettingsDialog(
            isOwner = isOwner,
            shop = shop,
            photoUploading = photoUploadingState,
            photoError = photoErrorState,
            pickImageLauncher = pickImageLauncher,
            context = context,
            cameraLauncher = capturePhotoLauncher,
            cameraPermissionLauncher = requestCameraPermissionLauncher,
            cameraPhotoUri = cameraPhotoUriState,
            scope = scope,
            viewModel = viewModel,
            shopName = shopNameState,
            phone = phoneState,
            address = addressState,
            cardFeeRate = cardFeeState,
            accessoriesEnabled = accessoriesState,
            repairEnabled = repairState,
            warrantyPickerVisible = warrantyPickerVisibleState,
            warranty = warrantyState,
            warrantyNote = warrantyNoteState,
            saveError = saveErrorState
        )
    }
}

fun capturePhoto(
    context: android.content.Context,
    capturePhotoResult: ActivityResultLauncher<Uri>,
    photoState: MutableState<Uri?>
) {
    // Captures go into a photos folder under the cache directory. mkdirs is harmless when the
    // folder already exists.
    val dir = File(context.cacheDir, "photos").also { it.mkdirs() }
    // A random UUID name gives each capture its own file, so earlier photos are not overwritten.
    val file = File(dir, "${UUID.randomUUID()}.jpg")
    // FileProvider.getUriForFile throws unless the manifest declares a provider with this
    // authority, the package name plus ".files", whose paths cover this folder.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    // The URI is stored before launch so the capture callback can find it.
    photoState.value = uri
    capturePhotoResult.launch(uri, null)
}

/**
 * Only 12 is special-cased: null gives "Garanti yok", 12 gives "1 yıl", 6 gives "6 ay" and 24
 * gives "24 ay".
 */
fun formatWarranty(months: Int?): String = when (months) {
    null -> "Garanti yok"
    12 -> "1 yıl"
    else -> "$months ay"
}
