/*
 * Uses one invokable class for two jobs, selected by kind. Kind 0 builds a listing inside a
 * LazyListScope: a header item, a filter item, and a paged product list with open, edit and create
 * actions. Kind 1 takes a guarantor decision for a mailbox row, picks the matching message and
 * passes it to launchSheet with a coroutine that sends the decision. The fields are untyped and
 * are cast back in invoke, so each branch depends on its constructor having stored the matching
 * types.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.network.ui.NetworkContent
import app.shop.ui.ProductScreenLambdas
import app.shop.ui.ScreenStateResetter
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.PagedListContent
import pro.elde.app.features.network.launchSheet

class ListingContentBuilder : (Any?) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats any value other than 0
     * as the guarantor path.
     */
    private val kind: Int
    private val shop: Shop
    private val scope: CoroutineScope
    /**
     * The states are star-projected so both constructors can share these fields with different
     * value types.
     */
    private val stateA: MutableState<*>
    private val stateB: MutableState<*>
    private val stateC: MutableState<*>
    private val stateD: MutableState<*>
    private val stateE: MutableState<*>
    private val stateF: MutableState<*>
    private val stateG: MutableState<*>
    private val text: String
    /**
     * This holds a PagingState for kind 0 or a MailboxRow for kind 1. secondArg, context and extra
     * likewise change meaning with kind.
     */
    private val firstArg: Any?
    private val secondArg: Any?
    private val context: Any?
    private val extra: Any?

    constructor(
        text: String,
        scope: CoroutineScope,
        shop: Shop,
        firstArg: PagingState,
        stateA: MutableState<*>,
        stateB: MutableState<SortOption>,
        stateC: MutableState<NetworkModelGroup?>,
        stateD: MutableState<ListingFilters>,
        stateE: MutableState<String>,
        stateF: MutableState<SearchFilters>,
        stateG: MutableState<Int>,
        secondArg: NetworkModelGroup,
        context: Context,
        extra: BoundedQueue
    ) {
        this.kind = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.shop = shop
        this.context = context
        this.stateA = stateA
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        this.stateE = stateE
        this.stateF = stateF
        this.text = text
        this.scope = scope
        this.stateG = stateG
        this.extra = extra
    }

    constructor(
        firstArg: MailboxRow,
        shop: pro.elde.app.core.Shop,
        scope: kotlinx.coroutines.CoroutineScope,
        secondArg: pro.elde.app.core.ShopViewModel,
        stateA: MutableState<List<MailboxRow>>,
        context: () -> Unit,
        stateB: MutableState<Int>,
        stateC: MutableState<String?>,
        stateD: MutableState<String>,
        text: String,
        extra: String,
        stateE: MutableState<Map<String, String>>,
        stateF: MutableState<Map<String, String>>,
        stateG: MutableState<Set<Long>>,
    ) {
        this.kind = 1
        this.firstArg = firstArg
        this.shop = shop
        this.scope = scope
        this.secondArg = secondArg
        this.stateA = stateA
        this.context = context
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        this.text = text
        this.extra = extra
        this.stateE = stateE
        this.stateF = stateF
        this.stateG = stateG
    }

    /**
     * arg must be a LazyListScope for kind 0 and a GuarantorDecision for kind 1. Any other type
     * fails with a ClassCastException.
     */
    override operator fun invoke(arg: Any?) : Unit = when (kind) {
        0 -> {
            val t = firstArg as PagingState
            val group = secondArg as NetworkModelGroup
            val context = this.context as Context
            // The queue receives each item the user opens from the paged list.
            val c0 = extra as BoundedQueue
            (arg as LazyListScope).item(key = "head") { NetworkContent(group, shop, context, stateA, stateB, stateC, 3) }
            // The fixed keys head and filters keep these two items stable across recomposition.
            arg.item(key = "filters") { ProductScreenLambdas(2, stateD, stateA, stateE) }
            // hasActiveFilters is true when at least one filter is active or the search text is
            // not blank. With no active filters and a search text of only spaces, it is false.
            // pushToInternet is the inverse of localOnly.
            PagedListContent(
                scope = arg,
                filters = t,
                sort = stateB.value as SortOption,
                showFilterChips = true,
                hasActiveFilters = (stateD.value as ListingFilters).activeFilterCount() > 0 || !(stateE.value as String).isBlank(),
                screenState = ScreenStateResetter(9,  stateD,  stateE),
                loadPage = PagedLoader( stateF, text, scope, t, stateD,  stateE,  shop, stateC,  stateB,  stateA, stateG),
                onOpen = {  c0.push(it)}, onEdit = { openEditInventory(context, shop, it) },
                onFabClick = { openCreateProduct(context) },
                pushToInternet = !(stateD.value as ListingFilters).localOnly,
            )
        }
        else ->  {
            // These casts match the field types stored by the second constructor.
            val row = (firstArg as MailboxRow); val c = (secondArg as ShopViewModel); val a = (context as () -> Unit); val s = (extra as String); val decision = arg as GuarantorDecision
            val who = row.name
            // The message is chosen here, before anything is sent, and then passed to launchSheet
            // along with the sending coroutine.
            val msg = when (decision) { GuarantorDecision.AUTHORIZE -> "$who ile karşılıklı kefilsiniz"; GuarantorDecision.SECURITY -> "$who işletmesine kefil oldunuz"; GuarantorDecision.REJECT -> "İstek reddedildi" }
            val y2 = SendCancellationCoroutine(shop, row, decision)
            launchSheet( scope, c, stateA, a ,stateB, stateC,shop,  stateD,text ,s,stateE , stateF, stateG, msg, y2 )
        }
    }
}
