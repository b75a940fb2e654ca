/*
 * Forwards at most limit URIs to onUrisSelected, treats a negative limit as zero and skips the
 * call when nothing remains.
 */
package app.dratevo.ui

import android.net.Uri
import kotlin.math.max

class UriLimiter(
    private val limit: Int,
    private val onUrisSelected: (List<Uri>) -> Unit
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        uris.take(max(limit, 0)).takeIf { it.isNotEmpty() }?.let(
            onUrisSelected
        )
    }
}
