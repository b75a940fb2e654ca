/*
 * Pointer input handler that builds a SliderUpdateLambda over two shared states, wraps it in
 * a0.z1_2 and runs it through a0.Q0_2.e on the pointer scope. It returns the coroutine-suspended
 * marker when that call suspends and Unit otherwise, so it works as a suspending handler.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    /**
     * Passed to SliderUpdateLambda as its zoom state, so there it holds a number that is
     * multiplied and range-limited.
     */
    public final MutableState dragOffset;
    /**
     * Passed as SliderUpdateLambda's range state, holding a T0.b_2 value.
     */
    public final MutableState dragScale;

    public PointerHandler(int kind, MutableState dragOffset, MutableState dragScale) {
        this.kind = kind;
        this.dragOffset = dragOffset;
        this.dragScale = dragScale;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes kind 0 on, and every other kind passes 1.
                SliderUpdateLambda lambda = new SliderUpdateLambda(0, this.dragOffset, this.dragScale);
                Object innerE = a0.Q0_2.e(pointerInputScope, new a0.z1_2(lambda, null), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result = Unit.INSTANCE;
                // Any result that is not the suspension marker is replaced by Unit, so the method
                // returns only COROUTINE_SUSPENDED or Unit.INSTANCE.
                if (innerE != suspended) {
                    innerE = result;
                }
                return innerE == suspended ? innerE : result;
            default:
                SliderUpdateLambda lambda2 = new SliderUpdateLambda(1, this.dragOffset, this.dragScale);
                Object innerE2 = a0.Q0_2.e(pointerInputScope, new a0.z1_2(lambda2, null), continuation);
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result2 = Unit.INSTANCE;
                if (innerE2 != suspended2) {
                    innerE2 = result2;
                }
                return innerE2 == suspended2 ? innerE2 : result2;
        }
    }
}
