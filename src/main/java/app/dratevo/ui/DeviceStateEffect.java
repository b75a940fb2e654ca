/*
 * Suspend block that, when run, writes the captured Device into the captured MutableState and
 * finishes without suspending. invoke makes a fresh copy through create, bound to the continuation
 * it was given, and runs that copy's body once with Unit. The CoroutineScope argument is cast but
 * not otherwise used. Because the body never suspends, invoke returns Unit and never the
 * suspension marker.
 */
package app.dratevo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Device;

public final class DeviceStateEffect extends SuspendLambda implements Function2 {
    public final Device onInitializeFailed;
    public final MutableState serviceSubscription;

    public DeviceStateEffect(Device device, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.onInitializeFailed = device;
        this.serviceSubscription = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        DeviceStateEffect deviceStateEffect = (DeviceStateEffect) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        deviceStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        return new DeviceStateEffect(this.onInitializeFailed, this.serviceSubscription, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, so in that case the state is not written.
        ResultKt.throwOnFailure(obj);
        float f7 = PhotoPickerKt.thumbnailSize;
        // Replaces whatever the state held with the device reference; a null device would be
        // stored as null.
        this.serviceSubscription.setValue(this.onInitializeFailed);
        return Unit.INSTANCE;
    }
}
