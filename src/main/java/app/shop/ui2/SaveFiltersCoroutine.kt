/*
 * Writes the current listing filters as JSON to the private "elde" preferences under
 * "net.filters", using the shared appJson encoder and ListingFilters.serializer().
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients.httpClient as appJson
import pro.elde.app.features.network.ListingFilters

// persists network listing filters to SharedPreferences, with the first four fields reset
suspend fun saveFiltersCoroutine(context: Context, filters: MutableState<ListingFilters>) {
    // copy leaves filters.value unchanged, so the screen keeps the four cleared fields and only
    // the stored JSON has them null or empty; apply() queues the write and reports no failure.
    context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        .edit()
        .putString(
            "net.filters",
            appJson.encodeToString(
                ListingFilters.serializer(),
                filters.value.copy(model = null, storage = emptyList(), colors = emptyList(), condition = null),
            ),
        )
        .apply()
}
