// Facade: app.ui.StorePhotoJob.createRequest() is the same PickVisualMediaRequest() builder function
// (Google-only) under another name: a request for images only.
package app.ui

object StorePhotoJob {
    @JvmStatic
    fun createRequest() = MediaRequests.create()
}
