/*
 * Asks the session to refresh when a shop is known. The shop is used only as a null test, and
 * session.refresh(false) is the only action. invoke copies both fields into a new instance through
 * create and runs it once with UnitValue. It returns UnitValue whether or not a refresh happened.
 */
package app.loading;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;



import pro.elde.app.core.Shop;

import pro.elde.app.core.ShopViewModel;

// If a shop is given, calls refresh(false) on the session.
public final class ShopSyncCoroutine extends SuspendLambda implements SuspendCallback {
    public final Shop shop;
    public final ShopViewModel session;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShopSyncCoroutine coroutine = (ShopSyncCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        ShopSyncCoroutine coroutine = new ShopSyncCoroutine(shop, session, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // A null shop skips the refresh entirely, so nothing is called on the session.
        if (shop != null) {
            ShopViewModel.Companion companion = ShopViewModel.Companion;
            session.refresh(false);
        }
        return UnitValue.INSTANCE;
    }

    public ShopSyncCoroutine(Shop shop, ShopViewModel session, Continuation completion) {
        super(2, completion);
        this.shop = shop;
        this.session = session;
    }
}
