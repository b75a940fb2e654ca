/*
 * Casts the item to StoredImage and deletes its path from the device.
 */
package app.dratevo.ui

import pro.elde.app.core.Device

suspend fun DeviceSendCoroutine(device: Device, source: LabelItem): Any? {
    val photo = source as StoredImage
    return DrateVo.deletePhoto(photo.path, device)
}
