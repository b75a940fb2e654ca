package app.shop

import app.shop.SupabaseClients.supabase
import android.content.Context
import android.net.Uri
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.storage.storage
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.elde.app.core.Device
import java.util.UUID

/**
 * Cihaz fotoğraflarını Supabase Storage'a yükler ve okur; çözülmüş görselleri
 * LRU önbellekte tutar.
 */
object PhotoRepository {
    /**
     * Holds at most 48 decoded bitmaps keyed by storage path; least recently used entries are
     * evicted first.
     */
    private val photoCache = LruCache<String, ImageBitmap>(48)

    /** [loadPhotoFile] and [uploadPhoto] as the first commit's add flow calls them (a failed upload throws). */
    suspend fun readBytes(context: Context, uri: Uri): ByteArray? = loadPhotoFile(context, uri)
    suspend fun upload(bytes: ByteArray, device: Device): Device =
        uploadPhoto(bytes, device) ?: throw java.io.IOException("Fotoğraf yüklenemedi")

    /** Seçilen dosyayı IO'da okur; yükleme için bayt dizisi döner. */
    suspend fun loadPhotoFile(context: Context, uri: Uri): ByteArray? =
        withContext(Dispatchers.IO) { copyPhotoForUpload(context, uri) }

    /** Fotoğrafı storage'a yükle, cihazın fotoğraf yollarına ekle. Başarıda güncel cihaz döner. */
    suspend fun uploadPhoto(bytes: ByteArray, device: Device): Device? {
        // Path is shopId/deviceId/randomUUID.jpg, all lowercased, so each upload gets a fresh key
        // and never overwrites an earlier photo.
        val path = "${device.shopId.lowercase()}/${device.id.lowercase()}/${UUID.randomUUID().toString().lowercase()}.jpg"
        supabase.storage.from("device-photos").upload(
            path,
            bytes,
        ) { contentType = ContentType.Image.JPEG }
        // Optimistic: bytes'ı doğrudan işle, Storage'a tekrar gitmiyoruz
        val bitmap = withContext(Dispatchers.Default) { ImageDecode.decodeBitmap(bytes) }
        // A failed decode only skips caching; the path is still appended and saved.
        if (bitmap != null) photoCache.put(path, bitmap)
        // Appends to the device's current list; a stale device object would drop paths added
        // elsewhere.
        val updatedPhotos = device.photoPaths + path
        return savePhotoList(updatedPhotos, device)
    }

    /**
     * Returns null on any download or decode failure, so callers cannot tell a missing photo
     * from an error; cancellation is rethrown.
     */
    suspend fun loadPhoto(path: String): ImageBitmap? {
        photoCache.get(path)?.let { return it }
        return try {
            val bytes = supabase.storage.from("device-photos").downloadPublic(path)
            val bmp = withContext(Dispatchers.Default) { ImageDecode.decodeBitmap(bytes) }
            if (bmp != null) photoCache.put(path, bmp)
            bmp
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Returns the first updated row, or null when no device matches the id.
     */
    suspend fun savePhotoList(paths: List<String>, device: Device): Device? {
        return supabase.from("devices").update({
            set("photo_paths", paths)
        }) {
            filter { eq("id", device.id) }
            select()
        }.decodeList<Device>().firstOrNull()
    }
}
