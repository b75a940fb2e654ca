/*
 * Label item for an image held by URI, whose uploading flag doubles as its selected state. Its id
 * is a random UUID fixed at construction and included in equals and hashCode, so instances built
 * separately from the same URI and flag are not equal.
 */
package app.dratevo.ui

import android.net.Uri
import java.util.UUID

class LocalImage(val uri: Uri,val uploading: Boolean=false): LabelItem {
    override fun isSelected(): Boolean = uploading

    private val key = UUID.randomUUID().toString()

    override fun getId(): String = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalImage) return false

        if (uri != other.uri) return false
        if (uploading != other.uploading) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + uploading.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "Local(uri=$uri, uploading=$uploading, id=$key)"
    }
}
