/*
 * Finds and shows listings that match the current group or product in other branches.
 * searchBranches reruns the view model's branch search from the query and shop state and returns
 * the latest results. addOtherBranchesItem adds them to a LazyColumn, OtherBranchesSection filters
 * them by kind, and BranchHitRow draws each hit that remains. The item helper and the section
 * apply the same kind test, so an item is added only when the section has rows to draw.
 */
package app.branches.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.BranchIcon
import app.shop.FormatUtils
import app.ui.InfoText
import app.ui.SectionCard
import app.ui.StatusText
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.common.BranchHit

@Composable
internal fun BranchHitRow(hit: BranchHit) {
    val accent = MaterialTheme.colorScheme.primary
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(accent.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = BranchIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = accent,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = hit.name,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Null parts are dropped and a blank detail counts as missing. Branch "Kadıköy" with
            // detail "Mavi" gives "Kadıköy · Mavi", with detail "  " just "Kadıköy", and with
            // neither an empty line.
            val subtitle = listOfNotNull(
                hit.branchName,
                hit.detail?.takeUnless { it.isBlank() },
            ).joinToString(" · ")
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = FormatUtils.formatLira(hit.price),
                fontWeight = FontWeight.SemiBold,
            )
            // Only hits whose kind is exactly "product" show a quantity; every other kind shows
            // just the price.
            if (hit.kind == "product") {
                Text(
                    text = "${hit.quantity} adet",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Başka şubelerde gruba/ürüne uyan kayıtlar. */
@Composable
internal fun OtherBranchesSection(
    hits: List<BranchHit>,
    productOnly: Boolean,
) {
    // When productOnly is true only "product" hits are kept; when it is false, every hit of any
    // other kind is kept. If nothing is left, the section draws nothing.
    val matching = hits.filter { (it.kind == "product") == productOnly }
    if (matching.isEmpty()) return

    Column {
        StatusText("Diğer şubelerde")
        SectionCard(null) {
            matching.forEach { BranchHitRow(it) }
        }
        InfoText(
            "Bu şubeye almak için o şubeden \"Başka şubeye gönder\" ile gönderilir.",
        )
    }
}

/** [OtherBranchesSection] için ortak LazyColumn item'ı. */
internal fun LazyListScope.addOtherBranchesItem(
    hits: List<BranchHit>,
    productOnly: Boolean,
) {
    // This repeats the section's filter so that no empty item is added. Because the key is fixed
    // and lazy list keys must be unique, call this at most once per LazyColumn.
    if (hits.isEmpty()) return
    if (hits.none { (it.kind == "product") == productOnly }) return
    item(key = "other-branches") {
        OtherBranchesSection(hits, productOnly)
    }
}

@Composable
internal fun searchBranches(
    viewModel: ShopViewModel,
    query: String,
): List<BranchHit> {
    val state by viewModel.stateFlow.collectAsState()
    val shopId = state.shop?.id
    var results by remember { mutableStateOf<List<BranchHit>>(emptyList()) }

    // A change to the query, the shop id or the item count restarts the search and cancels any run
    // still in progress. Item changes that keep the count the same do not restart it. Callers get
    // an empty list until the first run ends, then the previous results until new ones arrive.
    LaunchedEffect(query, shopId, state.items.size) {
        results = viewModel.searchBranchHits(query, shopId)
    }
    return results
}
