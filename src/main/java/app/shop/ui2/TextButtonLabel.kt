/*
 * A composable label for a destructive text button on a mailbox row, always drawn in the
 * destructive colour. The variant picks one of three wordings, and any value other than 0 or 1
 * falls to the last. Within each variant, rows of kind guarantor get one text and every other kind
 * gets another.
 */
package app.shop.ui2

import androidx.compose.runtime.Composable
import theme.ShopColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import pro.elde.app.features.network.MailboxRow

private class TextButtonLabel(
    private val row: MailboxRow,
    private val variant: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = when (variant) {
        0 -> Text(if (row.kind == "guarantor") "Geri çek" else "Ağ satışını iptal et", color = ShopColors.destructive)
        1 -> Text(if (row.kind == "guarantor") "Geri çek" else "İptal et", color = ShopColors.destructive)
        else -> Text(if (row.kind == "guarantor") "Geri Çek" else "Ağ Satışını İptal Et", color = ShopColors.destructive)
    }

}
