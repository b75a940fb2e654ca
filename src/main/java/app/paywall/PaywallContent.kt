/*
 * Renders a full-screen subscription paywall in Jetpack Compose: a top bar, a logo and feature
 * list, the plan choices, purchase and restore buttons, status messages and legal links. All state
 * lives in MutableState holders passed into the constructor, so the caller owns it, and any write
 * to them recomposes the parts of this layout that read them. What the body shows depends on the
 * loading and offers state, and the selected plan decides whether the purchase button is enabled.
 * Clicks are handed to helper functions (purchase, restorePurchases, loadOffers and the link
 * openers), each given the same shared holders, scope and context.
 */
package app.paywall

import app.paywall.Plan as NetworkRepository
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.IconImage as AppLogo
import app.ui.ScreenSystemBars as InfoText
import theme.ShopColors
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Keeps no state of its own and only reads or writes the injected holders. Because every holder is
 * read inside the composable invoke, a change made elsewhere, such as a purchase callback setting
 * errorMessage, is reflected on the next recomposition.
 */
internal class PaywallContent(private val onDismiss: () -> Unit, private val dismissible: Boolean, private val shop: Shop, private val scope: CoroutineScope, private val offers: MutableState<Map<NetworkRepository, PlanOffer>>, private val context: Context, private val accountManager: ShopViewModel, private val loading: MutableState<Boolean>, private val selectedPlan: MutableState<NetworkRepository>, private val purchasing: MutableState<Boolean>, private val restoring: MutableState<Boolean>, private val errorMessage: MutableState<String?>, private val infoMessage: MutableState<String?>) {
    /**
     * The opt-in is needed because TopAppBar and TopAppBarDefaults are marked experimental in
     * Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // InfoText is invoked on every composition, before the layout is built.
        InfoText()
        val colors = MaterialTheme.colorScheme
        Column(modifier = Modifier.fillMaxSize().background(colors.background).navigationBarsPadding()) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    if (dismissible) {
                        // The close button exists only when dismissible is true; otherwise the top
                        // bar has an empty navigation slot and offers no way to leave.
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
            // weight(1f) gives the scrolling column all the height left below the top bar, and
            // verticalScroll lets taller content scroll inside that space.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppLogo(Modifier.size(76.dp))
                Spacer(Modifier.height(12.dp))
                Text("Elde Pro", fontSize = 30.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(6.dp))
                Text("Stok, satış, servis ve Elde Ağı; tüm şubeler ve ekibiniz için.", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
                Spacer(Modifier.height(20.dp))
                // Feature list card
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    for (feature in features) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(22.dp), tint = ShopColors.accent)
                            Spacer(Modifier.width(12.dp))
                            Text(feature, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                // Three cases apply. If loading is true and offers is empty, a spinner shows. If
                // loading is false and offers is empty, the retry message shows. If offers has any
                // entry, the plan list shows whatever loading is, so a reload that keeps old
                // offers does not blank the list.
                if (loading.value && offers.value.isEmpty()) {
                    Box(modifier = Modifier.fillMaxWidth().height(150.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if (offers.value.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text("Abonelik seçenekleri yüklenemedi. Google Play'e bağlı olduğunuzdan emin olup tekrar deneyin.", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
                        // Retry passes the same scope and offers holder to loadOffers, so a filled
                        // map switches this branch to the plan list on recomposition.
                        TextButton(onClick = { loadOffers(scope, offers) }) {
                            PaywallButtonContent(5)
                        }
                    }
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Options follow the order of NetworkRepository.PLANS, not the map's
                        // order. A plan with no entry in offers is skipped rather than shown
                        // without a price.
                        for (plan in NetworkRepository.PLANS) {
                            val offer = offers.value[plan]
                            if (offer != null) {
                                val selected = selectedPlan.value == plan
                                // Only the YEARLY plan gets a badge; every other plan passes null.
                                val badge = if (plan == NetworkRepository.YEARLY) "2 ay bedava" else null
                                // The click lambda writes selectedPlan, which moves the highlight
                                // and also re-evaluates the enabled check below.
                                planOption(offer, selected, badge, { selectedPlan.value = plan })
                            }
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                // The purchase button is enabled only when no purchase or restore is running and
                // the selected plan has an offer. For example, if offers holds entries for other
                // plans but not for the selected one, the list still shows but the button stays
                // disabled until the user picks a listed plan.
                val enabled = !purchasing.value && !restoring.value && offers.value[selectedPlan.value] != null
                Button(
                    onClick = { purchase(shop, scope, purchasing, errorMessage, infoMessage, context, selectedPlan, offers, accountManager, onDismiss) },
                    modifier = Modifier.fillMaxWidth().height(54.dp),
                    enabled = enabled
                ) {
                    // While purchasing is true, a spinner replaces the label, and because the
                    // enabled check above is false the button cannot be tapped again.
                    if (purchasing.value) CircularProgressIndicator(modifier = Modifier.size(22.dp)) else PaywallButtonContent(2)
                }
                TextButton(
                    onClick = { restorePurchases(restoring, errorMessage, infoMessage, scope, onDismiss, accountManager, shop) },
                    enabled = !purchasing.value && !restoring.value
                ) {
                    if (restoring.value) CircularProgressIndicator(modifier = Modifier.size(22.dp)) else Text("Satın alımları geri yükle")
                }
                // The message is copied into a local so the null check smart-casts it. The error
                // and info lines are independent, and both show if both are set.
                val error = errorMessage.value
                if (error != null) {
                    Text(error, modifier = Modifier.padding(vertical = 4.dp), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
                }
                val info = infoMessage.value
                if (info != null) {
                    Text(info, modifier = Modifier.padding(vertical = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
                }
                Spacer(Modifier.height(12.dp))
                Text("Abonelik, dönem bitiminden en az 24 saat önce iptal edilmezse aynı ücretle otomatik yenilenir. Ücret onayla birlikte Google Play hesabınızdan alınır. Aboneliğinizi hesap ayarlarınızdan yönetebilir ve iptal edebilirsiniz.", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { openPrivacyPolicy(context) }) {
                        PaywallButtonContent(0)
                    }
                    Text("·", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    TextButton(onClick = { openTermsOfUse(context) }) {
                        PaywallButtonContent(1)
                    }
                }
                // The closing spacer adds the navigation bar inset on top of 12 dp, so the last
                // links can scroll clear of the bottom edge.
                Spacer(Modifier.navigationBarsPadding().height(12.dp))
            }
        }
    }
}
