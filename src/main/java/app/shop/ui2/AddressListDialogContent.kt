/*
 * Shows a full-size map view with a centered banner over it and, at the top, a search field that
 * has a dropdown of at most five address suggestions. The caller owns all state: query,
 * isSearching and results are read here during composition, so changing any of them recomposes
 * this content. Typed text goes into query through onQueryChange. The keyboard's search action
 * runs onSearch, which is built with query, isSearching, results and locationState. Tapping a
 * suggestion runs a ShopActionRunner built with that row's address, results, query and
 * selectionState.
 */
package app.shop.ui2

import android.content.Context
import android.location.Address
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.branches.ui.ShopFormScreens
import app.count.ui.StateSetterLambda
import app.map.MapController
import app.shop.ui.SearchAction
import app.shop.ui.ShopActionRunner
import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxScope.AddressListDialogContent(
    context: Context,
    initialLocation: Pair<Double, Double>,
    mapController: MapController,
    scope: CoroutineScope,
    isBannerVisible: MutableState<Boolean>,
    mapState: MutableState<*>,
    locationState: MutableState<*>,
    selectionState: MutableState<*>,
    query: MutableState<String>,
    isSearching: MutableState<Boolean>,
    results: MutableState<List<Address>>,
    focusManager: FocusManager,
) {
    // clipToBounds keeps the map view's drawing inside this box.
    Box(modifier = Modifier.fillMaxSize().clipToBounds()) {
        // Keyed only on context, initialLocation, mapController and scope, so the factory is
        // rebuilt only when one of these changes; passing new MutableState objects alone keeps the
        // factory that captured the earlier ones.
        val factory = remember(context, initialLocation, mapController, scope) {
            MapViewFactory(
                context,
                initialLocation,
                mapController,
                isBannerVisible,
                scope,
                mapState,
                locationState,
                selectionState,
            )
        }
        // AndroidView runs this lambda when it creates the view, and the factory's result is cast
        // to android.view.View because AndroidView needs a View.
        AndroidView(factory = { factory(it) as android.view.View }, modifier = Modifier.fillMaxSize())

        // Declared after the map, so the Box draws the banner above it; reading
        // isBannerVisible.value here means toggling it recomposes.
        ShopFormScreens.showBanner(isBannerVisible.value, Modifier.align(Alignment.Center))

        // Declared last in the Box, so the search field and suggestions draw on top of the map and
        // banner.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // A running search takes precedence: query "abc" with isSearching true shows the
            // searching icon, "abc" when idle shows the clear button, and an empty idle query
            // shows no icon.
            val trailingIcon: (@Composable () -> Unit)? = when {
                isSearching.value -> AddressSearchFieldSlots.searchingIcon
                query.value.isNotEmpty() -> {
                    {
                        // Clearing empties results as well as query, so the suggestion panel
                        // below, which is composed only for non-empty results, goes away too.
                        IconButton(onClick = {
                            query.value = ""
                            results.value = emptyList()
                        }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                }
                else -> null
            }

            // Remembered per scope and context; the state objects are passed in but are not keys.
            val onSearch = remember(scope, context) {
                SearchAction(scope, query, context, isSearching, results, locationState, 3)
            }
            // Created once with no keys; query is cast unchecked to MutableState<Any?> to match
            // the setter's parameter type.
            val onQueryChange = remember { @Suppress("UNCHECKED_CAST") StateSetterLambda(query as MutableState<Any?>, 9) }

            // With ImeAction.Search, the keyboard's action key calls onSearch; the transparent
            // borders leave only the container colour visible.
            OutlinedTextField(
                value = query.value,
                onValueChange = { onQueryChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = AddressSearchFieldSlots.label,
                placeholder = AddressSearchFieldSlots.placeholder,
                trailingIcon = trailingIcon,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = onSearch),
                singleLine = true,
                shape = CircleShape,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )

            if (results.value.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                ) {
                    // Only the first five suggestions are listed
                    results.value.take(5).forEachIndexed { index, location ->
                        val displayName = location.featureName?.takeUnless { it.isBlank() } ?: "Konum"
                        // A featureName that is null or blank is shown with the fallback label
                        // from the line above; getAddressLine(0) can return null when the address
                        // has no lines.
                        val addressLine = location.getAddressLine(0)

                        // remember inside the loop is tied to row position, so the keys make sure
                        // a row whose address or name changes gets a new runner.
                        val onSelect = remember(focusManager, displayName, location) {
                            ShopActionRunner(focusManager, displayName, location, results, query, selectionState, 2)
                        }

                        // clickable comes before padding, so the whole padded row takes taps.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = { onSelect() })
                                .padding(horizontal = 14.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = displayName,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // The second line is skipped when it is null or the same as the name,
                            // so no text is shown twice.
                            if (addressLine != null && addressLine != displayName) {
                                Text(
                                    text = addressLine,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }

                        // Dividers go only between rows: with 7 results the bound is 5, so indices
                        // 0 to 3 get one and the fifth row does not; with 2 results only index 0
                        // gets one.
                        if (index < minOf(results.value.size, 5) - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 14.dp),
                                color = MaterialTheme.colorScheme.outlineVariant,
                            )
                        }
                    }
                }
            }
        }
    }
}
