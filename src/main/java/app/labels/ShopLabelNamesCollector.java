/*
 * Coroutine body that wraps each code string in a LabelEntry, adding the shop's name unless the
 * generic flag is set, and returns the entries as a PrintJob with no quantity setter. invoke
 * builds a fresh instance through create and runs it straight away.
 */
package app.labels;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.util.CollectionSizes;

import java.util.ArrayList;
import java.util.List;

import pro.elde.app.core.Shop;

public final class ShopLabelNamesCollector extends SuspendLambda implements SuspendCallback {
    public final List codes;
    public final Shop shop;
    public final MutableState genericFlagState;

    public ShopLabelNamesCollector(List list, Shop shop, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.codes = list;
        this.shop = shop;
        this.genericFlagState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShopLabelNamesCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ShopLabelNamesCollector(this.codes, this.shop, this.genericFlagState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The capacity hint only sizes the list; an empty codes list yields an empty job.
        ArrayList collection = new ArrayList(CollectionSizes.sizeOrDefault(this.codes, 10));
        for (Object item : this.codes) {
            // Each item must be a String, or the cast throws.
            String code = (String) item;
            // Generic labels carry no shop name.
            String shopName = null;
            // The flag is read again for each code rather than once before the loop.
            if (!((Boolean) this.genericFlagState.getValue()).booleanValue()) {
                shopName = this.shop.shopName;
            }
            collection.add(new LabelEntry(14, code, shopName));
        }
        // Unlike CodeRangeGenerator, no QuantitySetter travels with this job.
        return PrintJob.of(collection, null);
    }
}
