/*
 * Reports how many bytes a BufferedSource holds in its buffer.
 */
package app.branches.ui

import app.io.BufferedSource

val BufferedSource.remaining: Long
    get() = buffer.size
