package app.branches.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening a place or a link outside the app, as the shop cards' actions (OpenUriAction) call it. */
object LocationActions {
    /** Views the uri (a map point, a chat link) in the app that takes it; a failure (no such app) is dropped. */
    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
