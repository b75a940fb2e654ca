// Facade: app.ui.MediaRequests.create() is androidx.activity's PickVisualMediaRequest() builder
// function (Google-only) under a short name: a request for images only (its default here).
package app.ui

import app.activity.result.MediaRequest

object MediaRequests {
    @JvmStatic
    fun create() = MediaRequest("image/*")
}
