package app.dratevo.ui

import app.shop.PhotoRepository
import pro.elde.app.core.Device

suspend fun RemovePhotoCoroutine(device: Device, source: LabelItem): Any? {
    val photo = source as StoredImage
    val path = photo.path
    // Saves the list with this photo's path first and the others after it.
    val others = device.photoPaths.filter { it != path }
    return PhotoRepository.savePhotoList(listOf(path) + others, device)
}
