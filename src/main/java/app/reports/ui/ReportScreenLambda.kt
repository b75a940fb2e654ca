/*
 * Renders the report screen's small Compose slots from one class, with index choosing which body
 * runs. The bodies cover button labels, a red delete row, loading spinners, three empty states and
 * three color lookups. Each call goes from invoke through x0.compose into body, with bit 0 of the
 * flags set. Slots 0 to 11 draw and yield Unit, while slots 12 and up draw nothing and yield a
 * Color. The expenses empty-state icon is built on first use and kept in listAltIcon.
 */
package app.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import charts.ReportIcon
import app.ui.ScreenComponents
import components.listAltIcon
import icons.DeleteIcon
import icons.ReturnIcon
import theme.ShopColors

class ReportScreenLambda(val index: Int) : Function3<Any?, Composer, Int, Any?> {

    /**
     * Holds one shared instance per index from 0 to 14. Indexes 6, 8 and 11 draw the same spinner,
     * and any index outside 0 to 13 takes the entry-color branch. AverageLabelItem is the same
     * object as ContinueButton, so it shows "Devam Et".
     */
    companion object {
        @JvmField val DeleteCloseButton      = ReportScreenLambda(0)
        @JvmField val SaveButton             = ReportScreenLambda(1)
        @JvmField val OkButton               = ReportScreenLambda(2)
        @JvmField val ContinueButton         = ReportScreenLambda(3)
        @JvmField val CancelButton           = ReportScreenLambda(4)
        @JvmField val SwipeDeleteItem        = ReportScreenLambda(5)
        @JvmField val ListSpacerItem         = ReportScreenLambda(6)
        @JvmField val NoExpensesEmptyState   = ReportScreenLambda(7)
        @JvmField val ListFooterItem         = ReportScreenLambda(8)
        @JvmField val NoSalesEmptyState      = ReportScreenLambda(9)
        @JvmField val NoStockOutEmptyState   = ReportScreenLambda(10)
        @JvmField val ListHeaderItem         = ReportScreenLambda(11)
        @JvmField val PrimaryTextColor       = ReportScreenLambda(12)
        @JvmField val SecondaryTextColor     = ReportScreenLambda(13)
        @JvmField val ValueBasedColor        = ReportScreenLambda(14)
        /** ButtonComposables' name of the "Devam Et" slot (the one slot no other wrapper names). */
        @JvmField val AverageLabelItem = ContinueButton
    }

