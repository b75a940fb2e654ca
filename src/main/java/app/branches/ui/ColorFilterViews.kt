/*
 * Shows a colour picker made of selectable chips and a free-text field. ColorFilterSection keeps
 * the cached chip list, the open state of the field and a one-time focus flag in remembered state.
 * It reports each chip choice and keystroke through onChange, while the caller owns the colour
 * value. ToggleOption draws each chip, and ColorFilterViews.FilterSelector passes an untyped
 * callback through to the same section.
 */
package app.branches.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyRow as ChipRow

/** Seçilebilir renk çipi. */
@Composable
internal fun ToggleOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text = text,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = Color.White,
        ),
    )
}

/** The colour chips as app/ui/screens/ScreenLambda's kind 1 replays them: [ColorFilterSection]. */
object ColorFilterViews {
    /**
     * Casts the callback to a String function and wraps it so its return value is ignored; all
     * layout and state stay in ColorFilterSection.
     */
    @JvmStatic
    @Composable
    fun FilterSelector(colorList: List<String>, selectedColor: String, color: String, onChange: Function1<*, *>, modifier: Modifier) {
        @Suppress("UNCHECKED_CAST") val change = onChange as (String) -> Any?
        ColorFilterSection(colorList, selectedColor, color, { change(it) }, modifier)
    }
}

@Composable
internal fun ColorFilterSection(
    colorList: List<String>,
    selectedColor: String,
    color: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keeps the last non-empty colour list, so the chips stay visible when the caller passes an
    // empty list for a while.
    var lastColors by remember { mutableStateOf(emptyList<String>()) }
    var isExpanded by remember { mutableStateOf(false) }
    // One-shot guard: the field takes focus once each time it opens, not on every recomposition.
    var focusRequested by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val suggestions = if (colorList.isEmpty()) lastColors else colorList
    // Listede olmayan bir renk girildiyse metin alanı açık kalır.
    val showInput = isExpanded || (color.isNotEmpty() && !suggestions.contains(color))

    // An empty colorList never overwrites the cache, so lastColors only ever holds a real list.
    LaunchedEffect(selectedColor, colorList) {
        if (colorList.isNotEmpty()) lastColors = colorList
    }

    // The effect runs after composition, when the TextField already carries focusRequester. The
    // flag stops any repeat request, and the "+" chip clears it so the next opening gets focus
    // again. A field shown only because suggestions is empty never requests focus.
    LaunchedEffect(focusRequested, showInput) {
        if (showInput && !focusRequested) {
            focusRequester.requestFocus()
            focusRequested = true
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Renk",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
            )
            if (color.isNotEmpty() && !showInput) {
                Text(
                    text = color,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        if (suggestions.isNotEmpty()) {
            ChipRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected only while the field is closed and its text equals color.
                // With suggestions ["Siyah", "Beyaz"] and color "Lacivert", the field is open and
                // no colour chip is highlighted. Tapping a chip closes the field and reports that
                // colour.
                items(suggestions) { option ->
                    ToggleOption(option, selected = !showInput && option == color) {
                        isExpanded = false
                        onChange(option)
                    }
                }
                item {
                    // "+" is highlighted while the field is open; tapping it keeps the current
                    // colour and only opens the field.
                    ToggleOption("+", selected = showInput) {
                        isExpanded = true
                        focusRequested = false
                    }
                }
            }
        }

        // Each keystroke goes straight to onChange, so the field shows whatever the caller passes
        // back as color.
        if (suggestions.isEmpty() || showInput) {
            TextField(
                value = color,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                placeholder = { Text("Renk") },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true,
            )
        }
    }
}
