package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import theme.ShopColors

/** Button labels whose text depends on a flag. */
object DialogButtons {
    /** "Bitti" when [primary], otherwise "Kaydet". */
    fun saveOrDoneLabel(primary: Boolean): @Composable RowScope.() -> Unit = {
        Text(if (primary) "Bitti" else "Kaydet", fontSize = 17.sp)
    }

    /** "Kaydet" when [primary], otherwise "Gönder". */
    fun saveOrSendLabel(primary: Boolean): @Composable RowScope.() -> Unit = {
        Text(if (primary) "Kaydet" else "Gönder", fontWeight = B1.k_2.R)
    }

    /** Cancelling a sale when [primary], otherwise confirming a return; both shown in the destructive color. */
    fun cancelSaleOrConfirmReturnLabel(primary: Boolean): @Composable RowScope.() -> Unit = {
        Text(if (primary) "Satışı İptal Et" else "İadeyi Onayla", color = ShopColors.Destructive)
    }
}
