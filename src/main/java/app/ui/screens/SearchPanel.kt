/*
 * Builds a full-screen search view: a top bar with a close button, a rounded single-line query
 * field, a horizontal row of filter chips, and a scrolling list of result buttons. The caller owns
 * all state. Typing writes into query, tapping a chip writes into selectedOption, and tapping a
 * result passes it to onSelect. Nothing here filters results by the query or the chip, so the list
 * shows exactly the results and labels it is given.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ScreenSystemBars as ScreenSetup
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchPanel(
    options: List<Any?>,
    loading: Boolean,
    loadingMore: Boolean,
    onRefresh: () -> Unit,
    results: List<Any?>,
    onSelect: (Any?) -> Unit,
    labels: Map<Any?, Any?>,
    hint: String,
    scope: CoroutineScope,
    onLink: (Any?, Any?, Any?) -> Unit,
    onBack: () -> Unit,
    query: MutableState<String>,
    selectedOption: MutableState<Any?>,
    expanded: MutableState<Any?>,
    detail: MutableState<Any?>,
    shownError: MutableState<Any?>,
    shownLoading: MutableState<Any?>,
) {
    // Runs the shared system-bar setup on each composition, before the layout is built.
    ScreenSetup()
    // The status-bar and navigation-bar padding keep the title and the last results clear of the
    // system bars, while the background still fills the whole screen.
    Column(
        Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        TopAppBar(
            title = { Text("Ara") },
            navigationIcon = { TextButton(onClick = onBack) { Text("✕") } },
        )
        // Every keystroke is written straight back into query. The transparent indicator colours
        // remove the underline, so the pill shape shows only the container colour, which is the
        // same whether or not the field is focused.
        TextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(hint) },
            leadingIcon = { Text("🔎", maxLines = 1) },
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A chip counts as selected when its option equals selectedOption.value, so two equal
            // options both light up. Tapping a chip that is already selected sets the same value
            // again rather than clearing it.
            items(options) { option ->
                FilterChip(
                    selected = selectedOption.value == option,
                    onClick = { selectedOption.value = option },
                    label = { Text(option.toString()) },
                )
            }
        }
        // weight(1f) gives the list all the height left below the chips, so it scrolls inside the
        // screen instead of pushing the column past it.
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            // The label map is looked up with the result itself. A result with no entry falls back
            // to toString(), so a null result with no label shows "null".
            items(results) { result ->
                TextButton(onClick = { onSelect(result) }) { Text(labels[result]?.toString() ?: result.toString()) }
            }
        }
    }
}
