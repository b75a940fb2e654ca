/*
 * Compose UI for the subscription paywall, the trial banner and the access notice, built on a
 * ShopViewModel and the BillingManager singleton. showPaywall collects the view model's state and
 * BillingManager.productsFlow, draws one planOption row per offer, and runs a purchase or restore
 * in a coroutine. A result from either goes through setBusy, which stores the access for the shop
 * and closes the dialog only when Pro is active. showNotice and licenseStatus only read view-model
 * flows and call back into it to open the paywall or clear messages. needsPaywall lets a screen
 * send read-only users to the paywall instead of rendering.
 */
@file:JvmName("ShopScreensKt")

package app.paywall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopAccess
import pro.elde.app.core.ShopViewModel
import theme.ShopColors

/**
 * One radio-style plan row. The selected row gets a 2dp primary border and a filled check icon,
 * and the others get a 1dp outline and an empty circle. The label badge appears only when label is
 * non-null. The right side reads "price / subtitle", so a price of "99 TL" with subtitle "ay"
 * shows "99 TL / ay".
 */
@Composable
fun planOption(
    offer: PlanOffer,
    selected: Boolean,
    label: String?,
    onSelect: () -> Unit,
) {
    val plan = offer.plan
    val primary = MaterialTheme.colorScheme.primary
    val shape = RoundedCornerShape(18.dp)
    Row(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .border(
                if (selected) 2.dp else 1.dp,
                if (selected) primary else MaterialTheme.colorScheme.outlineVariant,
                shape
            )
            .selectable(selected = selected, role = Role.RadioButton, onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            if (selected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
            contentDescription = null,
            tint = if (!selected) MaterialTheme.colorScheme.onSurfaceVariant else primary
        )
        Spacer(Modifier.width(12.dp))
        // The weight makes the title column take the remaining width, which pushes the price text
        // to the right edge.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(plan.title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                if (label != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        label,
                        Modifier
                            .clip(CircleShape)
                            .background(ShopColors.accent)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
        Text(offer.price + " / " + plan.subtitle, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Shared by the paywall dialog and the access-message dialog, so changing it changes both.
 */
val features = listOf(
    "Sınırsız cihaz, satış ve aksesuar",
    "Tüm şubeler ve çalışanlar dahil",
    "Raporlar, muhasebe ve Excel",
    "Elde Ağı ve QR etiketler"
)

@Composable
fun showPaywall(app: ShopViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val intake by app.stateFlow.collectAsState()
    val purchaseOffers = BillingManager.productsFlow.collectAsState()
    val shop = intake.shop
    // The paywall opens on YEARLY; the effect below moves the selection if that plan is not among
    // the loaded offers.
    val selectedPlan = remember { mutableStateOf(Plan.YEARLY) }
    // The starting value is true only when no products are cached yet. pulseFlag sets it true
    // again regardless while it queries.
    val isLoading = remember { mutableStateOf(purchaseOffers.value.isEmpty()) }
    val isBusy = remember { mutableStateOf(false) }
    val isRestoring = remember { mutableStateOf(false) }
    val info = remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // The Unit key runs this once each time the dialog enters composition, so products are
    // re-queried on every opening.
    LaunchedEffect(Unit) {
        pulseFlag(isLoading)
    }
    // This re-runs whenever the offer map changes. If the selected plan is missing, it switches to
    // the first key. With an empty map the selection stays as it was, offer resolves to null and
    // the buy button is disabled.
    LaunchedEffect(purchaseOffers.value) {
        val offers = purchaseOffers.value
        if (selectedPlan.value !in offers.keys) {
            offers.keys.firstOrNull()?.let { selectedPlan.value = it }
        }
    }

    // The dialog cannot be dismissed while a purchase or restore is running.
    val dismissBlocked = isBusy.value || isRestoring.value
    Dialog(
        onDismissRequest = { if (!dismissBlocked) onClose() },
        properties = DialogProperties(
            dismissOnBackPress = !dismissBlocked,
            dismissOnClickOutside = !dismissBlocked
        )
    ) {
        // The purchase call needs an Activity. If none is found, the buy button still looks
        // enabled, but its click launches nothing.
        val activity = findActivity(context)
        val offer = purchaseOffers.value[selectedPlan.value]
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(20.dp)
        ) {
            features.forEach { Text(it) }
            Spacer(Modifier.height(16.dp))
            if (isLoading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            } else {
                // Rows follow the map's iteration order and pass no label, so no badge is shown
                // here.
                purchaseOffers.value.values.forEach { item ->
                    planOption(item, item.plan == selectedPlan.value, null) { selectedPlan.value = item.plan }
                    Spacer(Modifier.height(8.dp))
                }
            }
            // Purchase errors land in info and show in the error colour; restore errors land in
            // notice as plain text.
            info.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            notice.value?.let { Text(it) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onClose, enabled = !dismissBlocked) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                TextButton(
                    onClick = {
                        scope.launch {
                            isRestoring.value = true
                            // Because the null-shop return sits inside try, finally still resets
                            // isRestoring when there is no shop. Only IntakeUiState is caught, so
                            // other exceptions escape the coroutine.
                            try {
                                setBusy(shop, app, onClose, BillingManager.restore(shop ?: return@launch))
                            } catch (e: IntakeUiState) {
                                notice.value = e.message
                            } finally {
                                isRestoring.value = false
                            }
                        }
                    },
                    enabled = !dismissBlocked
                ) {
                    Icon(Icons.Filled.Restore, contentDescription = null)
                }
                Button(
                    onClick = {
                        if (activity != null && offer != null) {
                            scope.launch {
                                isBusy.value = true
                                try {
                                    // A null purchase result stores nothing and leaves the dialog
                                    // open. A non-null result is stored, and the dialog closes
                                    // only if it is active.
                                    BillingManager.purchase(activity, offer, shop ?: return@launch)?.let { setBusy(shop, app, onClose, it) }
                                } catch (e: IntakeUiState) {
                                    info.value = e.message
                                } finally {
                                    isBusy.value = false
                                }
                            }
                        }
                    },
                    enabled = !dismissBlocked && offer != null
                ) {
                    // The button shows the selected offer's price and is blank while no offer
                    // exists.
                    Text(offer?.price ?: "")
                }
            }
        }
    }
}

/**
 * The paywall opens only when its flag is set and the current shop's user is the owner, so for
 * anyone else the flag has no visible effect. Dismissing the message dialog and pressing its
 * confirm button both clear the message.
 */
@Composable
fun showNotice(app: ShopViewModel) {
    val paywallVisible by app.paywallVisible.collectAsState()
    val message by app.accessMessage.collectAsState()
    val intake by app.stateFlow.collectAsState()
    if (paywallVisible) {
        val shop = intake.shop
        if (shop != null && shop.isOwner()) {
            PaywallScreen(app, onClose = { app.closePaywall() })
        }
    }
    // The delegated value is copied into a local so it can be smart-cast to non-null.
    val text = message
    if (text != null) {
        AlertDialog(
            onDismissRequest = { app.clearMessage() },
            confirmButton = {
                TextButton(onClick = { app.clearMessage() }) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            },
            icon = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
            title = { Text(text) },
            text = { Column { features.forEach { Text(it) } } }
        )
    }
}

@Composable
fun licenseStatus(app: ShopViewModel) {
    val accessValue by app.access.collectAsState()
    val intake by app.stateFlow.collectAsState()
    // Nothing is drawn when access is null, not enforced, active, or comped.
    val access = accessValue ?: return
    val state = access.state
    if (!access.enforced || access.isActive() || access.isComped()) return

    val owner = intake.shop?.isOwner() == true
    // A missing day count becomes 0, which counts as urgent. For example, 5 days gives the warning
    // tone on a 12% tinted background, while 20 days gives the primary tone on
    // surfaceContainerHigh.
    val daysLeft = access.daysLeft ?: 0
    val urgent = state == "expired" || daysLeft <= 7
    val tone = when {
        state == "expired" -> ShopColors.danger
        urgent -> ShopColors.warning
        else -> MaterialTheme.colorScheme.primary
    }
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(if (urgent) tone.copy(alpha = 0.12f) else MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                if (state == "expired") Icons.Filled.Lock else Icons.Filled.Schedule,
                contentDescription = null,
                tint = tone
            )
            Spacer(Modifier.width(10.dp))
            val text = if (state == "expired") {
                "Deneme süresi bitti · Salt okunur"
            } else {
                "Deneme sürümü · " + daysLeft + " gün kaldı"
            }
            Text(
                text,
                Modifier.weight(1f),
                color = if (urgent) tone else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
            // Only the owner gets the upgrade button, which opens the paywall through the view
            // model.
            if (owner) {
                Spacer(Modifier.width(8.dp))
                TextButton(onClick = app::openPaywall) { Text("Yükselt") }
            }
        }
        // The 34dp start padding lines this up with the text above it: a default 24dp icon plus
        // the 10dp spacer.
        if (state == "expired" && !owner) {
            Text(
                "İşletme sahibinin abone olması gerekiyor.",
                Modifier.padding(start = 34.dp, top = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** Stores the new access for the shop and closes the paywall once Pro is active. */
fun setBusy(shop: Shop?, app: ShopViewModel, onClose: () -> Unit, access: ShopAccess) {
    // The access is stored before the dialog closes. With no shop nothing is stored, but the
    // message and close still happen if the access is active.
    if (shop != null) {
        app.applyAccess(shop.shopId, access)
    }
    if (access.isActive()) {
        app.showMessage("Elde Pro etkin")
        onClose()
    }
}

/** [setBusy] as the full-screen paywall's steps call it: the access stored for [shop], [onClose] once Pro is active. */
fun activatePro(shop: Shop, app: ShopViewModel?, onClose: (() -> Any?)?, access: ShopAccess) {
    // This does nothing when app is null. The wrapper drops onClose's return value to fit
    // setBusy's () -> Unit parameter.
    if (app != null) setBusy(shop, app, { onClose?.invoke() }, access)
}

/** Keeps [flag] set while the billing products are being loaded. */
suspend fun pulseFlag(flag: MutableState<Boolean>) {
    flag.value = true
    // Its return value is discarded here; the paywall reads its offers from
    // BillingManager.productsFlow.
    BillingManager.queryProducts()
    flag.value = false
}

/** The paywall's offers loaded again into [offers] ("Tekrar dene"); a failed load leaves none. */
fun loadOffers(scope: kotlinx.coroutines.CoroutineScope, offers: MutableState<Map<Plan, PlanOffer>>) {
    // The launch is not awaited: the map is replaced whenever the query finishes, and the scope's
    // cancellation drops it.
    scope.launch { offers.value = BillingManager.queryProducts() }
}

/** "Gizlilik Politikası": the site's privacy page. */
fun openPrivacyPolicy(context: Context) = app.branches.ui.ShopSections.open(context, "gizlilik")

/** "Kullanım Koşulları": the site's terms page. */
fun openTermsOfUse(context: Context) = app.branches.ui.ShopSections.open(context, "kosullar")

/**
 * Walks the chain of ContextWrapper base contexts until it finds an Activity. Activity is itself a
 * ContextWrapper, so it is checked inside the loop. The walk ends with null once it reaches a base
 * context that is not a wrapper.
 */
fun findActivity(context: Context): Activity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

@Composable
fun needsPaywall(app: ShopViewModel, onClose: () -> Unit): Boolean {
    // Read once per composition entry, so a later change in access does not update this screen
    // until it is recomposed from scratch.
    val readOnly = remember { app.isReadOnlyAccess() }
    if (readOnly) {
        // When access is read-only, this opens the paywall and then calls onClose once. It returns
        // false so the caller skips its own content.
        LaunchedEffect(Unit) {
            app.openPaywall()
            onClose()
        }
    }
    return !readOnly
}
