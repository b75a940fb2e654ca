/*
 * Lays out the scrollable body of a refund dialog: header card, optional warning, reason chips,
 * refund summary, receipt accessories, trade-in toggle, device options and an error line. Amounts
 * and flags such as amountTooHigh and refundTotal arrive precomputed, so this body only picks
 * which sections and texts appear. The MutableState holders go straight to the child composables.
 * Reading returnTradeIn, sendToService and note here makes this body recompose when they change.
 */
package app.sales.ui

import accessories.dialogs.WarningIcon
import app.shop.FormatUtils
import app.ui.SectionBody
import app.ui.SectionCard
import app.ui.SectionTitle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentMethod
import pro.elde.app.core.Device
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import theme.ShopColors

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RefundDialogContent(
    warning: String?,
    amountTooHigh: Boolean,
    isErroneousEntry: Boolean,
    paidDifference: Double,
    accessoriesTotal: Double,
    accessories: List<ProductSaleRow>,
    returnedAccessoryCount: Int,
    accessoryExtraRefund: Double,
    refundTotal: Double,
    item: SaleRow,
    canReturnTradeIn: Boolean,
    headerPosition: Int,
    headerCount: Int,
    highlighted: Boolean,
    reason: MutableState<SaleStatus?>,
    sendToService: MutableState<Boolean>,
    returnTradeIn: MutableState<Boolean>,
    refundAmountText: MutableState<String>,
    maxRefund: Double,
    refundMethod: MutableState<PaymentMethod>,
    accessorySelection: MutableState<Map<String, Int>>,
    device: MutableState<Device?>,
    asUsed: MutableState<Boolean>,
    batteryHealth: MutableState<String>,
    deviceNote: MutableState<String>,
    note: MutableState<String?>
) {
    // spacedBy puts 8dp only between the sections that are actually emitted, so hidden sections
    // leave no gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SectionCard {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) { RefundCard(item, headerPosition, headerCount, highlighted) }
        }
        // The row is shown only for a non-null warning; the icon has no content description, so
        // only the text is announced.
        if (warning != null) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(WarningIcon, contentDescription = null, tint = ShopColors.Warning)
                Spacer(Modifier.width(8.dp))
                Text(warning, color = ShopColors.Warning)
            }
        }

        SectionTitle("Neden", Modifier.padding(start = 0.dp))
        // ReasonChipsRow gets the same holders that the refund and trade-in sections below read.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ReasonChipsRow(
                canReturnTradeIn,
                paidDifference,
                item,
                reason,
                sendToService,
                returnTradeIn,
                refundAmountText
            )
        }

        SectionTitle("Para iadesi", Modifier.padding(start = 0.dp))
        SaleSummaryCard(
            amountTooHigh, item, canReturnTradeIn, maxRefund, accessoriesTotal, paidDifference, isErroneousEntry,
            refundMethod, refundAmountText, returnTradeIn,
        )
        // An erroneous entry takes precedence: its notice replaces the limit message even when the
        // amount is too high.
        if (amountTooHigh && !isErroneousEntry) {
            // With the trade-in returned, the cap is the paid difference; otherwise it is the sale
            // price.
            val message = if (returnTradeIn.value) {
                "Cihaz geri verilince iade, ödenen farkı (" + FormatUtils.formatLira(paidDifference) + ") geçemez."
            } else {
                "İade tutarı satış fiyatından fazla olamaz."
            }
            SectionBody(message, ShopColors.Danger)
        } else if (isErroneousEntry) {
            // The clause about receipt accessories going back to stock is added only when
            // accessoriesTotal is above 0.0.
            SectionBody(
                "Hatalı kayıt: satış hiç yapılmamış sayılır, raporlarda görünmez."
                    + (if (accessoriesTotal > 0.0) " Fişteki aksesuarlar da stoğa döner." else "")
            )
        }

        // Skipped for erroneous entries, whose notice already covers accessories, and when the
        // receipt lists none.
        if (!isErroneousEntry && accessories.isNotEmpty()) {
            SectionTitle("Fişteki aksesuarlar", Modifier.padding(start = 0.dp))
            SectionCard {
                AccessoryReturnList(accessories, accessorySelection)
            }
            // For example, count 2, extra 300 and total 1800 give a note that two accessories
            // return to stock and 300 more is paid, 1800 in total; count 0 says the accessories
            // stay sold.
            val accNote = if (returnedAccessoryCount > 0) {
                "$returnedAccessoryCount aksesuar stoğa döner; müşteriye ${FormatUtils.formatLira(accessoryExtraRefund)} daha ödenir. Toplam: ${FormatUtils.formatLira(refundTotal)}."
            } else {
                "Aksesuarlar müşteride kalır ve satılmış sayılır."
            }
            SectionBody(accNote)
        }

        // Shown whenever the sale has a trade-in, even for erroneous entries.
        if (item.hasTradeIn) {
            SectionTitle("Takas cihazı", Modifier.padding(start = 0.dp))
            ReturnToggleCard(
                canReturnTradeIn,
                item,
                paidDifference,
                isErroneousEntry,
                returnTradeIn,
                refundAmountText
            )
            // With the toggle on, the text says only the paid difference is refunded; with it off,
            // a hint appears only if returning the trade-in is allowed.
            if (returnTradeIn.value) {
                SectionBody(
                    "Takas cihazı stoktan çıkar; müşteriye sadece ödediği fark (" + FormatUtils.formatLira(paidDifference) + ") iade edilir."
                )
            } else if (canReturnTradeIn) {
                SectionBody("Kapalıysa takas cihazı stokta kalır; iade tamamen parayla yapılır.")
            }
        }

        // Hidden for erroneous entries; the note below follows sendToService.
        if (!isErroneousEntry) {
            SectionTitle("Cihaz", Modifier.padding(start = 0.dp))
            SectionCard {
                DeviceReturnOptions(sendToService, device, asUsed, batteryHealth, deviceNote)
            }
            SectionBody(
                if (sendToService.value) {
                    "Cihaz \u201cServiste\u201d olur; dönünce Düzenle'den \u201cStokta\u201dya alın."
                } else {
                    "Cihaz satılabilir olarak stoğa döner."
                }
            )
        }

        // A null note shows nothing; otherwise it is drawn in the theme's error color.
        val error = note.value
        if (error != null) {
            Text(error, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error)
        }
        // Adds 16dp after the last section, on top of the 8dp spacing.
        Spacer(Modifier.height(16.dp))
    }
}
