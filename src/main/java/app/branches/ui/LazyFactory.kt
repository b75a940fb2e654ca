/*
 * Maps a LazyMode to the matching Lazy implementation; the overload without a mode always yields a
 * SynchronizedLazy.
 */
package app.branches.ui

import app.lazy.LazyMode
import app.lazy.SafePublicationLazy
import app.lazy.SynchronizedLazy
import app.support.UnsafeLazy

internal fun <T> createLazy(mode: LazyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyMode.PUBLICATION -> SafePublicationLazy(initializer)
        LazyMode.NONE -> UnsafeLazy(initializer)
    }

/**
 * Declared with the concrete return type rather than Lazy<T>.
 */
internal fun <T> createLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
