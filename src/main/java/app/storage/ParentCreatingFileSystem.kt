/*
 * Wraps an okio file system so that opening a sink first creates every absent ancestor directory
 * of the file.
 */
package app.storage

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink
import kotlin.collections.ArrayDeque

/**
 * Creates missing parent directories of a file before opening a sink on it.
 */
internal class ParentCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    override fun sink(file: Path, mustExist: Boolean): Sink {
        file.parent?.let { createMissingDirectories(it) }
        return super.sink(file, mustExist)
    }

    private fun createMissingDirectories(dir: Path) {
        val missing = ArrayDeque<Path>()
        var current: Path? = dir
        // Walks up to the first existing ancestor. addFirst puts the top-most missing directory
        // first, so a missing a/b/c creates a, then a/b, then a/b/c.
        while (current != null && !exists(current)) {
            missing.addFirst(current)
            current = current.parent
        }
        missing.forEach { createDirectory(it) }
    }
}
