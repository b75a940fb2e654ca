/*
 * Reads a call's whole response body into memory and returns it together with the call's client,
 * request and response.
 */
package app.ui

import buffers.readByteArray
import http.ClientCall
import http.SavedCall
import io.ktor.utils.io.readRemaining

internal object ResponseReader {
    suspend fun readResponse(call: ClientCall): SavedCall {
        val body = call.response.content.readRemaining().readByteArray(-1)
        return SavedCall(
            call.client,
            call.request,
            call.response,
            body
        )
    }
}
