package actions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the website (the account screen's footer link); app.shop.dispatch.LinkAction's kind 4, which is not in the build. */
class OpenWebsiteLambda(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")))
}
