/*
 * Wraps a nullable-argument lambda in a DispatchCallback and registers it on the host under the
 * given key.
 */
package app.branches.ui

import app.callbacks.CallbackHost
import app.callbacks.CallbackKey
import app.dispatch.DispatchCallback

internal fun <T> CallbackHost.addCallback(registration: CallbackKey, callback: (T?) -> Unit) {
    register(registration, DispatchCallback(callback = callback))
}
