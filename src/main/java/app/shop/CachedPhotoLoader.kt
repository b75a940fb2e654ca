package app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

/** Önbellekteki fotoğrafı hedef state'e koyar; yoksa Storage'dan çekip önbelleğe yazar. */
private class CachedPhotoLoader(private val target: MutableState<ImageBitmap?>, private val key: String) {
    /**
     * A null result clears the target, replacing any image it held before.
     */
    suspend fun load() {
        target.value = PhotoRepository.loadPhoto(key)
    }
}
