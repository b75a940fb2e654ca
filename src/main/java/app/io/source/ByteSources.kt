package app.io.source

import J1.q_2

/**
 * The two sources that the resumption frames re-enter (ReadAtContinuation and ReadRangeContinuation a file's,
 * ReadAtOffsetContinuation and ReadSizeContinuation a stream's). A [ByteSource]'s reads answer a zero-valued q_2,
 * as its defaults do; the file's dispatching reads suspend with the same answer.
 */
class FileByteSource : ByteSource {
    suspend fun dispatchReadAt(position: Long): Any = q_2(0L)

    suspend fun dispatchReadRange(start: Long, end: Long): Any = q_2(0L)
}

/** A stream's source: [ByteSource]'s reads as they are (readAt, readRange). */
class StreamByteSource : ByteSource
