package forms

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop

/**
 * A role section's header in the guarantor list (ReturnListBuilder): the section's [label]. The first section
 * with rows ([firstReason]) sits at the top, the others get space above to set them off from the list before.
 * [shop] and [variant] are the compiled caller's captures; the header draws the same for every shop.
 */
@Suppress("UNUSED_PARAMETER")
fun HeaderContent(
    label: String,
    shop: Shop,
    reason: String,
    firstReason: String?,
    variant: Int,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        label,
        modifier = Modifier.padding(top = if (reason == firstReason) 0.dp else 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}
