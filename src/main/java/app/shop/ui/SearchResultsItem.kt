/*
 * Builds one lazy-list item as a composable function object, drawing either a no-results message
 * with an action or a header row with a label and a result count. The secondary constructor that
 * takes an action state stores kind 0, and the one that takes a list stores kind 1. invoke casts
 * extra back to the matching type for that kind. Both branches read the shared resultState and
 * queryState during composition, so a change to either recomposes the item.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.StockStatus
import app.shop.ui4.StockScreens
import app.ui.MessageWithAction

/** Empty-results message, or the recent/results list header: query context + count. */
class SearchResultsItem private constructor(
    private val kind: Int,
    private val filterMode: Int,
    private val resultState: MutableState<StockStatus?>,
    private val queryState: MutableState<String>,
    private val extra: Any,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Kind 0 is the no-results message, and actionState travels in extra.
     */
    constructor(
        filterMode: Int,
        resultState: MutableState<StockStatus?>,
        queryState: MutableState<String>,
        actionState: MutableState<*>,
    ) : this(0, filterMode, resultState, queryState, actionState)

    /**
     * Kind 1 is the header, and the list is read only for its size.
     */
    constructor(
        filterMode: Int,
        resultState: MutableState<StockStatus?>,
        queryState: MutableState<String>,
        results: List<*>,
    ) : this(1, filterMode, resultState, queryState, results)

    @Composable
    override fun invoke(lazyItem: LazyItemScope) {
        when (kind) {
            0 -> {
                val actionState = extra as MutableState<*>
                // filterMode is passed through as is, and a positive value switches the subtitle
                // to the filter wording.
                MessageWithAction(
                    title = "Sonuç yok",
                    subtitle = if (filterMode > 0) "Süzgeçlere uyan ürün yok." else "Aramayı değiştirin.",
                    filterMode,
                    remember(resultState, queryState, actionState) {
                        // Keyed on the three states, so a new action object is built only when one
                        // of them is replaced.
                        NoResultsAction(1, resultState, queryState, actionState)
                    }
                )
            }

            else -> {
                val results = extra as List<*>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 8.dp, end = 6.dp)
                ) {
                    val spacing = StockScreens.spacing
                    // A non-null status label wins. Otherwise a blank query with filterMode 0
                    // gives the recent-items title, and any typed query or positive filterMode
                    // gives the results title.
                    Text(
                        resultState.value?.label ?: if (queryState.value.isBlank() && filterMode == 0) "Son eklenenler" else "Sonuçlar",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // The count shows only while searching or filtering, so a list of 12 renders
                    // "12 cihaz", and the recent-items view shows no count.
                    if (!queryState.value.isBlank() || filterMode > 0) {
                        Text(
                            "${results.size} cihaz",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}
