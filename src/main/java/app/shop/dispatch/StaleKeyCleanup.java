/*
 * Coroutine body that sweeps the set of entries held in seenKeys. Through the dialog navigator's
 * state, it completes each entry that is off the current back stack and not held by the pinned
 * NavigationHost. create copies the three captured references into a new instance bound to the
 * given continuation. invoke builds that copy and runs its invokeSuspend once with Unit. The body
 * contains no suspension point and returns UnitValue.INSTANCE.
 */
package app.shop.dispatch;

import app.branches.ui.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import app.coroutine2.impl.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavBackStackEntry;

import app.functions.SuspendCallback;

import app.lazy.UnitValue;

import app.navigation.NavigationHost;

import java.util.List;
import java.util.Set;

public final class StaleKeyCleanup extends SuspendLambda implements SuspendCallback {
    public final NavigationHost pinned;
    public final MutableState seenKeys;
    public final DialogNavigator navigator;

    public StaleKeyCleanup(MutableState mutableState, DialogNavigator dialogNavigator, NavigationHost navigationHost, Continuation continuation) {
        super(2, continuation);
        this.seenKeys = mutableState;
        this.navigator = dialogNavigator;
        this.pinned = navigationHost;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StaleKeyCleanup(this.seenKeys, this.navigator, this.pinned, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is passed as create's second argument, but create does not use it.
        StaleKeyCleanup cleanup = (StaleKeyCleanup) create((Continuation) continuation, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        cleanup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Completes every seen entry that is neither on the back stack nor pinned.
        for (NavBackStackEntry dispatchItem : (Set<NavBackStackEntry>) this.seenKeys.getValue()) {
            // The back stack value is fetched again for each entry rather than once before the
            // loop. An entry present in either the back stack or pinned is left alone.
            if (!((List) this.navigator.state().backStack.current.getValue()).contains(dispatchItem) && !this.pinned.contains(dispatchItem)) {
                this.navigator.state().complete(dispatchItem);
            }
        }
        return UnitValue.INSTANCE;
    }
}
