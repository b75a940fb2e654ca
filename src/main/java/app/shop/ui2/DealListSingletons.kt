package app.shop.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import theme.ShopColors
import java.time.ZoneId

/** A deal as the deal list's callers name it (PullRefreshContent). */
typealias DealListing = DealRow

/** The deal list's fixed rows (DealListContent2): the staff's note, the loading row and the history's end. */
object DealListSingletons {
    @JvmField val incomingHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Teyit isteklerini yalnızca işletme sahibi yanıtlayabilir.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    @JvmField val historyFooter: @Composable LazyItemScope.() -> Unit = {
        Text("Daha eski teyit yok.", Modifier.fillMaxWidth().padding(8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

/** A deal row's key by index (DealListContent2, kind 2): [rowKey] of the row. */
class ItemKeyLambda(private val kind: Int, private val rowKey: (Any?) -> Any?, private val rows: List<DealRow>) : (Int) -> Any {
    override fun invoke(index: Int): Any = rowKey(rows[index])!!
}

/** Rows of a lazy list whose content is a composable lambda in compiled form (J0.e_2). */
internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: J0.e_2) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/**
 * A deal of the deal list (DealListContent2 hands it every state it holds): the device, seller → buyer, the guarantors'
 * votes and the answer's deadline; a guarantor's request still open in the incoming folder is picked ([selected]) by the
 * owner to answer, otherwise the row says how it ended, as the history's rows do (DealListItemContent).
 */
class DealItemLambda(
    private val mode: MutableState<PageState>,
    private val header: MutableState<String?>,
    private val footer: MutableState<Int>,
    private val sort: MutableState<String>,
    private val filter: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val search: MutableState<String?>,
    private val empty: MutableState<String?>,
    private val refresh: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val selected: MutableState<DealRow?>,
    private val scope: CoroutineScope,
    private val title: String,
    private val subtitle: String,
    private val rows: List<DealRow>,
    private val onRetry: () -> Unit,
    private val host: ShopViewModel,
    private val shop: Shop,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val row = rows[index as Int]
        x0.compose(composer as Composer) { DealItem(row) }
        return Unit
    }

    @Composable
    private fun DealItem(row: DealRow) {
        val open = mode.value == PageState.INCOMING && row.role == "guarantor" && !row.answered &&
            row.completed != true && row.expiresAt.toEpochMilliseconds() > System.currentTimeMillis()
        val canAnswer = open && shop.isOwner() && !loading.value
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .clickable(enabled = canAnswer) { selected.value = row }.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(row.item, fontWeight = FontWeight.SemiBold)
            Text(row.sellerName + " → " + row.buyerName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Text("Kefiller: ${row.approved} teyit · ${row.declined} ret · ${row.pending} bekliyor", style = MaterialTheme.typography.bodySmall)
            if (open) {
                Text(
                    "Son yanıt: " + row.expiresAt.toJavaInstant().atZone(ZoneId.systemDefault()).format(dealDateFormatter),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall,
                )
                if (canAnswer) Text("Yanıtlamak için dokunun", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            } else {
                val status = row.myVote
                Text(
                    if (row.completed == true) "Satış gerçekleşti" else if (status == "approved") "Teyit ettiniz"
                    else if (status == "declined") "Teyit etmediniz" else if (row.role == "buyer") "Teyit bekleniyor" else "Süresi doldu",
                    color = if (row.completed == true || status == "approved") ShopColors.positive else if (status == "declined") ShopColors.negative
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/** The deal list's rows as PullRefreshContent adds them: DealListContent2 with its states in its order. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.dealListItems(
    mode: MutableState<*>, search: MutableState<*>, header: MutableState<*>, footer: MutableState<*>,
    sort: MutableState<*>, filter: MutableState<*>, loading: MutableState<*>, error: MutableState<*>,
    empty: MutableState<*>, refresh: MutableState<*>, pageIndex: MutableState<*>, selected: MutableState<*>,
    scope: CoroutineScope, title: String, subtitle: String, deals: List<DealListing>?, onRetry: () -> Unit,
    host: ShopViewModel, shop: Shop,
) = DealListContent2(
    mode as MutableState<PageState>, search as MutableState<String?>, header as MutableState<String?>, footer as MutableState<Int>,
    sort as MutableState<String>, filter as MutableState<String>, loading as MutableState<Boolean>, error as MutableState<String?>,
    empty as MutableState<String?>, refresh as MutableState<Boolean>, pageIndex as MutableState<Int>, selected as MutableState<DealRow?>,
    scope, title, subtitle, deals, onRetry, host, shop,
)(this)

/**
 * The deal list (DealListContent2) in folder [mode] drawn in place, inside a sheet that scrolls as a whole (the "Alım
 * Teyitleri" sheet): its rows one under another. A row the owner may answer is handed to [onSelect].
 */
@Composable
fun DealListInline(mode: PageState, deals: List<DealRow>?, selected: DealRow?, onSelect: (DealRow) -> Unit, busy: Boolean, host: ShopViewModel, shop: Shop) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val state = { v: Any? -> androidx.compose.runtime.mutableStateOf(v) }
    @Suppress("UNCHECKED_CAST")
    val list = DealListContent2(
        state(mode) as MutableState<PageState>, state(null) as MutableState<String?>, state(null) as MutableState<String?>,
        state(0) as MutableState<Int>, state("") as MutableState<String>, state("") as MutableState<String>,
        state(busy) as MutableState<Boolean>, state(null) as MutableState<String?>, state(null) as MutableState<String?>,
        state(false) as MutableState<Boolean>, state(0) as MutableState<Int>, SelectedDeal(selected, onSelect), scope, "", "",
        deals, {}, host, shop,
    )
    val rows = InlineListScope().also { list(it) }.rows
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { rows.forEach { it(InlineItemScope) } }
}

/** The deal picked in the list, as the list's selected state: setting it hands the row on. */
private class SelectedDeal(private val current: DealRow?, private val onSelect: (DealRow) -> Unit) : MutableState<DealRow?> {
    override var value: DealRow?
        get() = current
        set(v) { v?.let(onSelect) }
    override fun component1() = value
    override fun component2(): (DealRow?) -> Unit = { value = it }
}

/** A lazy list's rows collected in order, to be drawn in a plain column. */
private class InlineListScope : LazyListScope {
    val rows = mutableListOf<@Composable LazyItemScope.() -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { rows += content }
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) rows += { itemContent(i) }
    }
    @androidx.compose.foundation.ExperimentalFoundationApi
    override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { rows += content }
}

/** The item scope of a row drawn outside a lazy list (the deal rows, the guarantor rows, the buyer picker's rows). */
internal object InlineItemScope : LazyItemScope {
    override fun Modifier.fillParentMaxSize(fraction: Float) = this
    override fun Modifier.fillParentMaxWidth(fraction: Float) = this
    override fun Modifier.fillParentMaxHeight(fraction: Float) = this
}
