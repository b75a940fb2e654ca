package common

/** The photo picker's add actions (rememberPhotoActions): the camera, the gallery, and whether the device has a camera. */
class FilterBuilder(val onCamera: () -> Unit, val onGallery: () -> Unit, val cameraEnabled: Boolean)
