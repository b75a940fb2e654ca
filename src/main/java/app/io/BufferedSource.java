/*
 * Declares buffered reading on top of ByteSource: access to the okio Buffer, checks that a byte
 * count is available, single-byte reads, an exhaustion test and peeking.
 */
package app.io;

import java.io.EOFException;
import okio.Buffer;
import okio.PeekSource;

public interface BufferedSource extends ByteSource {
    
    Buffer getBuffer();

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    boolean exhausted();

    PeekSource peek();

}
