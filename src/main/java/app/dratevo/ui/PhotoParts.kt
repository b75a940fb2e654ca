package app.dratevo.ui

// The photo picker's (PhotoPicker.kt) names for members that its tiles spell otherwise.

/** A tile still uploading: a local pick's `selected` (LocalImage.uploading). */
val LabelItem.isUploading: Boolean get() = isSelected

/** A stored photo's storage path (device-photos). */
val StoredImage.entity: String get() = path
