/*
 * Builds the service intake dialog body as one vertically scrolling column that passes
 * caller-owned state holders to section composables in a fixed order: customer, device, complaint,
 * arrival status, fee and repair. Each section is a ScreenComponents header followed by an
 * InfoText block. The dialog keeps no state of its own apart from the scroll position, so section
 * edits go straight into the caller's MutableState and SnapshotStateList objects. The column ends
 * with tagCode, shown in the error colour only when it is non-null.
 */
package app.repair

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import android.net.Uri
import java.time.LocalDate
import pro.elde.app.core.CatalogModel
import androidx.compose.ui.unit.dp
import app.ui.Caption
import app.ui.InfoText
import app.ui.ScreenComponents

/**
 * Servis kabulü diyaloğunun içeriği: müşteri, cihaz, şikâyet, geliş durumu,
 * ücret ve tamir bölümleri kaydırılabilir bir sütunda gösterilir.
 */
@Composable
internal fun ServiceIntakeDialog(
    customerName: MutableState<String>,
    customerContact: MutableState<String>,
    deviceModel: MutableState<Boolean>,
    deviceSerial: MutableState<CatalogModel?>,
    deviceStatus: MutableState<String>,
    deviceCondition: MutableState<Boolean>,
    deviceAccessories: MutableState<Boolean>,
    complaintText: MutableState<List<String>>,
    complaintNote: MutableState<String>,
    statusCode: SnapshotStateList<Uri>,
    statusNote: MutableState<String>,
    feeAmount: MutableState<String>,
    feeCurrency: MutableState<String>,
    feeDiscount: MutableState<Boolean>,
    feeNote: MutableState<LocalDate>,
    repairItem: MutableState<JobSource>,
    repairPart: MutableState<String>,
    repairCost: MutableState<String?>,
    repairNote: MutableState<Boolean>,
    tagCode: MutableState<String?>,
) {
    // imePadding comes before verticalScroll, so the keyboard shrinks the scroll container and
    // lower fields can still be scrolled into view; the horizontal padding after the scroll
    // applies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        ScreenComponents("Müşteri")
        // ItemRow is called here with two String states and later with a List<String> state and a
        // String state, so the two calls resolve to different overloads.
        InfoText { ItemRow(customerName, customerContact) }
        ScreenComponents("Cihaz")
        InfoText { OperatorSplitSheetContent(deviceModel, deviceSerial, deviceStatus, deviceCondition, deviceAccessories) }
        Caption("Şifre uygulamaya yazılmaz; sadece alındığı işaretlenir.")
        ScreenComponents("Şikâyet")
        InfoText { ItemRow(complaintText, complaintNote) }
        ScreenComponents("Gelişteki durumu · isteğe bağlı")
        InfoText { OperatorSplitSheetContent2(statusCode, statusNote) }
        ScreenComponents("Ücret")
        // The fee call passes String, String, Boolean and LocalDate states, while the repair call
        // below passes JobSource, String, String? and Boolean, so each resolves to a separate
        // RepairForm overload.
        InfoText { RepairForm(feeAmount, feeCurrency, feeDiscount, feeNote) }
        ScreenComponents("Tamir")
        InfoText { RepairForm(repairItem, repairPart, repairCost, repairNote) }
        Caption("Etiket isteğe bağlı: cihaza yapıştırın, okutunca bu kayıt açılır. Etiket kodu müşterinin takip numarası olur.")
        // let runs only for a non-null value, so null hides the Text, while an empty string still
        // adds an empty padded Text.
        tagCode.value?.let {
            Text(
                text = it,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error
            )
        }
        // Leaves space after the last item so it does not sit against the bottom edge when fully
        // scrolled.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
