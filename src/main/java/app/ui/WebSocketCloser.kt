/*
 * Closes a WebSocket by sending a close frame with the given reason and flushing it, swallowing
 * any Throwable from either step; closeWebSocketNormally uses the normal closure code with an
 * empty message.
 */
package app.ui

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession

suspend fun closeWebSocketNormally(session: WebSocketSession) {
    closeWebSocketSession(session, CloseReason(CloseReason.Codes.NORMAL, ""))
}

suspend fun closeWebSocketSession(
    session: WebSocketSession,
    closeReason: CloseReason,
) {
    try {
        session.send(Frame.Close(closeReason))
        session.flush()
    } catch (_: Throwable) {}
}
