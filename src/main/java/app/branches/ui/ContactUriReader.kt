package app.branches.ui

import android.net.Uri

/**
 * The picked item's Uri as the text a form field keeps: ValueTransformFunction's case 7 hands a
 * picker's non-null result through [read] to the field's callback. The function takes no Context,
 * so it reads no content; it writes the Uri out whole (Uri.toString), as the field stores it.
 */
object ContactUriReader {
    @JvmStatic
    fun read(uri: Uri): String = uri.toString()
}
