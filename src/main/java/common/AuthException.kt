/*
 * Exception type for authentication failures; the two-argument type and encoding constructor
 * builds its message from the encoding.
 */
package common

open class AuthException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, throwable: Throwable) : super(message, throwable)

    constructor(throwable: Throwable) : super(throwable)

    constructor(type: String, encoding: Int) : super(
        when (encoding) {
            // Encodings 5 and 7 use the type text unchanged as the message.
            5, 7 -> type
            else -> "Bad Content-Type format: $type"
        },
    )
}
