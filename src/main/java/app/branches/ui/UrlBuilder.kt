/*
 * Builds a URL from the config's protocol and address, inserting a v1 segment before the path.
 */
package app.branches.ui

import app.binding.BaseConfig
import app.common.appendSegments
import app.common.createUrlBuilder

internal fun buildVersionedUrl(endpoint: BaseConfig, path: String): String {
    val endpointProtocol = endpoint.client.endpoint
    return createUrlBuilder(endpointProtocol).apply {
        appendSegments(endpoint.address, "v1")
        // A blank path such as "  " adds no segment, so the URL ends at v1.
        val disabledAt = path.isBlank()
        if (!disabledAt) appendSegments(path)
    }.build()
}
