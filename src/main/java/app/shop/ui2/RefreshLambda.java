/*
 * Callback that submits a delivery for a mailbox row through NetworkScreenKt.submitDelivery,
 * forwarding the Compose states, view models, shop, list and callbacks it holds. The constructor
 * sets the kind: the one taking loading first gives kind 1, and the one taking scope first gives
 * kind 0. The two kinds differ in the order the states are passed, in whether loading is cleared
 * first, and in the final boolean.
 */
package app.shop.ui2;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class RefreshLambda implements Function0 {
    public final int kind;
    public final MutableState loading;
    public final CoroutineScope scope;
    public final MutableState pending;
    public final MutableState voteInFlight;
    public final MailboxRow row;
    public final Double version;
    public final StockViewModel cache;
    public final Shop shop;
    public final ArrayList list;
    public final ShopViewModel store;
    public final Function0 onSuccess;
    public final Function0 onError;
    public final MutableState selected;
    public final MutableState visible;

    /**
     * Always kind 1. Its parameter order differs from the other constructor (voteInFlight comes
     * fourth), so callers must match positions carefully.
     */
    public RefreshLambda(MutableState loading, CoroutineScope scope, MutableState pending, MutableState voteInFlight, MailboxRow row, Double version, StockViewModel cache, Shop shop, ArrayList list, ShopViewModel store, Function0 onSuccess, Function0 onError, MutableState selected, MutableState visible) {
        this.kind = 1;
        this.scope = scope;
        this.loading = loading;
        this.pending = pending;
        this.row = row;
        this.version = version;
        this.cache = cache;
        this.voteInFlight = voteInFlight;
        this.shop = shop;
        this.list = list;
        this.store = store;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.selected = selected;
        this.visible = visible;
    }

    /**
     * Always kind 0. Here voteInFlight comes after the two callbacks.
     */
    public RefreshLambda(CoroutineScope scope, MutableState loading, MutableState pending, MailboxRow row, Double version, StockViewModel cache, Shop shop, ArrayList list, ShopViewModel store, Function0 onSuccess, Function0 onError, MutableState voteInFlight, MutableState selected, MutableState visible) {
        this.kind = 0;
        this.scope = scope;
        this.loading = loading;
        this.pending = pending;
        this.row = row;
        this.version = version;
        this.cache = cache;
        this.shop = shop;
        this.list = list;
        this.store = store;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.voteInFlight = voteInFlight;
        this.selected = selected;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // States go in field order: loading and pending right after scope, then
                // voteInFlight, selected and visible after the callbacks, with true as the last
                // argument.
                NetworkScreenKt.submitDelivery(this.scope, this.loading, this.pending, this.row, this.version, this.cache, this.shop, this.list, this.store, this.onSuccess, this.onError, this.voteInFlight, this.selected, this.visible, true);
                return Unit.INSTANCE;
            default:
                DateTimeFormatter dateTimeFormatter = NetworkScreenKt.timeFormatter;
                MutableState loading = this.loading;
                // Loading is cleared to null before submitting, so it is already empty when
                // submitDelivery runs.
                loading.setValue(null);
                // The slots are shifted: pending and voteInFlight take the positions kind 0 gives
                // loading and pending. Selected and visible move up one place, and the cleared
                // loading state lands in the last state slot, before false.
                NetworkScreenKt.submitDelivery(this.scope, this.pending, this.voteInFlight, this.row, this.version, this.cache, this.shop, this.list, this.store, this.onSuccess, this.onError, this.selected, this.visible, loading, false);
                return Unit.INSTANCE;
        }
    }
}
