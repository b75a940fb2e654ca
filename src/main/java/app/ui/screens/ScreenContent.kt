/*
 * Renders one of five screen fragments, picked by the integer mode. Three untyped slots, primary,
 * state and extra, are reinterpreted per mode: a confirm icon button, a device's detail rows, a
 * stock summary table, a full-width submit button, or a count picker. Every public constructor
 * except one fixes both the mode and which argument lands in which slot. invoke then casts each
 * slot back to the type that mode expects, so a slot filled with the wrong type throws
 * ClassCastException when composed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui.StockState as AccessoriesUiState
import app.accessories.ui.SubmitAction
import app.accessories.ui.SubmitLambdas
import app.common.CountPickerRow
import app.common.Timestamp
import app.shop.FormatUtils
import app.shop.ShopState
import theme.ShopColors
import app.stock.StateUpdater
import app.ui.LabeledValueRow
import app.ui.StockSummaryView
import app.util.timeAgo
import pro.elde.app.features.network.NetworkDevice
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Composable content whose body is chosen by [mode]. */
class ScreenContent private constructor(
    val mode: Int,
    val flag: Boolean,
    val primary: Any?,
    val state: Any?,
    val extra: Any?,
) {
    /**
     * Always builds mode 3: onSubmit goes into primary, the state into state, and onDone into
     * extra.
     */
    constructor(
        onSubmit: (Any?) -> Unit,
        onDone: () -> Unit,
        flag: Boolean,
        state: MutableState<*>,
    ) : this(3, flag, onSubmit, state, onDone)

    /**
     * Always builds mode 1: the device goes into primary, the date formatter into state and the
     * time formatter into extra.
     */
    constructor(
        device: NetworkDevice,
        flag: Boolean,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
    ) : this(1, flag, device, dateFormatter, timeFormatter)

    /**
     * This is the only constructor that can select mode 2 or any mode above 3, since the others
     * fix mode 0, 1 or 3.
     */
    constructor(
        flag: Boolean,
        state: MutableState<*>,
        primary: Any?,
        extra: Any?,
        mode: Int,
    ) : this(mode, flag, primary, state, extra)

    /**
     * Always builds mode 0: showConfirm goes into primary, saving into state and opError into
     * extra.
     */
    constructor(
        flag: Boolean,
        showConfirm: (Any?) -> Unit,
        saving: MutableState<*>,
        opError: MutableState<*>,
    ) : this(0, flag, showConfirm, saving, opError)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val showConfirm = primary as (Any?) -> Unit
                val saving = state as MutableState<Boolean>
                val opError = extra as MutableState<Boolean>
                // The click handler is rebuilt only when flag or showConfirm changes. The saving
                // and opError captured on that build are kept across later recompositions.
                val onClick = remember(flag, showConfirm) {
                    ConfirmAction(flag, showConfirm, saving, opError, 1)
                }
                IconButton(onClick = onClick, content = ScreenLambdas.iconContent)
            }
            1 -> {
                val device = primary as NetworkDevice
                val dateFmt = state as DateTimeFormatter
                val timeFmt = extra as DateTimeFormatter

                // warrantyUntil is read here but is only used when the warranty row is worked out
                // further down.
                val storageGb = device.storageGb
                val warrantyUntil = device.warrantyUntil
                if (storageGb != null) {
                    LabeledValueRow(
                        label = "Hafıza",
                        value = FormatUtils.formatStorage(storageGb.toInt()),
                    )
                }

                // A blank colour string such as "  " is treated like null, so neither produces a
                // "Renk" row.
                var color = device.color
                if (color == null || color.isBlank()) {
                    color = null
                }
                if (color != null) {
                    LabeledValueRow(label = "Renk", value = color)
                }

                LabeledValueRow(
                    label = "Durum",
                    value = device.condition.label,
                )

                val batteryHealth = device.batteryHealth
                if (batteryHealth != null) {
                    // The health value is truncated to an Int before both the colour check and the
                    // display, so 84.9 becomes 84.
                    val health = batteryHealth.toInt()
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Pil sağlığı",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Health of 85 or more shows Success, 75 to 84 shows Warning, and anything
                        // below shows Danger; for example, 80 gives Warning.
                        val healthColor =
                            when {
                                health >= 85 -> ShopColors.Success
                                health >= 75 -> ShopColors.Warning
                                else -> ShopColors.Danger
                            }
                        // The percent sign comes before the number, so a health of 92 reads "%92".
                        Text(
                            text = "%$health",
                            color = healthColor,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                        )
                    }
                }

                // With flag set, a fixed origin row is added; no device field feeds it.
                if (flag) { // foreign
                    LabeledValueRow(
                        label = "Menşei",
                        value = "Yurtdışı",
                    )
                }

                // As with the colour, blank accessories text counts as absent and gives no row.
                var accessories = device.accessories
                if (accessories == null || accessories.isBlank()) {
                    accessories = null
                }
                if (accessories != null) {
                    LabeledValueRow(label = "Kutu ve aksesuar", value = accessories)
                }

                val warrantyType = device.warrantyType
                // The first matching case wins. A null type or "none" gives "Yok". A type without
                // an end date gives "Var". An end date before today gives "Bitti". Otherwise the
                // formatted end date is shown with the "'e kadar" suffix.
                val warrantyValue =
                    when {
                        warrantyType == null || warrantyType == "none" -> "Yok"
                        warrantyUntil == null -> "Var"
                        // take(10) keeps only the leading date part of the stored string, dropping
                        // any time. LocalDate.parse throws if those characters are not an ISO
                        // date. Because isBefore is strict, a warranty ending today still counts
                        // as running.
                        LocalDate.parse(warrantyUntil.take(10)).isBefore(LocalDate.now()) -> "Bitti"
                        else ->
                            LocalDate.parse(warrantyUntil.take(10))
                                .format(dateFmt) + "'e kadar"
                    }
                LabeledValueRow(label = "Garanti", value = warrantyValue)

                val invoiceType = device.invoiceType
                // The invoice row always appears: it shows the name property of invoiceType, or
                // "Yok" when that is null.
                LabeledValueRow(label = "Fatura", value = if (invoiceType != null) invoiceType.name else "Yok")

                val confirmedAt = device.confirmedAt
                if (confirmedAt != null) {
                    LabeledValueRow(
                        label = "Son teyit",
                        value = confirmedAt.timeAgo(),
                    )
                }

                // addedAt is turned into an Instant by Timestamp.toInstant, then placed in the
                // system default zone before timeFmt is applied. The shown time therefore follows
                // the device's time zone setting.
                LabeledValueRow(
                    label = "Stoğa giriş",
                    value =
                        Timestamp.toInstant(device.addedAt)
                            .atZone(ZoneId.systemDefault())
                            .format(timeFmt),
                )
            }
            2 -> {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .alpha(if (flag && !(state as MutableState<Boolean>).value) 0.3f else 1.0f),
                ) {
                    // primary supplies the BranchInfo list as rows and extra supplies the
                    // BranchStats list as branches.
                    StockSummaryView.renderTable(
                        rows = primary as List<StockSummaryView.BranchInfo>,
                        branches =
                            extra
                                as List<StockSummaryView.BranchStats>,
                    )
                }
            }
            3 -> {
                val onSubmit = primary as (Any?) -> Unit
                val onDone = extra as () -> Unit
                val submitState = state as MutableState<*>
                // Keyed on onSubmit and onDone only, so the submitState captured on the first
                // build is reused until either callback changes.
                val onClick = remember(onSubmit, onDone) {
                    SubmitAction(onSubmit, onDone, submitState, 0)
                }
                // The button is enabled exactly when flag is true.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp).height(52.dp),
                    enabled = flag,
                    content = SubmitLambdas.buttonContent,
                )
            }
            else -> {
                val uiState = primary as State<AccessoriesUiState>
                val shopState = state as MutableState<ShopState>
                // available comes from the shop state's countInStock, while reserved sums the
                // quantities across uiState's products; an empty product list gives 0.
                val available = shopState.value.countInStock()
                val reserved = uiState.value.products.sumOf { it.quantity }
                val countState = extra as MutableState<*>
                // remember has no keys here, so the StateUpdater is created once and keeps the
                // first countState for as long as this call site stays in composition.
                val onChange = remember { StateUpdater(countState, 21) }
                CountPickerRow(flag, available, reserved, onChange)
            }
        }
    }
}
