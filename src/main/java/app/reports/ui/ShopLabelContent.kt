/*
 * Draws a label search-and-create panel and the overflow menu for the monthly report. In
 * ShopLabelContent, the keyboard's Done action and the create row's click both call createLabel
 * with the same ten arguments. The create row and colour picker appear only when showLabelLine is
 * true. MonthlyReportMenu swaps between a spinner and a menu button, and fills its dropdown
 * through ReportMenuItems, which hands every argument to NetworkListContent2.
 */
package app.reports.ui

import app.shop.ui2.NetworkListContent2
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.core.Shop
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import palette.ShopLabelColor as LabelColor
import app.ui.LabelChip
import app.ui.LabelColorPicker
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel

/**
 * The text field shows query, while the create row shows labelName. These are separate parameters,
 * so the create row reflects whatever the caller passes as labelName.
 */
@Composable
internal fun ShopLabelContent(
    query: MutableState<String>,
    color: MutableState<LabelColor>,
    selectedLabels: MutableState<*>,
    sheetOpen: MutableState<*>,
    existingLabels: State<*>,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    labelName: String,
    store: LabelStore,
    showLabelLine: Boolean
) {
    // Pressing Done calls createLabel even when showLabelLine is false, because the flag is only
    // passed to createLabel as an argument and is not checked here.
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .focusRequester(focusRequester),
        placeholder = { Text("Etiket ara") },
        leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            createLabel(
                color,
                selectedLabels,
                query,
                sheetOpen,
                existingLabels,
                scope,
                focusRequester,
                labelName,
                store,
                showLabelLine
            )
        }),
        singleLine = true
    )

    // When the flag is false, only the search field is drawn, with no divider, create row or
    // colour picker.
    if (showLabelLine) {
        HorizontalDivider(
            modifier = Modifier.padding(start = 18.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )
        Column(
            Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Yazılan adla yeni etiket oluşturma satırı
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        createLabel(
                            color,
                            selectedLabels,
                            query,
                            sheetOpen,
                            existingLabels,
                            scope,
                            focusRequester,
                            labelName,
                            store,
                            showLabelLine
                        )
                    }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The add icon and the text share the primary colour, which marks the whole
                // clickable row as one action.
                Icon(
                    imageVector = Icons.Outlined.AddCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.width(8.dp))
                // The escapes put curly opening and closing quotes around labelName. weight(1f)
                // gives the text the leftover width, which pushes the chip to the row's end.
                Text(
                    text = "\u201c$labelName\u201d etiketini oluştur",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary
                )
                // The chip previews the label with the typed name and the hex of the current
                // colour, so it redraws whenever color changes.
                LabelChip(ShopLabel("", labelName, color.value.hex))
            }
            // Picking a colour writes color, which recomposes the preview chip above and sets the
            // colour createLabel receives next.
            LabelColorPicker(color.value) { color.value = it }
        }
    }
}

/**
 * Shows a three-dot button or a loading spinner, plus a dropdown anchored in the same Box and
 * driven by menuExpanded.
 */
@Composable
internal fun MonthlyReportMenu(
    isLoading: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    report: MutableState<MonthlyReport?>,
    shareState: MutableState<*>,
    exportState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
    monthlyReports: ArrayList<MonthlyReport>,
    selectedShop: Shop,
    showAll: Boolean
) {
    Box {
        // Yüklenirken ilerleme göstergesi, değilse menüyü açan düğme
        if (isLoading.value) {
            // While loading, the button is gone, so the menu cannot be opened. The DropdownMenu
            // below still follows menuExpanded.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(12.dp)
                    .size(22.dp),
                strokeWidth = 2.dp
            )
        } else {
            // The button stays disabled until report holds a value, so a null report never opens
            // the menu from here.
            IconButton(
                onClick = { menuExpanded.value = true },
                enabled = report.value != null
            ) {
                Icon(Icons.Outlined.MoreVert, contentDescription = null)
            }
        }
        // Dismissing with an outside tap or the back gesture sets menuExpanded to false. The items
        // also get menuExpanded, so they can change it too.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false }
        ) {
            // All ten arguments pass through unchanged, with the same order and names as
            // MonthlyReportMenu's parameters.
            ReportMenuItems(
                report,
                menuExpanded,
                isLoading,
                shareState,
                exportState,
                scope,
                context,
                monthlyReports,
                selectedShop,
                showAll
            )
        }
    }
}

/**
 * The monthly report's menu items: the first commit's NetworkListContent2 (the report shared as a PDF, ReportExportAction
 * kind 0, or as a CSV table, kind 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.ReportMenuItems(
    report: MutableState<MonthlyReport?>,
    menuExpanded: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    shareState: MutableState<*>,
    exportState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
    monthlyReports: ArrayList<MonthlyReport>,
    selectedShop: Shop,
    showAll: Boolean,
) = NetworkListContent2(
    report as MutableState<Boolean>, menuExpanded, isLoading, shareState as MutableState<Boolean>, exportState as MutableState<Boolean>,
    scope, context, monthlyReports, selectedShop, showAll,
)
