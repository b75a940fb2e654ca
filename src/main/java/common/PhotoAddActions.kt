package common

/**
 * The photo picker's add actions (rememberPhotoActions): the camera, the gallery, and whether the device has a camera.
 * The first commit's common/FilterBuilder.kt (an R8 merge, out of the build) holds the same as its
 * (openCamera, openGallery, enabled) constructor.
 */
class FilterBuilder(val onCamera: () -> Unit, val onGallery: () -> Unit, val cameraEnabled: Boolean) {
    // The same values under the names the add tile's compiled click lambdas read (app/dratevo/ui/ToggleAction.java):
    // with a camera the tile asks camera or gallery first.
    @JvmField val requiresConfirm = cameraEnabled
    @JvmField val onApply = onGallery
    @JvmField val onClear = onCamera
}
