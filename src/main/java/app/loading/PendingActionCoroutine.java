/*
 * Consumes a pending device id held in DeepLinkParser.pendingDeviceId and opens its listing.
 * invoke makes a fresh copy through create, bound to the same view model, and runs it once with
 * UnitValue. The body reads the id and clears it. Only when the id was non-null does it launch a
 * ListingOpener for that id, in the scope obtained from W_2.j(viewModel). It returns UnitValue
 * right after the launch call.
 */
package app.loading;

import androidx.lifecycle.W_2;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import app.concurrent.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;

import app.shop.DeepLinkParser;

import app.shop.ListingOpener;

import pro.elde.app.core.ShopViewModel;

// Takes the pending device id (clearing it) and, if there was one, launches
// ListingOpener for it in the view model's scope.
public final class PendingActionCoroutine extends SuspendLambda implements SuspendCallback {
    public final ShopViewModel viewModel;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PendingActionCoroutine coroutine = (PendingActionCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        PendingActionCoroutine coroutine = new PendingActionCoroutine(viewModel, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The state is read and cleared only if ResultUtils.throwOnFailure returns normally.
        ResultUtils.throwOnFailure(result);
        String deviceId = (String)DeepLinkParser.pendingDeviceId.getValue();
        // The id is cleared before the launch, so a later run finds null and does not open the
        // same listing again unless a new id has been set.
        DeepLinkParser.pendingDeviceId.setValue(null);
        if (deviceId != null) {
            // The opener is handed the same view model and the id just read; with a null id no
            // launch call is made.
            CoroutineLauncher.launch(W_2.j(viewModel), null, new ListingOpener(viewModel, deviceId, null), 3);
        }
        return UnitValue.INSTANCE;
    }

    public PendingActionCoroutine(ShopViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
