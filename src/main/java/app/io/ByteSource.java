/*
 * Declares a closable source that reads up to byteCount bytes into an okio Buffer and returns a
 * long.
 */
package app.io;

import okio.Buffer;

public interface ByteSource extends AutoCloseable {

    long read(Buffer sink, long byteCount);

}
