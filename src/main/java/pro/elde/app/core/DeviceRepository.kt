package pro.elde.app.core

import android.content.Context
import android.net.Uri
import app.dratevo.ui.DrateVo
import app.dratevo.ui.LocalImage
import app.dratevo.ui.PhotoLoadCoroutine
import app.dratevo.ui.RemovePhotoCoroutine
import app.dratevo.ui.StoredImage

/** A device's photos (device-photos, devices.photo_paths) as the photo section changes them; each returns the saved device. */
object DeviceRepository {
    /** Uploads the picks one at a time, in order. */
    suspend fun addPhotos(context: Context, device: Device, uris: List<Uri>): Device =
        uris.fold(device) { current, uri -> PhotoLoadCoroutine(context, LocalImage(uri), current) as Device? ?: current }

    /** Drops the photo from the device, then from storage. */
    suspend fun removePhoto(device: Device, path: String): Device = DrateVo.deletePhoto(path, device)

    /** Puts the photo first: the cover. */
    suspend fun makeCover(device: Device, path: String): Device = RemovePhotoCoroutine(device, StoredImage(path)) as Device? ?: device
}
