package app.dratevo.ui

class StoredImage(val path: String): LabelItem {
    override val selected: Boolean
        get() = false

    override val id: String
        get() = path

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
