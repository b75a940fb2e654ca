/*
 * Applies an AddPrefill's values to form states inside a coroutine block. If the prefill carries a
 * catalog model, it is applied first through DeviceEntryScreenKt.applyCatalogModel. After that, a
 * non-null storageGb and color are written straight into countState and loadingState, so these are
 * the last writes to those states in this run. The block has no suspension point and finishes in
 * one pass.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.CatalogModel;
import java.util.List;

public final class ApplyCatalogLambda extends SuspendLambda implements Function2 {
    public final MutableState countState;
    public final MutableState loadingState;
    public final MutableState nameState;
    public final AddPrefill prefill;
    public final MutableState priceState;

    public ApplyCatalogLambda(AddPrefill addPrefill, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.prefill = addPrefill;
        this.nameState = mutableState;
        this.priceState = mutableState2;
        this.countState = mutableState3;
        this.loadingState = mutableState4;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Builds a fresh instance with the same prefill and four states, bound to the given
        // continuation; the scope argument is not used.
        return new ApplyCatalogLambda(this.prefill, this.nameState, this.priceState, this.countState, this.loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyCatalogLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        CatalogModel catalogModel = this.prefill.model;
        // A null model, storageGb or color is skipped, leaving the matching state unchanged.
        if (catalogModel != null) {
            DeviceEntryScreenKt.applyCatalogModel(this.nameState, this.priceState, this.countState, this.loadingState, catalogModel);
        }
        Number number = this.prefill.storageGb;
        if (number != null) {
            MutableState mutableState = this.countState;
            // intValue drops any fraction, e.g. a storageGb of 64.5 would store 64.
            int intValue = number.intValue();
            List sizes = DeviceEntryScreenKt.storageSizes;
            mutableState.setValue(new Integer(intValue));
        }
        String str = this.prefill.color;
        if (str != null) {
            MutableState mutableState2 = this.loadingState;
            List sizes2 = DeviceEntryScreenKt.storageSizes;
            // The color string goes into loadingState, the same state that applyCatalogModel also
            // received above.
            mutableState2.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
