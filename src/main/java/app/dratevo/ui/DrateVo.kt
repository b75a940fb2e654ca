/*
 * Holds the app-wide coroutine scope, which runs on the main dispatcher, along with the photo
 * removal steps. deletePhoto saves the shortened path list before it removes the file from the
 * "device-photos" bucket. deleteAllPhotos removes only the stored files and leaves the device's
 * list unchanged.
 */
package app.dratevo.ui

import app.shop.PhotoRepository
import app.shop.SupabaseClients
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pro.elde.app.core.Device

object DrateVo {
    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    suspend fun deletePhoto(path: String, device: Device): Device {
        // Drops every entry equal to path, so duplicates vanish together.
        val newList = device.photoPaths.filter { it != path }
        val updated = PhotoRepository.savePhotoList(newList, device)

        // Storage errors are swallowed, so the saved list is returned even if the file remains.
        runCatching {
            SupabaseClients.supabase.storage.from("device-photos").delete(listOf(path))
        }
        // A null result from savePhotoList falls back to the unchanged input device.
        return updated ?: device
    }

    suspend fun deleteAllPhotos(device: Device) {
        val paths = device.photoPaths

        // An empty list skips the storage call entirely.
        if (paths.isEmpty()) return

        runCatching {
            SupabaseClients.supabase.storage.from("device-photos").delete(paths)
        }
    }
}
