/*
 * Saved-state object for the suspending PhotoPickerKt.awaitPhoto. On resumption it saves the
 * result in onOnClientMessage, sets the sign bit of its label to mark a resumption, and enters
 * awaitPhoto again with four null arguments and itself. The Function1 field and the two
 * MutableState fields are not written anywhere in this class.
 */
package app.dratevo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SheetStateContinuation extends ContinuationImpl {
    public Function1 setupKeyboard;
    public MutableState authenticate;
    public MutableState complete;
    public Object onOnClientMessage;
    public int invokeSuspend;

    public SheetStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.onOnClientMessage = obj;
        this.invokeSuspend |= Integer.MIN_VALUE;
        return PhotoPickerKt.awaitPhoto(null, null, null, null, this);
    }
}
