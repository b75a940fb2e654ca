/*
 * Bridges the monthly report menu to its export code: DropdownMenuItemAction builds one
 * ReportExportAction from the eleven arguments it gets, in the same order, and hands every click
 * to it, while NetworkMenuSingletons keeps the two entries' fixed texts and icons for the menu to
 * draw.
 */
package app.shop.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.content.Context
import app.reports.ui.ReportExportAction
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

/** The monthly report menu's entries' click (kind 0 the PDF, 1 the CSV table): ReportExportAction's, as a () -> Unit. */
class DropdownMenuItemAction(
    scope: CoroutineScope, report: MutableState<*>, menuExpanded: MutableState<*>, context: Context, shop: Shop, showAll: Boolean,
    reports: ArrayList<*>, loading: MutableState<*>, share: MutableState<*>, export: MutableState<*>, kind: Int,
) : () -> Unit {
    /**
     * Made once, with this object, so every click reaches this same export action with the
     * arguments captured here.
     */
    private val action = ReportExportAction(scope, report, menuExpanded, context, shop, showAll, reports, loading, share, export, kind)

    override fun invoke() { action.invoke() }
}

/** The monthly report menu's two entries (NetworkListContent2): their texts and icons. */
object NetworkMenuSingletons {
    val firstItemText: @Composable () -> Unit = { Text("PDF olarak paylaş") }
    /**
     * A null content description marks the icon as decorative, so accessibility services read only
     * the entry's text.
     */
    val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Outlined.PictureAsPdf, contentDescription = null) }
    val secondItemText: @Composable () -> Unit = { Text("Excel (CSV) olarak paylaş") }
    val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Outlined.TableChart, contentDescription = null) }
}
