/*
 * Decodes a byte array into a bitmap inside a two-argument coroutine block. invoke builds a fresh
 * task through m and runs o on it, which returns the bitmap wrapped in e_2, or null when the bytes
 * cannot be decoded.
 */
package app.shop.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import U0.e_2;

public final class DecodeBitmapTask extends e6.j_2 implements n6.n_2 {
    public final byte[] bytes;

    public DecodeBitmapTask(byte[] bytes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        // m returns a new task holding the same byte array, bound to the supplied continuation.
        DecodeBitmapTask task = (DecodeBitmapTask) m((kotlin.coroutines.Continuation) p2, scope);
        return task.o(Y5.A_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        // The scope argument is ignored here; only the byte array is carried over.
        return new DecodeBitmapTask(this.bytes, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(obj);
        byte[] bytes = this.bytes;
        // decodeByteArray returns null for data it cannot decode instead of throwing, which
        // selects the null result below; a null array would throw at bytes.length.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap != null ? new e_2(bitmap) : null;
    }
}
