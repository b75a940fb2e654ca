package app.shop

import android.net.Uri
import app.ui.extractCodeFromUrl
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps what an opened link asks for until a screen takes it: https://app.example/i/{id} opens a
 * listing, https://acme.example/q/{code} looks up a service code (the manifest's link filters).
 */
object DeepLinkParser {
    @JvmField val pendingDeviceId = MutableStateFlow<String?>(null)
    @JvmField val pendingQuery = MutableStateFlow<String?>(null)
    @JvmField val pendingCode = MutableStateFlow<String?>(null)

    @JvmStatic
    fun parseUri(uri: Uri) {
        val segments = uri.pathSegments
        if (uri.host?.lowercase() == "app.example" && segments.size >= 2 && segments[0] == "i") {
            pendingDeviceId.value = segments[1]
            return
        }
        val code = extractCodeFromUrl(uri.toString()) ?: return
        pendingQuery.value = code
        pendingCode.value = code
    }
}
