/*
 * Renders the shop's network registration form as a vertically scrolling column of labelled
 * section cards covering photo, address, WhatsApp number, optional phone verification and rules,
 * device sharing and any missing fields. The class only holds its inputs: fixed flags and the shop
 * snapshot choose which parts and hint texts appear, while the MutableState holders and activity
 * launchers are passed down to the section composables that read and write them. The sheet reads
 * mapLocation, phoneState, submittingState and titleState during composition, so writes to them
 * recompose it.
 */
package app.shop.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.branches.ui.VerificationForm
import app.ui.InfoText
import app.ui.PaddedText
import app.ui.SectionCard
import theme.ShopColors
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.AuthSession
import pro.elde.app.core.Shop
import app.shop.ui2.TaxDraft as VerificationState

/** Content of the full screen dialog for registering the shop in the network. */
class ShopRegistrationSheet(
    val shop: Shop,
    val cityChanged: Boolean,
    val hasWhatsApp: Boolean,
    val showRules: Boolean,
    val isSaved: Boolean,
    val errors: List<String>,
    val photoState: MutableState<String?>,
    val photoUploadingState: MutableState<Boolean>,
    val galleryLauncher: ManagedActivityResultLauncher<*, *>,
    val context: Context,
    val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val photoErrorState: MutableState<String?>,
    val coroutineScope: CoroutineScope,
    val session: AuthSession,
    val locationPermissionLauncher: ManagedActivityResultLauncher<*, *>,
    val mapLocation: MutableState<Pair<Double, Double>?>,
    val addressState: MutableState<TextFieldValue>,
    val cityState: MutableState<String>,
    val districtState: MutableState<String>,
    val neighborhoodState: MutableState<TextFieldValue>,
    val locatingState: MutableState<Boolean>,
    val locationErrorState: MutableState<String?>,
    val mapPickerState: MutableState<Boolean>,
    val whatsAppState: MutableState<TextFieldValue>,
    val phoneState: MutableState<VerificationState>,
    val rulesState: MutableState<Boolean>,
    val deviceState: MutableState<Boolean>,
    val submittingState: MutableState<Boolean>,
    val titleState: MutableState<String?>
) {
    /**
     * Being an operator, the sheet is drawn by calling the instance like a function with a
     * ColumnScope; the layout itself is built in its own Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Because imePadding and the horizontal padding come after verticalScroll, they apply to
        // the scrolled content, so the keyboard inset becomes extra scrollable space at the bottom
        // instead of shrinking the viewport.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(horizontal = 16.dp)
                .navigationBarsPadding()
        ) {
            PaddedText("\u0130\u015fletme foto\u011fraf\u0131")
            SectionCard {
                ShopPhotoSection(
                    shop, photoState, photoUploadingState, galleryLauncher, context, cameraLauncher, launcher,
                    photoErrorState, coroutineScope, session
                )
            }
            // The hint depends on shop.photoUrl, the stored shop value, not on photoState, so a
            // newly picked photo does not switch the text until a new shop is passed in.
            InfoText(
                if (shop.photoUrl == null) {
                    "Zorunlu. Vitrin ya da tabela foto\u011fraf\u0131; onay i\u00e7in ve a\u011fda i\u015fletmenizi tan\u0131tmak i\u00e7in kullan\u0131l\u0131r."
                } else {
                    "A\u011fda i\u015fletmenizin yan\u0131nda g\u00f6r\u00fcn\u00fcr."
                }
            )
            PaddedText("\u0130\u015fletme adresi")
            SectionCard {
                ShopAddressSection(
                    locationPermissionLauncher, mapLocation, shop, addressState, cityState, districtState,
                    neighborhoodState, locatingState, locationErrorState, mapPickerState
                )
            }
            // Text is chosen in priority order: a changed city wins over a set map point, and only
            // with neither does the shop's network status decide.
            InfoText(if (cityChanged) {
                    "\u0130l de\u011fi\u015fikli\u011fi Elde ekibince yeniden incelenir; onaylanana kadar a\u011f size kapal\u0131 olur. A\u011f sadece bulundu\u011funuz ildeki i\u015fletmeleri g\u00f6sterir."
                } else if (mapLocation.value != null) {
                    "\u0130\u015fletmeniz haritada bu noktada g\u00f6r\u00fcn\u00fcr. D\u00fczenlemek i\u00e7in haritaya dokunun."
                } else {
                    // Only the exact string "approved" picks the first text; every other status
                    // value falls through to the second.
                    if (shop.networkStatus == "approved") "\u00d6nerilir. Konum, a\u011fdaki i\u015fletmelerin size yol tarifi almas\u0131 ve yak\u0131nl\u0131k s\u0131ralamas\u0131 i\u00e7in kullan\u0131l\u0131r." else "Zorunlu. \u0130\u015fletmenizdeyseniz mevcut konumunuzu kullan\u0131n, de\u011filseniz haritadan i\u015faretleyin. Konum, yol tarifi ve yak\u0131nl\u0131k s\u0131ralamas\u0131 i\u00e7in kullan\u0131l\u0131r."
                }, if (cityChanged) {
                    // The warning colour is used only in the changed-city case; the other cases
                    // pass null.
                    ShopColors.Warning
                } else {
                    null
                })
            PaddedText("WhatsApp numaras\u0131")
            SectionCard {
                WhatsAppNumberField(whatsAppState)
            }
            InfoText("Di\u011fer i\u015fletmeler size bu numaradan yazar ya da arar.")
            // The form receives the current phone verification state and a callback that writes
            // each new state back into phoneState, which recomposes this sheet.
            if (hasWhatsApp) {
                VerificationForm(shop.shopId, phoneState.value, { phoneState.value = it }, true)
            }
            if (showRules) {
                PaddedText("Kurallar")
                SectionCard {
                    // The rules section gets phoneState too, so it can read or change the
                    // verification draft alongside the rules checkbox state.
                    NetworkRulesSection(rulesState, phoneState)
                }
                InfoText("Elde, i\u015fletmeler aras\u0131ndaki al\u0131\u015fveri\u015fe taraf de\u011fildir; \u00f6deme ve teslimat sorumlulu\u011fu taraflara aittir.")
            }
            // The sharing switch and its hint appear only before the first save; a saved shop
            // cannot reach this block.
            if (!isSaved) {
                Spacer(Modifier.height(12.dp))
                SectionCard {
                    NetworkSharingSwitch(deviceState)
                }
                InfoText("Sonradan her cihazda ayr\u0131 ayr\u0131 a\u00e7\u0131p kapatabilirsiniz. A\u011fda sat\u0131\u015f ve al\u0131\u015f fiyat\u0131, IMEI ve m\u00fc\u015fteri bilgisi g\u00f6r\u00fcnmez; isterseniz cihaza a\u011f fiyat\u0131 girersiniz.")
            }
            // For a saved shop the review note shows only when the status is "approved", so a
            // saved shop with any other status shows neither this note nor the sharing switch.
            if (isSaved) {
                if (shop.networkStatus == "approved") {
                    InfoText("Onaydan sonra numara, konum, adres ve foto\u011fraf de\u011fi\u015fiklikleri Elde ekibince k\u0131sa s\u00fcre incelenir; bu s\u0131rada di\u011fer i\u015fletmeler profilinizde \"yak\u0131n zamanda de\u011fi\u015fti\" notu g\u00f6r\u00fcr.")
                }
            }
            // The missing-field list is hidden while a submit is running, and its heading depends
            // on whether the shop is already saved.
            if (!errors.isEmpty() && !submittingState.value) {
                PaddedText(if (isSaved) "Kaydetmek için" else "Göndermek için")
                SectionCard {
                    MissingFieldsList(errors)
                }
            }
            // Copying the state value into a local lets the null check smart-cast it, which a
            // property read through MutableState does not allow.
            val value = titleState.value
            if (value != null) {
                Text(value, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            // Bottom spacer keeps the last item clear of the screen edge when scrolled to the end.
            Spacer(Modifier.height(32.dp))
        }
    }
}
