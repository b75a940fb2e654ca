/*
 * Applies one edit to a shared photo list. actionKind, fixed at construction, chooses the edit,
 * and the invoke argument carries its input. The edits add picked URIs, remove a photo by id, or
 * move a photo to the front.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dratevo.ui.LabelItem
import app.dratevo.ui.LocalImage

class PhotoListUpdater(
    val photos: SnapshotStateList<LocalImage>,
    val actionKind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (actionKind) {
            0 -> {
                // With four photos and five picked, take(2) adds two. coerceAtLeast keeps the
                // count at zero when kind 3 has already pushed the list past six.
                val selected = value as List<*>
                // En fazla altı fotoğraf: yalnızca kalan yer kadar eklenir.
                photos.addAll(selected.take((6 - photos.size).coerceAtLeast(0)).map { LocalImage(it as Uri) })
            }
            1 -> {
                val item = value as LabelItem
                photos.removeAll { it.id == item.id }
            }
            2 -> {
                // Only a LocalImage instance is moved and any other LabelItem is ignored. Every
                // entry with the same id is dropped before the candidate is put first.
                val candidate = (value as LabelItem) as? LocalImage
                if (candidate != null) {
                    photos.removeAll { it.id == candidate.id }
                    photos.add(0, candidate)
                }
            }
            3 -> {
                val selected = value as List<*>
                photos.addAll(selected.map { LocalImage(it as Uri) })
            }
            4 -> {
                val item = value as LabelItem
                photos.removeAll { it.id == item.id }
            }
            else -> {
                val data = value as LabelItem
                // Unlike kind 2, the entry already in the list is reused, and nothing happens when
                // no id matches.
                val matched = photos.firstOrNull {
                    it.id == data.id
                }
                if (matched != null) {
                    photos.remove(matched)
                    photos.add(0, matched)
                }
            }
        }
    }
}
