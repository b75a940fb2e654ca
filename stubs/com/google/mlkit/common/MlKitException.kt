// Stand-in: ML Kit's MlKitException (Google-only).
package com.google.mlkit.common

class MlKitException(message: String, val errorCode: Int) : Exception(message) {
    companion object {
        const val UNAVAILABLE = 14
    }
}