    /**
     * Returns Unit unless body hands back a value inside the block; only the color slots do that.
     * Because p3 or 1 always sets bit 0, every skip check in body fails on this path.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        var result: Any? = Unit
        // Run as a fresh composable here, the slot is drawn each time (its own skip would drop the drawn label).
        x0.compose(p2) { result = body(p1, currentComposer, p3 or 1) }
        return result
    }

    @Composable
    private fun body(p1: Any?, p2: Composer, p3: Int): Any? {
        val composer = p2
        when (index) {
            0 -> {
                // Skipping needs bit 4 set and bit 0 clear. For example, p3 = 0x10 masks to 0x10
                // and may skip, while 0x11 masks to 0x11 and draws. Calls through invoke always
                // carry bit 0, so they always draw.
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Sil ve Kapat", color = ShopColors.Danger)
                }
            }
            1 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Kaydet", fontWeight = FontWeight.Bold)
                }
            }
            2 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Tamam")
                }
            }
            3 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Devam Et")
                }
            }
            4 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Vazgeç")
                }
            }
            5 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-size red row whose icon, 6dp gap and label are pushed to the end edge,
                    // inset 20dp on both sides.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(ShopColors.Danger)
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(DeleteIcon(), contentDescription = null, tint = Color.White)
                        Spacer(modifier = Modifier.width(6.dp))
                        Text("Sil", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            }
            6 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Slots 6, 8 and 11 all show a centered progress spinner in a full-width box
                    // padded 32dp.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            7 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When listAltIcon is null, the icon is built and stored, and later draws
                    // reuse the stored vector instead of rebuilding the path.
                    ScreenComponents.EmptyState(
                        icon = listAltIcon ?: buildListAltIcon().also { listAltIcon = it },
                        title = "Bu ay gider yok",
                        subtitle = "Kira, maaş, fatura gibi giderleri ekleyin; net kâr bunlar düşülerek hesaplanır.",
                        null
                    )
                }
            }
            8 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            9 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ReportIcon() is called on every draw here and ReturnIcon() in slot 10;
                    // neither goes through a cached field as slot 7 does.
                    ScreenComponents.EmptyState(
                        icon = ReportIcon(),
                        title = "Bu dönemde satış yok",
                        subtitle = "Satış yaptıkça marka ve model raporları burada oluşur.",
                        null
                    )
                }
            }
            10 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ScreenComponents.EmptyState(
                        icon = ReturnIcon(),
                        title = "Bu dönemde stoktan çıkan yok",
                        subtitle = "Cihaz detayındaki \"İade / Stoktan çıkar\" ile çıkarılan cihazlar burada listelenir.",
                        null
                    )
                }
            }
            11 -> {
                if ((p3 and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            12 -> {
                // The start and end calls must stay paired before the return, because returning
                // between them would leave the composer's group open.
                composer.startReplaceableGroup(-533402582)
                val color = MaterialTheme.colorScheme.onSurface
                composer.endReplaceableGroup()
                return color
            }
            13 -> {
                composer.startReplaceableGroup(-978998120)
                val color = MaterialTheme.colorScheme.onSurfaceVariant
                composer.endReplaceableGroup()
                return color
            }
            else -> {
                // p1 must be a ReportEntry, or the cast throws ClassCastException. This branch
                // serves index 14 and any index not matched above.
                val entry = p1 as ReportEntry
                // Two nested groups open here and close in reverse order before the return.
                composer.startReplaceableGroup(811529089)
                composer.startReplaceableGroup(1798742586)
                // negative, zero and positive amounts each get their own color
                val amount = entry.amount
                // For example, -5.0 gives Danger, 0.0 and -0.0 give onSurfaceVariant, and 12.5
                // gives Success. NaN fails both tests and also gives Success.
                val f = if (amount < 0.0) ShopColors.Danger else if (amount == 0.0) MaterialTheme.colorScheme.onSurfaceVariant else ShopColors.Success
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return f
            }
        }
        // Only slots 0 to 11 reach this line, since the color slots return early.
        return Unit
    }

}

/**
 * Builds a 24x24 list icon as one black-filled path. autoMirror makes it flip in right-to-left
 * layouts.
 */
private fun buildListAltIcon(): ImageVector {
    return ImageVector.Builder(
        name = "AutoMirrored.Outlined.ListAlt",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true
    ).addPath(
        pathData = PathBuilder().apply {
            // Three 6x2 bars from x 11 to 17, at y 7, 11 and 15.
            moveTo(11f, 7f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-6f)
            close()
            moveTo(11f, 11f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-6f)
            close()
            moveTo(11f, 15f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(-6f)
            close()
            // Three 2x2 bullets from x 7 to 9, level with the bars.
            moveTo(7f, 7f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            lineTo(7f, 9f)
            close()
            moveTo(7f, 11f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            lineTo(7f, 13f)
            close()
            moveTo(7f, 15f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(2f)
            lineTo(7f, 17f)
            close()
            // Outer frame from 3 to 21, with corners rounded by short relative curves.
            moveTo(20.1f, 3f)
            lineTo(3.9f, 3f)
            curveToRelative(-0.5f, 0f, -0.9f, 0.4f, -0.9f, 0.9f)
            verticalLineToRelative(16.2f)
            curveToRelative(0f, 0.4f, 0.4f, 0.9f, 0.9f, 0.9f)
            horizontalLineToRelative(16.2f)
            curveToRelative(0.4f, 0f, 0.9f, -0.5f, 0.9f, -0.9f)
            lineTo(21f, 3.9f)
            curveToRelative(0f, -0.5f, -0.5f, -0.9f, -0.9f, -0.9f)
            close()
            // Inner 14x14 square from 5 to 19, wound opposite to the frame, so the non-zero fill
            // leaves it hollow and only a 2-unit border shows.
            moveTo(19f, 19f)
            lineTo(5f, 19f)
            lineTo(5f, 5f)
            horizontalLineToRelative(14f)
            verticalLineToRelative(14f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black)
    ).build()
}
