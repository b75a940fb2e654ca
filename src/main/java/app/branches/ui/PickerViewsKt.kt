/*
 * Draws a Compose dialog for picking a catalog model, plus the pill chips it uses as brand
 * filters. The models flow through three remembered steps: brandList builds the chip row, base
 * orders models by the brandsFilter counts, and shown narrows base by the chosen brand or the
 * typed query before the list draws it, with a tap on a row passed to onPick. When the listed
 * models do not fit, a toggled form sends the brand and the trimmed query to onAdd and shows any
 * exception message it raises. The shorter overload passes no listState.
 */
@file:JvmName("PickerViewsKt")

package app.branches.ui

import app.compose.PhoneBrands
import app.ui.BrandLogo
import app.shop.FormatUtils.normalizeTurkish as normalizeSearchText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import pro.elde.app.core.CatalogModel
import androidx.compose.material3.IconButton
import app.ui.screens.FormItemContent
import app.ui.screens.ThemeDefaults
import B0.s_2.Companion.content
import B0.s_2.Companion.content1

/**
 * A selected chip gets the primary background with white semi-bold text, and any other chip gets
 * surfaceVariant with onSurface text; onClick receives every tap and the caller decides what
 * selection means.
 */
@Composable
fun drawChip(text: String, selected: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(
                if (selected) {
                    colors.primary
                } else {
                    colors.surfaceVariant
                }
            )
            .clickable(onClick = onClick)
            .heightIn(min = 32.dp)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "all brands" chip has no logo
        if (text != "Tümü") {
            // A selected chip puts a white disc behind the 18dp logo so the logo keeps a light
            // backing on the primary colour.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (selected) Color.White else Color.Transparent)
            ) {
                BrandLogo(text, 18.dp)
            }
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = text,
            color = if (selected) Color.White else colors.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun drawModelPicker(
    models: List<CatalogModel>,
    onAdd: (String?, String, String) -> Unit,
    onPick: (CatalogModel) -> Unit,
    onDismiss: () -> Unit,
    brandsFilter: Map<String, Int> = emptyMap(),
    selectable: Boolean,
    onConfirm: (() -> Unit)?,
    // The catalog's loading or failed row (FormItemContent mode 0) while no model is listed; null otherwise.
    listState: FormItemContent?,
) {
    // All dialog state lives in remember, so it survives recomposition but starts over each time
    // the dialog enters composition.
    var query by remember { mutableStateOf("") }
    var selectedBrand by remember { mutableStateOf<String?>(null) }
    // addingBrand starts as "Diğer" and then follows the last chip chosen; clearing the chip
    // leaves it on that brand.
    var addingBrand by remember { mutableStateOf("Diğer") }
    var showAddForm by remember { mutableStateOf(false) }
    var addError by remember { mutableStateOf<String?>(null) }
    var adding by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val hasModels = models.isNotEmpty()
    // Known brands in their fixed order, then the remaining brands alphabetically
    val brandList = remember(models) {
        // Example: models with brands {B, Z, A} and PhoneBrands.brands listing Z before X give
        // known = [Z] and then [A, B], so the chips read Z, A, B.
        val present = models.map { m -> m.brand }.toSet()
        val known = PhoneBrands.brands.filter { it in present }
        known + (present - known.toSet()).sorted()
    }
    // The trimmed query drives the filter, the add label and the last argument to onAdd.
    val bs = query.trim()
    val base = remember(models, brandsFilter) {
        // Models with a higher brandsFilter count come first and a brand not in the map counts 0;
        // sortedWith is stable, so with counts {A: 3, B: 1} the order [B1, C1, A1] becomes [A1,
        // B1, C1].
        if (brandsFilter.isEmpty()) models else models.sortedWith(compareByDescending { brandsFilter[it.brand] ?: 0 })
    }
    val shown = remember(base, bs, selectedBrand) {
        base
            .filter { m ->
                if (bs.isEmpty()) {
                    selectedBrand == null || m.brand == selectedBrand
                } else {
                    val t = normalizeSearchText(bs).trim()
                    // If normalization leaves nothing of a non-blank query, every model passes.
                    if (t.isEmpty()) {
                        true
                    } else {
                        // Each candidate (brand, name, brand plus name, every alias) is normalized
                        // and matches either directly or with spaces removed on both sides, so a
                        // normalized query "note10" misses "note 10" by contains but matches its
                        // space-free form.
                        val ts = t.replace(" ", "")
                        (listOf(m.brand, m.name, "${m.brand} ${m.name}") + m.aliases)
                            .map { s -> normalizeSearchText(s).trim() }
                            .any { l ->
                                l.contains(t) || l.replace(" ", "").contains(ts)
                            }
                    }
                }
            }
            .take(200)
    }
    // Keyed on selectedBrand, so this runs again on each chip change, but only a non-null brand is
    // copied into addingBrand.
    LaunchedEffect(selectedBrand) {
        selectedBrand?.let { addingBrand = it }
    }

    // Turning off the platform default width lets the fixed 340dp column set the dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(modifier = Modifier.width(340.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Model Seç", color = Color(0xFF1A237E), fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onDismiss, content = content(ThemeDefaults.secondaryToken))
            }
            Text("Marka seç, arama yaz, seçilirse barkoddan eşle.", color = Color.Gray)
            if (hasModels) {
                LazyRow {
                    items(brandList) { brand ->
                        val on = brand == selectedBrand
                        drawChip(brand, on) {
                            // Tapping the chip that is already selected clears the brand filter.
                            selectedBrand = if (on) null else brand
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth().background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
            ) {
                BasicTextField(value = query, onValueChange = { query = it }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    decorationBox = { field -> SearchFieldBox(query.isEmpty(), field) })
            }
            LazyColumn(modifier = Modifier.padding(top = 4.dp).fillMaxWidth().background(Color(0xFFFAFAFA), RoundedCornerShape(12.dp)), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // When listState is given, its row is placed above the model rows.
                listState?.let { row -> item { row(this) } }
                items(shown) { m ->
                    Text(
                        m.name,
                        color = Color.Black,
                        modifier = Modifier.fillMaxWidth().clickable(enabled = selectable) { onPick(m) }.padding(8.dp)
                    )
                }
                item(content = content1(ThemeDefaults.errorToken))
            }
            // Tapping this label opens or closes the add form; it shows the brand and query that
            // onAdd will receive.
            Text("Dükkanda yok: $addingBrand $bs", modifier = Modifier.clickable { showAddForm = !showAddForm })
            if (showAddForm) {
                addError?.let { Text(it, color = Color.Red) }
                Text(
                    "Ekle ve kullan",
                    modifier = Modifier.padding(top = 4.dp).clickable(enabled = !adding) {
                        // adding disables the button while the call runs. addError is cleared
                        // before the call and holds the exception's message if onAdd throws, and
                        // finally resets adding whether or not it threw.
                        scope.launch {
                            adding = true
                            addError = null
                            try {
                                // selectedBrand may be null here while addingBrand always holds a
                                // brand, so onAdd can tell a chip choice from the default.
                                onAdd(selectedBrand, addingBrand, bs)
                            } catch (e: Exception) {
                                addError = e.message
                            } finally {
                                adding = false
                            }
                        }
                    }
                )
            }
            // The confirm label appears only when a handler is passed.
            if (onConfirm != null) {
                Text("Tamam", modifier = Modifier.padding(top = 4.dp).clickable(onClick = onConfirm))
            }
            Text("Vazgeç", modifier = Modifier.padding(top = 4.dp).clickable(onClick = onDismiss))
        }
    }
}

/**
 * The drawModelPicker restart lambda's form (app.ui.screens.ComposeWrapper calls it so): the picker without a loading
 * or failed row.
 */
@Composable
fun drawModelPicker(models: List<CatalogModel>, onAdd: (String?, String, String) -> Unit, onPick: (CatalogModel) -> Unit, onDismiss: () -> Unit,
    brandsFilter: Map<String, Int> = emptyMap(), selectable: Boolean, onConfirm: (() -> Unit)?) =
    drawModelPicker(models, onAdd, onPick, onDismiss, brandsFilter, selectable, onConfirm, null)

/** The search field's frame: the model icon, then the example text while nothing is typed ([empty]) over the field. */
@Composable
private fun SearchFieldBox(empty: Boolean, field: @Composable () -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        content(ThemeDefaults.surfaceToken)()
        Spacer(Modifier.width(8.dp))
        Box {
            // Box stacks its children in call order, so the text shown while empty sits beneath
            // the field and disappears once the query has any character.
            if (empty) content(ThemeDefaults.tertiaryToken)()
            field()
        }
    }
}
