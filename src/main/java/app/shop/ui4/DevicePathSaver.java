/*
 * Coroutine body that reads a device id from a MutableState. When an id is present, it clears the
 * ShopViewModel's loading state and opens the route "device/<id>" through Analytics.open on the
 * held NavController. invoke builds a fresh copy through create and runs its body at once.
 */
package app.shop.ui4;

import app.branches.ui.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.lazy.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dispatch.Analytics;
import androidx.navigation.NavController;

import continuations.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import functions.SuspendCallback;

import pro.elde.app.core.ShopViewModel;

public final class DevicePathSaver extends SuspendLambda implements SuspendCallback {
    public final MutableState deviceId;
    public final ShopViewModel core;
    public final NavController pathStore;

    /**
     * The NavController argument is named analytics but is stored as pathStore. Its only use is as
     * the target of Analytics.open.
     */
    public DevicePathSaver(MutableState mutableState, ShopViewModel shopViewModel, NavController analytics, Continuation $completion) {
        super(2, $completion);
        this.deviceId = mutableState;
        this.core = shopViewModel;
        this.pathStore = analytics;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies the three captured references into a new instance bound to the given
        // completion, so each run uses its own frame. The value invokeSuspend returns is dropped,
        // and Unit is returned instead.
        DevicePathSaver saver = (DevicePathSaver) create((Continuation) completion, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        saver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        return new DevicePathSaver(deviceId, core, pathStore, $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure on the incoming result runs before any state is read or written.
        ResultUtils.throwOnFailure(result);
        String id = (String) deviceId.getValue();
        // A null id skips both steps, so loading keeps its value and no navigation happens. An id
        // of "42" would give the route "device/42".
        if (id != null) {
            core.loading.setValue(null);
            String route = "device/".concat(id);
            Analytics.open(pathStore, route);
        }
        return UnitValue.INSTANCE;
    }
}
