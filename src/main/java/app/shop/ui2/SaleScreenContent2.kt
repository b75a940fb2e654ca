/*
 * Builds composable content lambdas for sale, catalog and service screens. Each function takes
 * plain values and MutableState holders from its caller and returns a ColumnScope or RowScope
 * lambda that the caller places inside its own layout. The lambdas keep no state of their own.
 * They read the holders during composition and write to them only from click handlers, so opening
 * a dialog or menu means setting a Boolean holder that the caller observes. Busy flags disable
 * action buttons, and a non-null error-message holder is shown as red error text.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.catalog.CatalogEntry
import app.format.formatMoney
import app.stock.StockLine
import app.ui.CancelReason
import app.ui.CollapsableComponent
import app.ui.form.FormCard
import app.ui.form.FormHint
import app.ui.form.ReportCard
import app.ui.form.sub
import app.ui.icons.SaleIcon
import app.ui.statusLabel

import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.network.PendingBadgeButton
import pro.elde.app.features.network.StatusChip
import pro.elde.app.features.network.formatDateTime
import pro.elde.app.features.service.ServiceJob

/**
 * Returns the body of one network sale card: a header with icon, title, status text and chip, then
 * an optional deadline, an optional buyer note and up to two action buttons. The buttons never run
 * an action themselves; they set primaryActionOpen or secondaryActionOpen to true, and both are
 * disabled while busy is true.
 */
