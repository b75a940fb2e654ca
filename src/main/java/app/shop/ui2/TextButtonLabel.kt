package app.shop.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import pro.elde.app.features.network.MailboxRow

private class TextButtonLabel(
    private val row: MailboxRow,
    private val variant: Int,
) : Function3<RowScope, Composer?, Int, Unit> {
    /**
     * variant selects the wording and capitalisation (0 and 1 are sentence case, any other value
     * is title case); a guarantor row is always labelled as a withdrawal.
     */
    override fun invoke(scope: RowScope, composer: Composer?, key: Int) = when (variant) {
        0 -> Text(if (row.kind == "guarantor") "Geri çek" else "Ağ satışını iptal et", color = ShopColors.destructive)
        1 -> Text(if (row.kind == "guarantor") "Geri çek" else "İptal et", color = ShopColors.destructive)
        else -> Text(if (row.kind == "guarantor") "Geri Çek" else "Ağ Satışını İptal Et", color = ShopColors.destructive)
    }

}
