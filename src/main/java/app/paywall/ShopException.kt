/*
 * An exception whose message the paywall shows; both constructors keep only the message.
 */
package app.paywall

class IntakeUiState : Exception {
    constructor(message: String) : super(message)

    constructor(message: String?, code: Int) : super(message)
}
