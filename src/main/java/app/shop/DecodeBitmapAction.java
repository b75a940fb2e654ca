/*
 * Suspend lambda that decodes a captured byte array into an Android Bitmap inside a coroutine
 * scope. invoke makes a fresh copy through create, bound to the given continuation, and runs it
 * straight away. invokeSuspend first rethrows a failed resume value, then decodes the whole array
 * from offset 0.
 */
package app.shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeBitmapAction extends SuspendLambda implements Function2 {

public final byte[] bytes;

public DecodeBitmapAction(byte[] bArr, Continuation continuation) {
super(2, continuation);
this.bytes = bArr;
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
return new DecodeBitmapAction(this.bytes, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
return ((DecodeBitmapAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {
ResultKt.throwOnFailure(obj);
byte[] bArr = this.bytes;
Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
// decodeByteArray returns null for data it cannot decode, and in that case null is returned
// instead of a wrapped bitmap.
if (bitmapDecodeByteArray != null) {
return new U0.e_2(bitmapDecodeByteArray);
}
return null;
}
}
