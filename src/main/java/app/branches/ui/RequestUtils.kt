package app.branches.ui

import app.io.BufferedSource

// Skips up to byteCount bytes and returns how many were skipped.
fun BufferedSource.bytes(byteCount: Long): Long {
    request(byteCount)
    // Never skips more than is buffered, so a short source returns less than byteCount.
    val count = minOf(byteCount, remaining)
    buffer.skip(count)
    return count
}
