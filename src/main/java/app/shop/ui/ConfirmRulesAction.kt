/*
 * Acts as one callback whose kind value picks its behavior. Kinds 0, 2 and 5 take a lazy-list
 * scope and build content for product results, network rows and service jobs. Kinds 1, 3, 4 and
 * any other kind start work through NetworkPanel or I7.A_2.v with task objects. Each constructor
 * copies its arguments into the untyped slots first to fifth plus state, and invoke casts them
 * back by kind, so a constructor's slot order must match the branch that reads it. Constructors
 * fix kinds 0, 1 and 4; the other two take kind from the caller.
 */
package app.shop.ui

import android.content.Context
import java.time.format.DateTimeFormatter
import keys.KeySelector
import lists.ContentTypeSelector
import panels.AddBuyerTask
import panels.GuarantorAction
import panels.GuarantorTask
import panels.JobListContent
import panels.NetworkPanel
import panels.NetworkRowContent
import panels.PanelLambdas
import panels.RunBuyerTask
import panels.SearchTask
import panels.ServiceHeaderContent
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopRepository
import pro.elde.app.features.network.GuarantorRow
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.service.ServiceJob
import service.JobStatus
import service.JobsTab
import service.ServiceLambdas
import settings.ToggleTask

/** Shared callback class; [kind] selects which screen action runs. */
class ConfirmRulesAction : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 5 runs the final branch, which writes a
     * boolean into state.
     */
    val kind: Int
    /**
     * What each slot holds depends on kind: first is the product list for kind 0, the Shop for
     * kind 1 and the repository for kind 4; each constructor shows its own layout.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val state: B0.g0_2
    val fifth: Any?

    constructor(state: B0.g0_2, doneState: B0.g0_2, scope: I7.x_2, repository: ShopRepository, shop: Shop, row: GuarantorRow) {
        kind = 1
        first = shop
        second = row
        third = repository
        fourth = scope
        this.state = state
        fifth = doneState
    }

    /**
     * Serves kind 2 and the final toggle branch, which share the layout scope, shop, repository,
     * then two further states; the toggle branch casts fourth to B0.n0_2.
     */
    constructor(state: B0.g0_2, scope: I7.x_2, shop: Shop, repository: ShopRepository, secondState: B0.g0_2, thirdState: B0.g0_2, kind: Int) {
        this.kind = kind
        this.state = state
        first = scope
        second = shop
        third = repository
        fourth = secondState
        fifth = thirdState
    }

    /**
     * Builds kind 0; products and groups are only read once invoke receives the list scope.
     */
    constructor(state: B0.g0_2, query: String, products: ArrayList<*>, groups: List<*>, onDone: () -> Any?, onSelect: (Any?) -> Any?) {
        kind = 0
        first = products
        second = groups
        this.state = state
        third = query
        fourth = onSelect
        fifth = onDone
    }

    /**
     * Layout for kinds 3 and 5: kind 3 expects a scope and a Context in first and second, kind 5 a
     * job list and a state.
     */
    constructor(first: Any?, state: B0.g0_2, second: Any?, thirdState: B0.g0_2, fourthState: B0.g0_2, fifthState: B0.g0_2, kind: Int) {
        this.kind = kind
        this.first = first
        this.state = state
        this.second = second
        third = thirdState
        fourth = fourthState
        fifth = fifthState
    }

    /**
     * Builds kind 4, which adds a network buyer for the given query.
     */
    constructor(query: String, repository: ShopRepository, scope: I7.x_2, state: B0.g0_2, shop: Shop, doneState: B0.g0_2) {
        kind = 4
        third = query
        first = repository
        second = scope
        this.state = state
        fourth = shop
        fifth = doneState
    }

    /**
     * Every branch casts its slots to the types its constructor stored, so a slot holding another
     * type throws ClassCastException here; every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val products = first as ArrayList<*>
                val groups = second as List<*>
                val query = third as String
                val onSelect = fourth as (Any?) -> Any?
                val onDone = fifth as () -> Any?
                val listScope = value as androidx.compose.foundation.lazy.LazyListScope
                // The header built from state is passed first on every call, whatever products and
                // groups hold.
                val header = StateItemContent(state, 0)
                g0.g_2.n(listScope, null, J0.e_2(2103094302, header, true), 3)
                // The results block is passed only when products is non-empty; GroupItemContent
                // kind 1 receives the query and the product list.
                if (!products.isEmpty()) {
                    val results = GroupItemContent(query, products, onSelect, onDone, 1)
                    g0.g_2.n(listScope, null, J0.e_2(424848441, results, true), 3)
                }
                // Empty-state content only when both lists are empty, e.g. zero products and zero
                // groups; one non-empty list suppresses it.
                if (groups.isEmpty() && products.isEmpty()) {
                    val empty = StateItemContent(state, 1)
                    g0.g_2.n(listScope, null, J0.e_2(1290940016, empty, true), 3)
                }
                // Each entry is a Pair of ItemGroup and its items, passed with group.id as key
                // where the other calls pass null.
                for (entry in groups) {
                    val pair = entry as Pair<*, *>
                    val group = pair.first as ItemGroup
                    val items = pair.second as List<*>
                    val groupContent = GroupItemContent(group, items, onSelect, onDone, 2)
                    g0.g_2.n(listScope, group.id, J0.e_2(411488533, groupContent, true), 2)
                }
            }
            1 -> {
                val shop = first as Shop
                val row = second as GuarantorRow
                val repository = third as ShopRepository
                val scope = fourth as I7.x_2
                val doneState = fifth as B0.g0_2
                val action = value as GuarantorAction
                val task = GuarantorTask(shop, row, action, repository, null)
                NetworkPanel.runGuarantorTask(scope, repository, state, shop, doneState, task)
            }
            2 -> {
                val scope = first as I7.x_2
                val shop = second as Shop
                val repository = third as ShopRepository
                val secondState = fourth as B0.g0_2
                val thirdState = fifth as B0.g0_2
                val listScope = value as androidx.compose.foundation.lazy.LazyListScope
                val formatter: DateTimeFormatter = NetworkPanel.DATE_FORMATTER
                // An empty list gets PanelLambdas.emptyList before the rows are read, and the row
                // count is then zero.
                if ((state.value as List<*>).isEmpty()) {
                    g0.g_2.n(listScope, null, PanelLambdas.emptyList, 3)
                }
                val rows = state.value as List<*>
                val keySelector = KeySelector(8)
                val size = rows.size
                // The per-row keys and content types both come from the same rows snapshot that
                // gives the size.
                val itemKey = B0.e_2(28, keySelector, rows)
                val contentType = ContentTypeSelector(6, rows)
                val rowContent = NetworkRowContent(rows, scope, shop, repository, secondState, thirdState, state)
                // NetworkRowContent receives the rows, both services, shop and all three states,
                // including state itself.
                g0.g_2.o(listScope, size, itemKey, contentType, J0.e_2(-632812321, rowContent, true))
                // The footer only follows a non-empty list, so while state holds the same list
                // across these reads, exactly one of emptyList or listFooter is passed.
                if (!(state.value as List<*>).isEmpty()) {
                    g0.g_2.n(listScope, null, PanelLambdas.listFooter, 3)
                }
            }
            3 -> {
                val scope = first as I7.x_2
                val context = second as Context
                val resultsState = third as B0.g0_2
                val loadingState = fourth as B0.g0_2
                val errorState = fifth as B0.g0_2
                // The query is trimmed first: "  lamp " becomes "lamp", while "   " becomes empty
                // and no SearchTask is passed on.
                val query = (state.value as String).trim().toString()
                if (query.length != 0) {
                    // SearchTask is given the context, the trimmed query and the three states
                    // taken from the slots.
                    I7.A_2.v(scope, null, SearchTask(context, query, resultsState, loadingState, errorState, null), 3)
                }
            }
            4 -> {
                val query = third as String
                val repository = first as ShopRepository
                val scope = second as I7.x_2
                val shop = fourth as Shop
                val doneState = fifth as B0.g0_2
                val buyer = value as NetworkBuyer
                // AddBuyerTask is built first and then wrapped in RunBuyerTask, together with the
                // same query and repository plus state, shop and doneState.
                val addBuyer = AddBuyerTask(query, buyer, repository, null)
                I7.A_2.v(scope, null, RunBuyerTask(addBuyer, repository, state, shop, query, doneState, null), 3)
            }
            5 -> {
                val jobs = first as ArrayList<*>
                val secondState = second as B0.g0_2
                val loadedState: B0.j1_2 = third as B0.g0_2
                val fourthState = fourth as B0.g0_2
                val expandedState = fifth as B0.g0_2
                val listScope = value as androidx.compose.foundation.lazy.LazyListScope
                val tabs = ServiceHeaderContent(state, 20)
                g0.g_2.n(listScope, null, J0.e_2(878826752, tabs, true), 3)
                val filters = ServiceHeaderContent(secondState, 21)
                g0.g_2.n(listScope, null, J0.e_2(1169978089, filters, true), 3)
                // Empty-state content needs both a finished load and zero jobs; until loading
                // finishes, only ServiceLambdas.loadingItem is passed.
                if (loadedState.value as Boolean && jobs.isEmpty()) {
                    val empty = EmptyStateContent(5, state, secondState, fourthState)
                    g0.g_2.n(listScope, null, J0.e_2(1774421061, empty, true), 3)
                }
                if (!(loadedState.value as Boolean)) {
                    g0.g_2.n(listScope, null, ServiceLambdas.loadingItem, 3)
                }
                // Jobs are filtered only on the OPEN tab; any other tab passes the whole list in
                // one JobListContent, and only when it is non-empty.
                if (state.value as JobsTab == JobsTab.OPEN) {
                    // Open jobs are shown grouped by status, each group with its own header.
                    for (status in listOf(JobStatus.READY, JobStatus.IN_REPAIR, JobStatus.RECEIVED)) {
                        // Fixed order READY, IN_REPAIR, RECEIVED; a job with any other status is
                        // left out on this tab. E.g. jobs READY, RECEIVED, READY give a READY
                        // group of two, then a RECEIVED group of one.
                        val matching = ArrayList<Any?>()
                        for (job in jobs) {
                            if ((job as ServiceJob).status == status) {
                                matching.add(job)
                            }
                        }
                        if (!matching.isEmpty()) {
                            // The prefixes h- and g- keep the header key and the group key of the
                            // same status apart.
                            val headerKey = "h-" + status.key
                            val statusHeader = R2.E_2(25, status, matching)
                            g0.g_2.n(listScope, headerKey, J0.e_2(-261811806, statusHeader, true), 2)
                            val groupKey = "g-" + status.key
                            val group = JobListContent(matching, expandedState, 2)
                            g0.g_2.n(listScope, groupKey, J0.e_2(1514492427, group, true), 2)
                        }
                    }
                } else if (!jobs.isEmpty()) {
                    val all = JobListContent(jobs, expandedState, 3)
                    g0.g_2.n(listScope, null, J0.e_2(117344324, all, true), 3)
                }
            }
            else -> {
                val scope = first as I7.x_2
                val shop = second as Shop
                val repository = third as ShopRepository
                val counterState = fourth as B0.n0_2
                val otherState = fifth as B0.g0_2
                val enabled = value as Boolean
                // The new value is written to state before ToggleTask is created, so the task
                // receives a state that already holds it.
                state.value = enabled
                I7.A_2.v(scope, null, ToggleTask(shop, repository, state, counterState, otherState, null), 3)
            }
        }
        return Unit
    }
}
