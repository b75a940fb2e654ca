/*
 * Declares a byte source with range copy, size lookup and two suspending reads; every default body
 * does no reading and returns zero, either as 0L or wrapped in q_2.
 */
package app.io.source;

import J1.q_2;
import kotlin.coroutines.Continuation;

public interface ByteSource {
    default long copyRange(long start, long end, int flags) {
        return 0L;
    }

    default long sizeOf(int flags, long position) {
        return 0L;
    }

    default Object readAt(long position, Continuation continuation) {
        return new q_2(0L);
    }

    default Object readRange(long start, long end, Continuation continuation) {
        return new q_2(0L);
    }
}
