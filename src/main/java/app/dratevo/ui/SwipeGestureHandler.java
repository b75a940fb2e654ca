/*
 * Pointer-input handler that starts tap detection on each pointer scope it is given. Double taps
 * go to a GestureHandler built from the two floats, the float state and the offset state. Single
 * taps go to the captured Function0, wrapped in a CallbackWrapper.
 */
package app.dratevo.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import wrappers.CallbackWrapper;

public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final float handleMessage;
    public final float onInitializeFailed;
    public final MutableFloatState autoRendererInit;
    public final MutableState handleServiceSubscriptions;
    public final Function0 configureDevice;

    public SwipeGestureHandler(float f7, float f8, MutableFloatState mutableFloatState, MutableState mutableState, Function0 callback) {
        this.handleMessage = f7;
        this.onInitializeFailed = f8;
        this.autoRendererInit = mutableFloatState;
        this.handleServiceSubscriptions = mutableState;
        this.configureDevice = callback;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // The long press and the press take the detector's defaults (none, and a press that does
        // nothing), the two optional parameters that the compiled call's mask 6 left to it.
        Object awaitDrag = TapGestureDetectorKt.detectTapGestures(pointerScope, new GestureHandler(this.handleMessage, this.onInitializeFailed, this.autoRendererInit, (MutableState<androidx.compose.ui.geometry.Offset>) this.handleServiceSubscriptions), null, (press, offset, c) -> unit, new CallbackWrapper(3, this.configureDevice), continuation);
        // While detection is waiting, the suspension marker is passed through; once it has
        // completed, Unit is returned.
        return awaitDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitDrag : unit;
    }
}
