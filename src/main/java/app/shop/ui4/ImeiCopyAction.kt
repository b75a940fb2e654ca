/*
 * Click handler that copies the IMEI to the clipboard, shows a paste hint, then opens an IMEI
 * lookup web page through ACTION_VIEW, so the number is ready to paste there.
 */
package app.shop.ui4

import android.content.Context
import android.content.Intent
import android.net.Uri
import pro.elde.app.core.ShopViewModel as AppModel
import app.ui.copyToClipboard

class ImeiCopyAction(
    private val context: Context,
    private val imei: String,
    private val app: AppModel
) : () -> Unit {
    override fun invoke() {
        copyToClipboard(context, imei)
        app.showMessage("IMEI kopyalandı · sayfada yapıştırın")
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.turkiye.gov.tr/imei-sorgulama")))
    }
}
