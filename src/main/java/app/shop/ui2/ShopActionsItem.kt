/*
 * Draws one lazy-list item of shop actions in one of two layouts, chosen by kind. Kind 0 builds
 * its own card with a report row, an owner-only hide row and a fixed note. Any other kind passes
 * the same two actions to showReportActions. Neither layout reports or hides anything itself: each
 * action only sets showReport or showHide to true, and whatever observes those states acts on
 * them.
 */
package app.shop.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import common.HideIcon
import common.ReportIcon
import components.showReportActions
import pro.elde.app.core.Shop
import theme.DestructiveColor

/**
 * Kind 0 picks the inline card, and every other value picks showReportActions. Shop may be null
 * only in that second path.
 */
class ShopActionsItem(
    private val shop: Shop?,
    private val showReport: MutableState<Boolean>,
    private val showHide: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        if (kind == 0) {
            // Card with the report action (and the hide action when allowed), followed by the safety note.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The clip comes before the background so the fill and row ripples stay inside the
                // rounded corners. RoundedCornerShape(18) with an Int sets the corners as a
                // percent of the card's smaller side.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                ) {
                    // Clickable is applied before padding, so the whole padded row, not just its
                    // content, takes the tap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showReport.value = true }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The null content description leaves the icon decorative; the text beside
                        // it carries the label.
                        Icon(ReportIcon, null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(10.dp))
                        Text("İşletmeyi bildir")
                    }
                    // Shop is dereferenced with !! here, so kind 0 requires a non-null shop. Only
                    // owners see the divider and hide row.
                    if (shop!!.isOwner()) {
                        // The 50dp start inset lines the divider up with the row text when the
                        // icon is 24dp wide: 16 padding + 24 icon + 10 spacer = 50.
                        HorizontalDivider(
                            Modifier.padding(start = 50.dp),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { showHide.value = true }
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(HideIcon, null, tint = DestructiveColor)
                            Spacer(Modifier.width(10.dp))
                            Text("Bu işletmeyi gizle", color = DestructiveColor)
                        }
                    }
                }
                // The note is shown for every kind-0 item, owner or not. It explains that hiding
                // works both ways in search and can be undone in network settings. It also tells
                // users that payment and delivery are between the two businesses and advises
                // asking for the IMEI before paying.
                Text(
                    "Gizlenen işletme aramalarınızda çıkmaz; siz de onlarda çıkmazsınız. Ağ ayarlarından geri alınabilir.\n\nVelmora, işletmeler arasındaki alışverişe taraf değildir; ödeme, teslimat ve cihazın durumu taraflar arasındadır. Ödemeden önce IMEI'yi isteyin, mümkünse elden teslim alın ve sadece işletmenin unvanına kayıtlı hesaba ödeme yapın.",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            // A null shop gives marketplace = false, because the safe call yields null and null ==
            // true is false.
            showReportActions(
                marketplace = shop?.isOwner() == true,
                onReport = { showReport.value = true },
                onHide = { showHide.value = true },
            )
        }
    }
}
