package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pro.elde.app.core.ShopViewModel

/** Shared composable slots: a confirm button's label (the sale's cancel/return confirmation, SaleConfirmLambda). */
object PaywallComposables {
    @JvmField val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text("Onayla") }
}

/**
 * The paywall over the app (showNotice opens it for the owner): the first commit's full-screen PaywallContent with the
 * states it works on, the plans that Play offers loaded as it opens; it cannot be closed while a purchase or restore runs.
 */
@Composable
fun PaywallScreen(app: ShopViewModel, onClose: () -> Unit) {
    val intake by app.stateFlow.collectAsState()
    val shop = intake.shop ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val offers = remember { mutableStateOf<Map<Plan, PlanOffer>>(BillingManager.products.value) }
    val loading = remember { mutableStateOf(true) }
    val selectedPlan = remember { mutableStateOf(Plan.YEARLY) }
    val purchasing = remember { mutableStateOf(false) }
    val restoring = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        offers.value = BillingManager.queryProducts()
        loading.value = false
        // The yearly plan unless Play offers only others.
        if (selectedPlan.value !in offers.value.keys) offers.value.keys.firstOrNull()?.let { selectedPlan.value = it }
    }
    val busy = purchasing.value || restoring.value
    Dialog(
        onDismissRequest = { if (!busy) onClose() },
        properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = !busy, dismissOnClickOutside = false),
    ) {
        PaywallContent(onClose, !busy, shop, scope, offers, context, app, loading, selectedPlan, purchasing, restoring, error, info)()
    }
}