internal fun networkSaleRowContent(
    row: NetworkSaleRow,
    showSecondaryAction: Boolean,
    busy: MutableState<Boolean>,
    primaryActionOpen: MutableState<Boolean>,
    secondaryActionOpen: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(NetworkAccent.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(SaleIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = NetworkAccent)
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(row.title, fontWeight = FontWeight.SemiBold)
            // Four statuses get their own Turkish description, and every other status falls
            // through to the text from statusLabel. The chip below always uses statusLabel, so for
            // these four statuses the line text and the chip text come from different sources.
            val statusText = when (row.status) {
                "expired" -> "Süresi doldu (7 gün içinde yanıtlanmadı)"
                "confirmed" -> "Alıcı teslim aldığını onayladı"
                "pending" -> "Alıcı onayı bekleniyor"
                "rejected" -> "Alıcı \"Bana ait değil\" dedi"
                // Other statuses use the shared label text.
                else -> statusLabel(row.status, "sale", row.role).first
            }
            Text(
                statusText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // statusLabel returns a pair: the first element is the label text and the second goes to
        // StatusChip as its second argument.
        val label = statusLabel(row.status, "sale", row.role)
        StatusChip(label.first, label.second)
    }
    if (row.status == "pending") {
        // Only pending sales show the confirmation deadline, formatted with formatDateTime.
        Row {
            Text("Son onay", Modifier.weight(1f))
            Text(formatDateTime(row.confirmDeadline), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    val buyerNote = row.buyerNote?.takeUnless { it.isBlank() }
    if (buyerNote != null) {
        // takeUnless above turns null, empty and whitespace-only notes into null, so this row
        // appears only for a note with visible text.
        Row {
            Text("Alıcının notu", Modifier.weight(1f))
            Text(buyerNote, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    if (row.isActionable) {
        // Shown only when the row reports isActionable; the click only records the request in
        // primaryActionOpen.
        TextButton(
            onClick = { primaryActionOpen.value = true },
            enabled = !busy.value,
            contentPadding = PaddingValues(0.dp),
        ) {
            SaleActionText()
        }
    }
    if (showSecondaryAction) {
        // Whether this button shows depends on the caller's showSecondaryAction flag, not on the
        // row. It uses the same busy guard as the primary button.
        TextButton(
            onClick = { secondaryActionOpen.value = true },
            enabled = !busy.value,
            contentPadding = PaddingValues(0.dp),
        ) {
            SaleSecondaryActionText()
        }
    }
}

/**
 * Returns the top bar actions. While selecting, this shows a badge with the pending count that
 * opens the inbox, plus a menu icon. Otherwise only CollapsableComponent, bound to the session, is
 * shown. pendingCount is read through intValue during composition, so a change to the count
 * recomposes the badge.
 */
internal fun networkTopBarActions(
    selecting: Boolean,
    session: ShopSession,
    pendingCount: MutableIntState,
    inboxOpen: MutableState<Boolean>,
    menuOpen: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    if (selecting) {
        PendingBadgeButton(pendingCount.intValue, { inboxOpen.value = true })
    } else {
        CollapsableComponent(session)
    }
    if (selecting) {
        IconButton(onClick = { menuOpen.value = true }) {
            TopBarMenuIcon()
        }
    }
}

/**
 * Returns the scrollable form body. CancelReason comes first, the rules card and disclaimer appear
 * only when visible is true, and a non-null errorMessage is shown above a closing spacer.
 */
internal fun SaleScreenContent2(
    shop: Shop,
    visible: Boolean,
    uiState: MutableState<RepairUiState>,
    rulesAccepted: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp)
            .navigationBarsPadding()
    ) {
        // CancelReason reports a new state through the lambda, which replaces uiState.value
        // wholesale; the last argument is fixed to false here.
        CancelReason(shop.shopType, uiState.value, { uiState.value = it }, false)
        if (visible) {
            sub("Kurallar")
            FormCard {
                OfferRules(rulesAccepted, uiState)
            }
            FormHint("Elde, işletmeler arasındaki alışverişe taraf değildir; ödeme ve teslimat sorumluluğu taraflara aittir.")
        }
        // The value is copied into a local because a MutableState property cannot be smart cast
        // from String? to String.
        val message = errorMessage.value
        if (message != null) {
            Text(message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Returns the dropdown items for one catalog entry. The primary item is left out when readOnly is
 * true, and the secondary item is always present. Each click closes the menu by setting
 * menuExpanded to false before it calls the callback with the entry.
 */
internal fun entryMenuContent(
    readOnly: Boolean,
    onPrimaryAction: (CatalogEntry) -> Unit,
    entry: CatalogEntry,
    onSecondaryAction: (CatalogEntry) -> Unit,
    menuExpanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    if (!readOnly) {
        DropdownMenuItem(
            text = { PrimaryActionText() },
            onClick = {
                menuExpanded.value = false
                onPrimaryAction(entry)
            },
            leadingIcon = { PrimaryActionIcon() },
        )
    }
    DropdownMenuItem(
        text = { SecondaryActionText() },
        onClick = {
            menuExpanded.value = false
            onSecondaryAction(entry)
        },
        leadingIcon = { SecondaryActionIcon() },
    )
}

/**
 * Returns a service job dialog body. A null job is treated as loading: a spinner shows until
 * errorMessage is set, and then the error text replaces it. With a job, the header, customer,
 * device, optional pricing and status cards are stacked in a scrolling column, followed by any
 * error message.
 */
internal fun serviceJobDialogContent(
    job: ServiceJob?,
    errorMessage: MutableState<String?>,
    context: Context,
    deviceState: MutableState<Boolean>,
    showPrices: Boolean,
): @Composable ColumnScope.() -> Unit = {
    if (job == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (errorMessage.value != null) {
                Text(errorMessage.value!!, Modifier.padding(24.dp), color = MaterialTheme.colorScheme.error)
            } else {
                CircularProgressIndicator()
            }
        }
    } else {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            FormCard {
                ServiceJobHeader(job)
            }
            sub("Müşteri")
            FormCard {
                ServiceJobCustomer(job, context)
            }
            sub("Cihaz")
            FormCard {
                ServiceJobDevice(job, deviceState)
            }
            // Because && binds tighter than ||, status.billable qualifies only the partsSummary
            // check. For example, a job with fee 0.0, no quote, no payment, a parts summary and a
            // non-billable status shows no pricing section. A quote, a positive fee or a payment
            // shows the section whatever the status.
            if (job.quote != null || job.fee > 0.0 || job.payment != null || job.partsSummary != null && job.status.billable) {
                sub("Ücret")
                FormCard {
                    ServiceJobPricing(job, showPrices)
                }
            }
            Spacer(Modifier.height(14.dp))
            FormCard {
                ServiceJobStatus(job)
            }
            // Copied into a local for the smart cast, as in SaleScreenContent2.
            val message = errorMessage.value
            if (message != null) {
                Text(message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
