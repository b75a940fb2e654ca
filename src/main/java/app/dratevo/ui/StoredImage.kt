/*
 * Label item for an image at a stored path, which serves as both its id and its only identity for
 * equality and hashing; it is never selected.
 */
package app.dratevo.ui

class StoredImage(val path: String): LabelItem {
    override fun isSelected(): Boolean = false

    override fun getId(): String = path

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredImage) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "Stored(path=$path)"
    }
}
