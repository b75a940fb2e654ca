package app.admin.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import common.CopyableField
import app.ui.LabeledValue as FormLabel
import app.shop.ShopState
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.admin.AdminShop
import theme.ShopColors.warning as WarningColor
import util.WarningIcon

@Composable
fun ColumnScope.ShopStatusContent(
    shop: AdminShop, onConfirmedChange: (Boolean) -> Unit, confirmed: Boolean,
    note: String, onNoteChange: (String) -> Unit,
    image: State<ImageBitmap?>, expandImage: MutableState<Boolean>,
    loadingImage: State<Boolean>, onDecision: (String) -> Unit
) {
    // Any status other than the three known ones, including null, reads as not submitted.
    val durum = when (shop.verificationStatus) {
        "pending" -> "İnceleniyor"; "verified" -> "Doğrulanmış satıcı"
        "rejected" -> "Reddedildi"; else -> "Gönderilmedi"
    }
    val o = shop.OFormula
    FormLabel("Durum", durum)
    // An 11-digit number is labelled as a TC identity number; any other length as a tax number.
    shop.taxNumber?.let { CopyableField(if (it.length == 11) "TC kimlik no" else "Vergi no", it) }
    shop.taxOffice?.let { FormLabel("Vergi dairesi", it) }
    shop.taxTitle?.let { FormLabel("Unvan", it) }
    // A blank code is hidden, not shown as an empty copyable field.
    shop.taxCode?.takeIf { it.isNotBlank() }?.let { CopyableField("Onay kodu", it) }
    // Zero or negative means no other shop shares this tax number, so no warning is shown.
    if (o > 0) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(WarningIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = WarningColor)
            Spacer(Modifier.width(8.dp))
            Text("Bu vergi numarası $o başka işletmede de kayıtlı.", color = WarningColor)
        }
    }

    // Vergi levhası (varsa) - tıklayınca büyük gör.
    val img = image.value
    // A loaded image wins over the spinner; if neither holds, nothing is drawn in this slot.
    when {
        img != null -> Image(
            bitmap = img,
            contentDescription = "Vergi levhasını tam ekran aç",
            modifier = Modifier.fillMaxWidth().heightIn(max = 260.dp).clip(RoundedCornerShape(12.dp))
                .clickable { expandImage.value = true },
            contentScale = ContentScale.Fit
        )
        loadingImage.value -> Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    // Decision controls appear only while the review is pending; other states are read-only.
    if (shop.verificationStatus == "pending") {
        // The whole row toggles the box, so the text is a tap target as well as the checkbox.
        Row(
            Modifier.fillMaxWidth().clickable { onConfirmedChange(!confirmed) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = confirmed, onCheckedChange = onConfirmedChange)
            Text("Levhayı ve bilgileri teyit ettim")
        }

        TextField(value = note, onValueChange = { onNoteChange(it) }, label = { Text("Red gerekçesi") }, minLines = 2, modifier = Modifier.fillMaxWidth())

        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Reddetmek için gerekçe zorunlu.
            Button({ onDecision("rejected") }, enabled = note.isNotBlank()) { Text("Reddet") }
            Spacer(Modifier.weight(1f))
            // Approval needs the confirmation box ticked, independent of whether a note was typed.
            Button({ onDecision("verified") }, enabled = confirmed) { Text("Onayla") }
        }
    }
}
