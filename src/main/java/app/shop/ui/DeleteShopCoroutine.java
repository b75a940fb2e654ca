/*
 * Runs a ShopDeleter's delete as a one-step coroutine body. invoke takes a CoroutineScope and a
 * Continuation, uses recreate to build a fresh copy that holds the same deleter and the scope, and
 * runs that copy's resumeStep at once with the unit value. resumeStep first rethrows a failed
 * resume value, then calls ShopDeleter.delete and returns unit without suspending.
 */
package app.shop.ui;

import kotlinx.coroutines.CoroutineScope;
import app.branches.ui.ResultUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import async.LambdaContinuation;
import callbacks.SuspendCallback;
import storage.ShopDeleter;
import app.lazy.UnitValue;

public final class DeleteShopCoroutine extends LambdaContinuation implements SuspendCallback {
    public final ShopDeleter shopState;
    public Object scope;

    public DeleteShopCoroutine(ShopDeleter shopDeleter, Continuation continuation) {
        super(2, continuation);
        this.shopState = shopDeleter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new instance per call leaves this object's scope field untouched, so the same
        // DeleteShopCoroutine can be invoked more than once.
        DeleteShopCoroutine deleteShopCoroutine = (DeleteShopCoroutine) recreate((Continuation) obj2, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        deleteShopCoroutine.resumeStep(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation recreate(Continuation continuation, Object obj) {
        DeleteShopCoroutine deleteShopCoroutine = new DeleteShopCoroutine(this.shopState, continuation);
        deleteShopCoroutine.scope = obj;
        return deleteShopCoroutine;
    }

    @Override
    public final Object resumeStep(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This has to come before the delete: a failure in the incoming result is thrown here and
        // the deleter is never called.
        ResultUtils.rethrowIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ShopDeleter shopDeleter = this.shopState;
        try {
            ShopDeleter.delete(shopDeleter);
        } catch (Throwable th) {
            ResultUtils.wrapFailure(th);
        }
        return UnitValue.INSTANCE;
    }
}
