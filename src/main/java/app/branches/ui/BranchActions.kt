package app.branches.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Links the shop screens hand to the system. */
object BranchActions {
    /** Opens [uri] in whatever app views it. */
    @JvmStatic
    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Opens the web page at [url] (LinkAction's links; accessories.dialogs.UrlLauncher is out of the build). */
    @JvmStatic
    fun open(context: Context, url: String) = open(context, Uri.parse(url))
}
