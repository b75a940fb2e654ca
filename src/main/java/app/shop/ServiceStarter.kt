package app.shop

import pro.elde.app.core.ErrorReporter

/** ErrorReporter'ı başlatır. */
private class ServiceStarter {
    /**
     * Runs only the reporter's initialization and returns nothing.
     */
    suspend fun start() { ErrorReporter.initialize() }
}
