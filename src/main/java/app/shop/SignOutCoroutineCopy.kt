/*
 * Flushes the ErrorReporter queue when invoked and returns Unit.
 */
package app.shop

import pro.elde.app.core.ErrorReporter

class SignOutCoroutineCopy {
    suspend operator fun invoke(): Unit {
        ErrorReporter.flushQueue()
        return Unit
    }
}
