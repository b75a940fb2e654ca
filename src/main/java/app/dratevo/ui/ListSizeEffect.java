/*
 * Suspend block that compares the list's current size with the size stored in an Int state on the
 * previous run. If the list has grown, it calls IndexCallback.onIndex(0), and in every case it
 * then records the new size. invoke creates a fresh copy bound to the continuation and runs it
 * with Unit, so each launch makes the comparison once.
 */
package app.dratevo.ui;

import androidx.compose.runtime.MutableState;

import callbacks.IndexCallback;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListSizeEffect extends SuspendLambda implements Function2 {
    public final List service;
    public final IndexCallback indexCallback;
    public final MutableState serviceSubscription;

    public ListSizeEffect(List list, IndexCallback callback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.service = list;
        this.indexCallback = callback;
        this.serviceSubscription = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ListSizeEffect listSizeEffect = (ListSizeEffect) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        listSizeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        return new ListSizeEffect(this.service, this.indexCallback, this.serviceSubscription, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.service;
        int size = list.size();
        float f7 = PhotoPickerKt.thumbnailSize;
        MutableState mutableState = this.serviceSubscription;
        // Only a list that grew since the last run triggers the callback
        if (size > ((Number) mutableState.getValue()).intValue()) {
            // Example: a stored 3 with a list now of size 5 calls onIndex(0) once; a stored 5 with
            // a list of 5, or a list that has shrunk to 2, calls nothing.
            this.indexCallback.onIndex(0);
        }
        // The size is written back every time, so a shrink lowers the baseline and growing back to
        // the old size triggers the callback again; the state must hold a Number, because it is
        // cast on the next run.
        mutableState.setValue(list.size());
        return Unit.INSTANCE;
    }
}
