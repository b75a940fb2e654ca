// Facade: accessories.dialogs.DetailScreen holds cached-icon fields of the material icons the files build by hand
// (receiptIcon: Outlined.ReceiptLong, built by app/sales/ui/SalesContentLambda.java on first use).
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

object DetailScreen {
    @JvmField var receiptIcon: ImageVector? = null
}
