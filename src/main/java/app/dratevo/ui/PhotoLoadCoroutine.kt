/*
 * Reads the image bytes from the photo's URI and uploads them for the device; a failed read throws
 * IllegalStateException before any upload starts.
 */
package app.dratevo.ui

import android.content.Context
import app.shop.PhotoRepository
import pro.elde.app.core.Device

suspend fun PhotoLoadCoroutine(context: Context, photo: LocalImage, device: Device): Any? {
    val bytes = PhotoRepository.loadPhotoFile(context, photo.uri) ?: throw IllegalStateException("Fotoğraf yüklenemedi. Tekrar deneyin.")
    return PhotoRepository.uploadPhoto(bytes, device)
}
