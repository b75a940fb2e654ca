/*
 * Builds the seller verification UI for the current shop: a status card that can open a dialog,
 * the dialog with its submit button, and a form that uploads a picked file or a camera photo. The
 * card and the dialog read the shop from the view model's state flow and draw nothing while it is
 * null. State lives in remembered MutableState holders that are handed to child composables. Photo
 * capture runs in order: the permission result, then a file Uri is stored, then capture, then
 * upload on success.
 */
@file:JvmName("ShopVerificationScreen")

package app.branches.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.compose.runtime.collectAsState
import app.launcher.ClickHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import f.a_2 as ActivityResultParser
import app.shop.ui2.VerificationStatus
import app.shop.ui2.DealPanel
import app.shop.ui2.SubmitVerificationButton
import app.shop.ui2.TaxDraft
import app.shop.ui2.TaxInfoLoader
import app.shop.ui2.VerificationFields
import app.shop.ui2.uploadVerificationFile
import app.ui.InfoText
import app.ui.InfoTextDialog
import app.ui.SectionBody
import app.ui.SectionTitle
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import java.io.File
import java.util.UUID

@Composable
internal fun VerificationContent(viewModel: ShopViewModel) {
    val shop: Shop? = viewModel.stateFlow.collectAsState().value.shop
    if (shop == null) return
    val taxStatus = shop.taxStatus
    val request = remember { mutableStateOf<Any?>(null) }
    val visible = remember { mutableStateOf(false) }
    // Restarts whenever the shop id or tax status changes, cancelling the previous run, so the
    // loaded request follows the shown shop.
    LaunchedEffect(shop.shopId, taxStatus) {
        request.value = TaxInfoLoader.load(taxStatus, shop)
    }
    contentCard {
        VerificationStatus(taxStatus, request, visible, shop)
    }

    // visible is shared with VerificationStatus; the dialog stays while it is true, and closing
    // resets it to false.
    if (visible.value) {
        VerificationDialog(viewModel, onClose = { visible.value = false })
    }
}

@Composable
internal fun VerificationDialog(viewModel: ShopViewModel, onClose: () -> Unit) {
    val shop: Shop? = viewModel.stateFlow.collectAsState().value.shop
    if (shop == null) return

    val scope = rememberCoroutineScope()
    val submitters = remember { mutableStateOf(TaxDraft()) }
    val running = remember { mutableStateOf(false) }
    val completed = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf<String?>(null) }

    // dealFresh is true when networkRulesAt is null. Example: a ready draft with rulesAccepted
    // false is enabled if networkRulesAt is set and disabled if it is null.
    val dealFresh = shop.networkRulesAt == null
    // A ready draft can be sent once the rules are accepted, either in the draft or earlier.
    val buttonEnabled = submitters.value.isReadyToSubmit() && (submitters.value.rulesAccepted || !dealFresh)

    InfoTextDialog(
        "Sat\u0131c\u0131 Do\u011frulamas\u0131",
        onClose,
        { SubmitVerificationButton(scope, shop, viewModel, onClose, buttonEnabled, running, submitters, errorMsg) },
    ) {
        DealPanel(shop, dealFresh, submitters, completed, errorMsg)
    }

    // completed is shared with DealPanel; the rules view shows while it is true, and its callback
    // clears it.
    if (completed.value) {
        showRules { completed.value = false }
    }
}

@Composable
internal fun VerificationForm(shopId: String, draft: TaxDraft, onChange: (TaxDraft) -> Unit, optional: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val successMessage = remember { mutableStateOf<String?>(null) }
    val photoUri = remember { mutableStateOf<Uri?>(null) }

    // The picked-file result goes straight to the upload, along with the same busy and message
    // holders that are given to VerificationFields.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultParser<Uri?>(1)) { result ->
        uploadVerificationFile(scope, context, onChange, draft, shopId, busy, errorMessage, successMessage, result)
    }

    // The result carries only success, so the target Uri must already be in photoUri; a failed
    // capture or a missing Uri uploads nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultParser<Boolean>(6)) { success ->
        val uri = photoUri.value
        if (success && uri != null) {
            uploadVerificationFile(scope, context, onChange, draft, shopId, busy, errorMessage, successMessage, uri)
        }
    }

    // A granted permission starts capture through launchCameraCapture; a denial only sets the
    // error message.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultParser<Boolean>(3)) { success ->
        if (success) {
            launchCameraCapture(context, launcher, photoUri)
        } else {
            errorMessage.value = "Kamera izni gerekli."
        }
    }

    SectionTitle("Sat\u0131c\u0131 do\u011frulamas\u0131")
    SectionBody {
        VerificationFields(
            draft, onChange, successMessage, busy, fileLauncher, context, launcher, permissionLauncher, photoUri,
            errorMessage,
        )
    }
    InfoText(
        if (optional) "Telefonlar\u0131n\u0131z\u0131n a\u011fda g\u00f6r\u00fcnmesi i\u00e7in gerekir; do\u011frulanan i\u015fletme \"Do\u011frulanm\u0131\u015f sat\u0131c\u0131\" rozeti al\u0131r. Sadece g\u00f6rmek ve yazmak i\u00e7in bo\u015f b\u0131rakabilirsiniz. Bu bilgileri yaln\u0131zca Norvo ekibi do\u011frulama i\u00e7in g\u00f6r\u00fcr; di\u011fer i\u015fletmeler ve \u00e7al\u0131\u015fanlar\u0131n\u0131z g\u00f6remez."
        else "Do\u011frulanan i\u015fletme \"Do\u011frulanm\u0131\u015f sat\u0131c\u0131\" rozeti al\u0131r ve telefonlar\u0131 a\u011fda g\u00f6r\u00fcn\u00fcr. Bu bilgileri yaln\u0131zca Norvo ekibi do\u011frulama i\u00e7in g\u00f6r\u00fcr; di\u011fer i\u015fletmeler ve \u00e7al\u0131\u015fanlar\u0131n\u0131z g\u00f6remez."
    )
}

/**
 * photoUri must be set before launching, because the capture result callback reads the Uri from
 * that holder.
 */
internal fun launchCameraCapture(context: Context, launcher: ClickHandler, photoUri: MutableState<Uri?>) {
    // Creates the cache subfolder if it is absent; the random UUID name gives each capture its own
    // file.
    val dir = File(context.cacheDir, "photos").apply { mkdirs() }
    val file = File(dir, "${UUID.randomUUID()}.jpg")
    // The authority must match a FileProvider declared for this package; otherwise getUriForFile
    // throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    photoUri.value = uri
    launcher.launch(uri, null)
}
