/*
 * Fills a LazyListScope with the screen's items in a fixed order. First come a spacer while the
 * shop is not ready and a loading item while listState is null, then an incoming section and up to
 * three role sections. After those come a GuarantorSection once the list is loaded, sales info
 * when itemCount is positive, a gap, and an outgoing section. Each role-based section is added
 * only when filterGuarantorsByRole finds entries for its role in orders. Apart from listState, the
 * MutableStates are passed to the item contents and are not read here.
 */
package app.shop.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import forms.HeaderContent
import kotlinx.coroutines.CoroutineScope
import J0.e_2 as TrackedLambda
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import strings.StringBuilders

class ReturnListBuilder(
    @JvmField val itemCount: Int,
    @JvmField val listState: MutableState<List<*>?>,
    @JvmField val rowState: MutableState<Any?>,
    @JvmField val filterState: MutableState<Any?>,
    @JvmField val editState: MutableState<Any?>,
    @JvmField val resultState: MutableState<Any?>,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val orders: List<*>,
    @JvmField val returnService: ShopViewModel,
    @JvmField val shop: Shop,
    @JvmField val editable: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazy: LazyListScope) {
        // The placeholder checks are independent, so a shop that is not ready and a list that is
        // still loading both add their items.
        if (!shop.isReady()) {
            lazy.item(content = LayoutModifiers.spacer)
        }
        if (listState.value == null) {
            lazy.item(content = LayoutModifiers.loading)
        }
        if (!filterGuarantorsByRole("incoming", orders).isEmpty()) {
            lazy.item(content = LayoutModifiers.header)
            lazy.item(
                content = TrackedLambda(-919630661, GuarantorListContent(orders, shop, rowState, filterState, 1), true)
            )
            lazy.item(content = LayoutModifiers.divider)
        }

        // The first role that has entries
        var firstReason: String? = null
        // firstReason goes to every HeaderContent along with that header's own reason; it stays
        // null only when no role has entries, and in that case the loop below adds no headers.
        for (reason in listOf("mutual", "guarantor", "guaranteeing")) {
            if (!filterGuarantorsByRole(reason, orders).isEmpty()) {
                firstReason = reason
                break
            }
        }

        // Roles are visited in this fixed order, each paired with its display label; a role with
        // entries adds a header and a card list, keyed by role so the three sections never share
        // keys.
        for ((reason, label) in listOf(
            "mutual" to "Karşılıklı kefiller",
            "guarantor" to "Size kefil olanlar",
            "guaranteeing" to "Kefil olduklarınız"
        )) {
            if (!filterGuarantorsByRole(reason, orders).isEmpty()) {
                lazy.item(
                    key = StringBuilders.format("h", reason),
                    content = TrackedLambda(-1248778326, HeaderContent(label, shop, reason, firstReason, 5), true)
                )
                lazy.item(
                    key = "l$reason",
                    content = TrackedLambda(-1248778326, GuarantorCardContent(reason, orders, shop, rowState, editState, 1), true)
                )
                // Only the last role in the order gets a footer item, and only when it has
                // entries.
                if (reason == "guaranteeing") {
                    lazy.item(key = StringBuilders.format("f", reason), content = LayoutModifiers.footer)
                }
            }
        }

        // Shown only once listState holds a list, so exactly one of this item and the loading item
        // above is present.
        if (listState.value != null) {
            lazy.item(
                content = TrackedLambda(1702404017, GuarantorSection(editable, shop, resultState, 1), true)
            )
        }
        // A zero or negative itemCount adds no sales info item.
        if (itemCount > 0) {
            lazy.item(content = TrackedLambda(653032016, SalesInfoContent(itemCount, 0), true))
        }

        lazy.item(content = LayoutModifiers.gap)
        // Always preceded by the gap item, whether or not the outgoing section follows.
        if (!filterGuarantorsByRole("outgoing", orders).isEmpty()) {
            lazy.item(content = LayoutModifiers.outgoingHeader)
            lazy.item(
                content = TrackedLambda(
                    227220632,
                    GuarantorRowsContent(orders, shop, coroutineScope, returnService, rowState, listState, 1),
                    true
                )
            )
        }
    }
}
