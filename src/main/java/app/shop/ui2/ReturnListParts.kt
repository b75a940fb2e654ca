@file:Suppress("UNCHECKED_CAST")

package app.shop.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

// The pieces ReturnListBuilder (the guarantor list's rows, first commit) names: its fixed items, and its calls in
// the compiled form's shapes (untyped states and lists, a trailing variant), handed on to the written guarantor parts.

/** The guarantor list's rows under PullRefreshContent2's name (same arguments: count, five states, scope, rows, model, shop, flag). */
fun PullRefreshRows(
    kind: Int, items: MutableState<*>, isRefreshing: MutableState<*>, pageIndex: MutableState<*>, session: MutableState<*>,
    loadingState: MutableState<*>, scope: CoroutineScope, listItems: List<*>, viewModel: ShopViewModel, shop: Shop,
    isNetwork: Boolean,
): LazyListScope.() -> Unit = ReturnListBuilder(
    kind, items as MutableState<List<*>?>, isRefreshing as MutableState<Any?>, pageIndex as MutableState<Any?>,
    session as MutableState<Any?>, loadingState as MutableState<Any?>, scope, listItems, viewModel, shop, isNetwork,
)

/** A composable lambda (J0.e_2) as a lazy list item. */
internal fun LazyListScope.item(key: Any? = null, content: J0.e_2) = item(key) { content.h(this, currentComposer, 0) }

/** filterByRelation over an untyped list: its guarantor rows with [role]. */
internal fun filterGuarantorsByRole(role: String, list: List<*>) = filterByRelation(role, list.filterIsInstance<GuarantorRow>())

/** The shop's guarantor links count once it is live in the network; before that the list opens with a spacer. */
internal fun Shop.isReady(): Boolean = isNetworkLive

internal fun GuarantorListContent(rows: List<*>, shop: Shop, busy: MutableState<*>, selected: MutableState<*>, variant: Int) =
    GuarantorListItem(rows.filterIsInstance<GuarantorRow>(), shop, busy as MutableState<Boolean>, selected as MutableState<GuarantorRow?>)

internal fun GuarantorCardContent(
    reason: String, rows: List<*>, shop: Shop, expanded: MutableState<*>, visible: MutableState<*>, variant: Int,
) = GuarantorCardContent(reason, rows.filterIsInstance<GuarantorRow>(), shop, expanded as MutableState<Boolean>, visible as MutableState<Boolean>, variant)

internal fun GuarantorSection(hasGuarantor: Boolean, shop: Shop, state: MutableState<*>, variant: Int) =
    GuarantorSection(hasGuarantor, shop, state as MutableState<Boolean>, variant)

internal fun GuarantorRowsContent(
    rows: List<*>, shop: Shop, scope: CoroutineScope, viewModel: ShopViewModel, busy: MutableState<*>,
    selected: MutableState<*>, variant: Int,
) = guarantorRowsContent(
    rows.filterIsInstance<GuarantorRow>(), shop, scope, viewModel, busy as MutableState<Boolean>, selected as MutableState<GuarantorRow?>,
)

/** ReturnListBuilder's fixed items. */
object LayoutModifiers {
    /** Space at the top while the shop is not live in the network. */
    val spacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /** While the guarantors load. */
    val loading: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** Over the incoming requests. */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text("Kefillik istekleri", style = MaterialTheme.typography.titleSmall)
    }

    val divider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }

    /** Under the "guaranteeing" section. */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(4.dp)) }

    /** Before the outgoing requests. */
    val gap: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /** Over the requests this shop sent. */
    val outgoingHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Gönderilen istekler", style = MaterialTheme.typography.titleSmall)
    }
}
