package app.shop.ui3

import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SectionTitle
import components.SettingsCard
import components.SettingsHint
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopStore

/**
 * Content of the shop settings dialog. The photo card and the payment, service and warranty
 * sections are shown only when [isOwner] is set.
 */
@Composable
internal fun ColumnScope.ShopSettingsDialog(
    isOwner: Boolean,
    shop: Shop,
    photoUploading: MutableState<Boolean>,
    photoError: MutableState<String?>,
    pickImageLauncher: ResultLauncher<String>,
    context: Context,
    cameraLauncher: ResultLauncher<Uri>,
    cameraPermissionLauncher: ResultLauncher<String>,
    cameraPhotoUri: MutableState<Uri?>,
    scope: CoroutineScope,
    viewModel: ShopStore,
    shopName: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    cardFeeRate: MutableState<String>,
    accessoriesEnabled: MutableState<Boolean>,
    repairEnabled: MutableState<Boolean>,
    warrantyPickerVisible: MutableState<Boolean>,
    warranty: MutableState<Int?>,
    warrantyNote: MutableState<String>,
    saveError: MutableState<String?>,
) {
    // The column scrolls, so IME and navigation bar padding keep the last fields and the error
    // text reachable above the keyboard.
    // A refused save comes into view: "Kaydet" is in the bar above, the error at the form's foot.
    val scroll = rememberScrollState()
    LaunchedEffect(saveError.value) { if (saveError.value != null) scroll.animateScrollTo(scroll.maxValue) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scroll)
            .imePadding()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The photo card exists only for the owner; staff see the shared sections and their own name
        // field alone.
        if (isOwner) {
            SettingsCard {
                ShopPhotoContent(
                    shop,
                    photoUploading,
                    photoError,
                    pickImageLauncher,
                    context,
                    cameraLauncher,
                    cameraPermissionLauncher,
                    cameraPhotoUri,
                    scope,
                    viewModel,
                )
            }
        }
        // Every section title uses this start padding, so changing it shifts all titles at once.
        val indent = 0.dp
        SectionTitle("\u0130\u015fletme", Modifier.padding(start = indent))
        // ShopInfoFields also receives isOwner, so only the owner can edit the fields.
        SettingsCard { ShopInfoFields(isOwner, shopName, phone, address) }
        // The hint under the shop card follows isOwner, giving one text for the owner and another
        // for staff.
        SettingsHint(
            if (isOwner) "\u0130lanlarda ve sat\u0131\u015f fi\u015finde g\u00f6r\u00fcn\u00fcr."
            else "\u0130\u015fletme bilgisini sahip de\u011fi\u015ftirebilir."
        )
        // Payment, service and warranty sections appear together and only for the owner, matching
        // the photo card above.
        if (isOwner) {
            SectionTitle("\u00d6deme", Modifier.padding(start = indent))
            SettingsCard { PaymentMethodField(cardFeeRate) }
            SettingsHint("Kartla al\u0131nan k\u0131sma uygulan\u0131r ve k\u00e2rdan d\u00fc\u015f\u00fcl\u00fcr. Taksitli sat\u0131\u015fta oran\u0131 sat\u0131\u015f ekran\u0131nda de\u011fi\u015ftirebilirsiniz. Bo\u015f b\u0131rak\u0131l\u0131rsa komisyon hesaplanmaz.")
            SectionTitle("Hizmetler", Modifier.padding(start = indent))
            SettingsCard { ServiceFields(accessoriesEnabled, repairEnabled) }
            SectionTitle("\u0130\u015fletme garantisi", Modifier.padding(start = indent))
            SettingsCard { WarrantyFields(warrantyPickerVisible, warranty) }
            SettingsHint("Kendi garantisi olmayan 2. el cihaz sat\u0131l\u0131nca bu s\u00fcre fi\u015fe yaz\u0131l\u0131r.")
        }
        SectionTitle("Siz", Modifier.padding(start = indent))
        SettingsCard { OwnerField(warrantyNote) }
        SettingsHint("Ekip listesinde ve sat\u0131\u015flarda g\u00f6r\u00fcn\u00fcr.")
        // The value is read once into a local so the null check and the Text use the same
        // snapshot.
        val value = saveError.value
        // A null owner name shows nothing; any non-null text, even empty, is drawn in the error
        // colour.
        if (value != null) {
            Text(value, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error)
        }
        // Leaves room below the last item so it is not pressed against the bottom edge.
        Spacer(Modifier.height(24.dp))
    }
}
