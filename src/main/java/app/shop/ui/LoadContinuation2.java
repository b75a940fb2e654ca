/*
 * Continuation frame for the suspend function saveProduct. Its fields keep locals and the state
 * label across suspension. invokeSuspend stores the resumed result and re-enters saveProduct with
 * this frame.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public boolean flag;
    public int index;
    public int label;
    public Object result;
    public MutableState stateA;
    public MutableState stateB;

    public LoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // On re-entry, saveProduct resumes from the label and fields kept in this frame rather
        // than from these literal arguments.
        return AccessoryDialogsKt.saveProduct(null, 0, false, null, null, null, null, null, null, null, null, null, null, this);
    }
}
