/*
 * Keeps each tag and device dialog button content as a composable lambda that is built once, when
 * the object is initialized, so every read of a field returns the same instance. Every lambda runs
 * in a RowScope, as a button's content slot. The exception is the last one, which runs in a
 * LazyItemScope as a list item. @JvmField exposes the fields to Java callers as static fields with
 * no getters.
 */
package app.ui.screens

import accessories.dialogs.QrCodeIcon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import x0.m
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ShopColors

/** Fixed labels for the tag and device dialog buttons. Destructive actions use the shop's destructive color. */
object TagActionButtons {
    @JvmField val continueAddingLabel: @Composable RowScope.() -> Unit = {
        Text("Eklemeye Devam Et")
    }

    /**
     * The red text marks this as the destructive choice in its dialog, and the other destructive
     * labels below use the same color.
     */
    @JvmField val deleteAndCloseLabel: @Composable RowScope.() -> Unit = {
        Text("Sil ve Kapat", color = ShopColors.Destructive)
    }

    /**
     * 17.sp is the same size that DialogButtons.saveOrDoneLabel uses, so both save labels render
     * at one size.
     */
    @JvmField val saveLabel: @Composable RowScope.() -> Unit = {
        Text("Kaydet", fontSize = 17.sp)
    }

    /** QR icon followed by the optional scan hint. */
    @JvmField val scanQrTagLabel: @Composable RowScope.() -> Unit = {
        Icon(QrCodeIcon, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("QR etiket okut (isteğe bağlı)")
    }

    @JvmField val scanAndLinkTagLabel: @Composable RowScope.() -> Unit = {
        Text("Etiket Okut ve Bağla")
    }

    @JvmField val removeTagLabel: @Composable RowScope.() -> Unit = {
        Text("Etiketi Kaldır", color = ShopColors.Destructive)
    }

    /**
     * This shows the same "Vazgeç" text as cancelMoveLabel and cancelDeleteDeviceLabel, but each
     * field is a separate lambda instance, so a change here affects only this one.
     */
    @JvmField val cancelRemoveTagLabel: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    @JvmField val moveToThisDeviceLabel: @Composable RowScope.() -> Unit = {
        Text("Bu Cihaza Taşı")
    }

    @JvmField val cancelMoveLabel: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    /**
     * This pairs with continueEditingLabel: the discard option is shown in red and the continue
     * option is not.
     */
    @JvmField val discardChangesLabel: @Composable RowScope.() -> Unit = {
        Text("Değişiklikleri Sil", color = ShopColors.Destructive)
    }

    @JvmField val continueEditingLabel: @Composable RowScope.() -> Unit = {
        Text("Düzenlemeye Devam Et")
    }

    @JvmField val replaceTagLabel: @Composable RowScope.() -> Unit = {
        Text("Başka Etiketle Değiştir")
    }

    @JvmField val deleteDeviceLabel: @Composable RowScope.() -> Unit = {
        Text("Cihazı Sil", color = ShopColors.Destructive)
    }

    /**
     * This renders exactly what deleteDeviceLabel renders, yet the two are independent, so editing
     * one does not change the other.
     */
    @JvmField val deleteDeviceDialogLabel: @Composable RowScope.() -> Unit = {
        Text("Cihazı Sil", color = ShopColors.Destructive)
    }

    @JvmField val cancelDeleteDeviceLabel: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    /**
     * retryContent below refers to this same lambda, so any change here also appears in the model
     * list's retry.
     */
    @JvmField val retryLabel: @Composable RowScope.() -> Unit = {
        Text("Tekrar dene")
    }

    /** [retryLabel] under the name the model list's retry reads (FormItemContent). */
    @JvmField val retryContent = retryLabel

    /** List item shown under the device list. */
    @JvmField val notInListItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Listede yok mu?",
            modifier = Modifier.padding(start = 4.dp, top = 18.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.s,
            style = MaterialTheme.typography.m,
        )
    }
}
