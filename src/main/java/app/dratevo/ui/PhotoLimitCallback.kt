/*
 * Passes at most maxCount picked URIs on and shows a long toast counting the ones left out.
 */
package app.dratevo.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast

class PhotoLimitCallback(
    val maxCount: Int,
    val onPicked: (Any?) -> Any?,
    val context: Context
) : (List<Uri>) -> Unit {
    override fun invoke(selected: List<Uri>) {
        // With maxCount 4 and 6 picked, the first 4 go on and the toast reports 2; a negative
        // maxCount acts as 0, so an empty list is passed on and every pick is counted.
        val remaining = maxOf(maxCount, 0)
        if (!selected.isEmpty()) {
            val photos = selected.take(remaining)
            onPicked(photos)
        }
        if (selected.size > remaining) {
            val overflow = selected.size - remaining
            val message = "En fazla 6 fotoğraf eklenebilir; $overflow tanesi eklenmedi."
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
