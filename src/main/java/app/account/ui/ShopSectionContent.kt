/*
 * Maps an integer packId to one clickable element that calls onOpenLegal. Each branch chooses an
 * IconButton or a TextButton and takes its content lambda from a holder object elsewhere in the
 * app. All branches pass the same callback, and only the container and its content differ. Branch
 * 8 calls StockExitEntryRow directly instead of wrapping a lambda. Any value outside 0 to 15,
 * negatives included, falls to the else branch with ComposableLambdas.emptyLambda.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Outbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.FieldTextStyles
import app.auth.OtpTextStyles
import app.count.ui.SettingKeysA
import app.labels.ButtonStyles
import app.shop.ui2.SettingKeys
import app.labels.ButtonStyles as ReviewButtonStyles
import app.sales.ui.ReportLambdaCache
import app.shop.overview.OverviewLambdas
import app.shop.ui3.TextEntries
import app.shop.ui4.ThemeComposables
import app.shop.ui4.CardComposables
import app.compose.ComposableLambdas
import app.toolbar.ToolbarLambdas
import theme.ShopColors
import app.scan.ColorTokens

@Composable
fun ShopSectionContent(packId: Int, onOpenLegal: () -> Unit) {
    // IconButton takes content with no receiver, while TextButton content runs in a RowScope.
    // Moving a packId from one container to the other therefore needs a lambda of the matching
    // type. Callers depend on these exact numbers, so renumbering changes what an existing packId
    // renders.
    when (packId) {
        0 -> IconButton(onClick = onOpenLegal, content = AccountLambdas.backLambda)
        1 -> IconButton(onClick = onOpenLegal, content = ButtonStyles.styleA)
        2 -> TextButton(onClick = onOpenLegal, content = OtpTextStyles.headerStyle)
        3 -> TextButton(onClick = onOpenLegal, content = FieldTextStyles.titleStyle)
        4 -> IconButton(onClick = onOpenLegal, content = SettingKeysA.keyOne)
        5 -> IconButton(onClick = onOpenLegal, content = ToolbarLambdas.iconLambda)
        6 -> TextButton(onClick = onOpenLegal, content = SettingKeys.keyG)
        // ReviewButtonStyles is only an import alias of ButtonStyles and refers to the same
        // object, not a separate one.
        7 -> TextButton(onClick = onOpenLegal, content = ReviewButtonStyles.styleA)
        // The layout and click handling for this row come from StockExitEntryRow itself. Only the
        // callback is passed in.
        8 -> app.ui.StockExitEntryRow(onClick = onOpenLegal)
        9 -> TextButton(onClick = onOpenLegal, content = ReportLambdaCache.reportTotalLambda)
        10 -> IconButton(onClick = onOpenLegal, content = ColorTokens.colorPrimary)
        11 -> TextButton(onClick = onOpenLegal, content = TextEntries.emptyTextEntry)
        12 -> IconButton(onClick = onOpenLegal, content = OverviewLambdas.iconLambda)
        13 -> IconButton(onClick = onOpenLegal, content = ThemeComposables.themeLambda01)
        14 -> TextButton(onClick = onOpenLegal, content = CardComposables.cardLambda5)
        15 -> IconButton(onClick = onOpenLegal, content = ComposableLambdas.plainLambda)
        else -> IconButton(onClick = onOpenLegal, content = ComposableLambdas.emptyLambda)
    }
}
