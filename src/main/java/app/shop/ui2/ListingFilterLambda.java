/*
 * Callback with three behaviours chosen by kind: kind 0 resets listing filters and reports them,
 * kind 1 launches a shop refresh on a coroutine scope, and any other kind filters a list by a
 * query. The generic context, filters and extra fields change type with kind. Inside each branch,
 * applyDefaults switches between two variants.
 */
package app.shop.ui2;

import java.util.List;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;
import pro.elde.app.features.network.ListingFilters;

public final class ListingFilterLambda implements Function0 {
    public final int kind;
    public final boolean applyDefaults;
    public final Object context;
    public final Object filters;
    public final Object extra;

    public ListingFilterLambda(Object context, boolean applyDefaults, Object filters, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.applyDefaults = applyDefaults;
        this.filters = filters;
        this.extra = extra;
    }

    /**
     * Always builds kind 0. Here context is the Function1 that receives the new filters, and extra
     * is the Function0 run afterwards.
     */
    public ListingFilterLambda(Function1 context, ListingFilters filters, Function0 extra, boolean applyDefaults) {
        this.kind = 0;
        this.context = context;
        this.filters = filters;
        this.extra = extra;
        this.applyDefaults = applyDefaults;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 apply = (Function1) this.context;
                ListingFilters base = (ListingFilters) this.filters;
                Function0 done = (Function0) this.extra;
                // Keeps only the model and shop id from base. Storage and colors become empty
                // lists, condition becomes null and every boolean becomes false.
                ListingFilters f = new ListingFilters(base.getModel(), base.getShopId(), java.util.Collections.emptyList(), java.util.Collections.emptyList(), null, false, false, false, false, false, false, false, false);
                // When applyDefaults is true, the copy differs from f only in its first argument,
                // which becomes null where the constructor took the model. So a reset with
                // applyDefaults also drops the model, and done runs only after apply has received
                // the result.
                apply.invoke(this.applyDefaults ? f.copy(null, f.getShopId(), f.getStorage(), f.getColors(), f.getCondition(), f.getBattery85(), f.getAbroad(), f.getWarranty(), f.getBox(), f.getVerified(), f.getGuaranteed(), f.getHasPrice(), f.getShowMine()) : f);
                done.invoke();
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.context;
                Shop s = (Shop) this.filters;
                MutableIntState count = (MutableIntState) this.extra;
                // The ShopRefreshAction is built inside the launched block from the captured
                // applyDefaults, shop and count state, so it is created only when the block runs.
                I7.A_2.v(scope, null, (kotlin.jvm.functions.Function2) (sc, k) -> new ShopRefreshAction(this.applyDefaults, s, count).invokeSuspend((kotlin.coroutines.Continuation) k), 3);
                break;
            }
            default: {
                Function1 apply = (Function1) this.context;
                List list = (List) this.filters;
                String query = (String) this.extra;
                // applyDefaults picks Z5.n_2.S over Z5.n_2.W, and either result goes straight to
                // apply.
                apply.invoke(this.applyDefaults ? Z5.n_2.S(list, query) : Z5.n_2.W(list, query));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
