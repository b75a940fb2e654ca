/*
 * Loads the photo for a StoredImage path into photo and sets missing when the result is null; any
 * other source leaves both untouched.
 */
package app.dratevo.ui

import androidx.compose.runtime.MutableState
import app.shop.PhotoRepository

suspend fun resolveSourceJob(
    source: LabelItem,
    photo: MutableState<Any?>,
    missing: MutableState<Boolean>
) {
    if (source is StoredImage) {
        photo.value = PhotoRepository.loadPhoto(source.path)
        missing.value = photo.value == null
    }
}
