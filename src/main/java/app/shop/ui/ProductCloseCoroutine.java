/*
 * Coroutine body that clears a store when no product is given. invoke makes a fresh copy through
 * create, stores the scope in it and runs invokeSuspend once with Unit. The store work therefore
 * happens synchronously inside invoke, and Unit is returned whether or not clearing succeeded. A
 * non-null product makes the body do nothing.
 */
package app.shop.ui;

import app.branches.ui.ResultUtils;
import kotlin.coroutines.Continuation;
import app.lazy.UnitValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import functions.SuspendCallback;
import pro.elde.app.features.accessories.Product;
import storage.ShopDeleter;

public final class ProductCloseCoroutine extends SuspendLambda implements SuspendCallback {
    public Object value;
    public final Product product;
    public final ShopDeleter store;


    public ProductCloseCoroutine(Product product, ShopDeleter store, Continuation completion) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, completion);
        this.product = product;
        this.store = store;
    }


    @Override
    public Object invoke(Object o, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) o;

        // Working on a copy keeps this instance's value untouched, so the same lambda can be
        // invoked repeatedly.
        ProductCloseCoroutine continuation = (ProductCloseCoroutine) create((Continuation) continuation2, scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        continuation.invokeSuspend(unitValue);

        return unitValue;
    }


    @Override
    public Continuation create(Continuation continuation, Object obj) {
        ProductCloseCoroutine coroutine = new ProductCloseCoroutine(this.product, this.store, continuation);
        // invokeSuspend reads the scope back from this field.
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the store is touched.
        ResultUtils.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.value;

        // Without a product the store is cleared; a failure is wrapped and dropped
        if (product == null) {
            try {
                ShopDeleter.clear(store);
            } catch (Throwable e) {
                ResultUtils.createFailure(e);
            }
        }

        return UnitValue.INSTANCE;
    }
}
