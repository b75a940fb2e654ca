/*
 * Two stateless pieces of the seller verification screen: a card container and a rules dialog. The
 * dialog stays on screen only while the caller keeps composing it, and every way of closing it
 * reports through the same callback.
 */
package app.branches.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The rounded card the seller verification's status sits in. */
@Composable
fun contentCard(content: @Composable ColumnScope.() -> Unit) {
    // Clip comes before background so the fill takes the rounded shape, and padding comes last so
    // the content sits inside the filled area, 8dp apart.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/** The network's rules, as the join form's and the verification's "Kuralları oku" show them. */
@Composable
fun showRules(onClose: () -> Unit) {
    // Tapping outside and pressing "Tamam" both call onClose, so the caller must stop composing
    // the dialog there; there is no separate dismiss button.
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Ağ kuralları") },
        text = {
            Text(
                "Ağda yalnızca elinizdeki telefonları paylaşın; satılan ya da ayrılan cihaz ağdan kalkar.\n" +
                    "İşletmelere dürüst ve saygılı yazın; satış fiyatınız ve müşterileriniz görünmez.\n" +
                    "Ödeme, teslimat ve cihazın durumu taraflar arasındadır; ödemeden önce IMEI'yi isteyin.\n" +
                    "Kurallara uymayan işletme bildirilir ve ağdan çıkarılabilir.",
            )
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Tamam") } },
    )
}
