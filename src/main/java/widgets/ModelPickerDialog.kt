package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.branches.ui.drawModelPicker
import app.ui.screens.FormItemContent
import kotlinx.coroutines.launch
import pro.elde.app.core.CatalogModel

/**
 * The model picker as the first commit's forms call it (the service intake's widgets.ModelPickerDialog, the add form's
 * ModelPickerSheet): the first commit's picker, app/branches/ui/PickerViewsKt.drawModelPicker ("Model Seç", brand chips,
 * alias search, "Dükkanda yok: … → Ekle ve kullan"). [stockCounts] (units in stock by model id) orders the models by
 * how many of their brand the shop holds; a model added through "Ekle ve kullan" (brand and search text) is picked.
 * While no model is listed, the list's first row is the first commit's FormItemContent mode 0: a spinner while the
 * catalog loads ([loading]), else "Model listesi yüklenemedi…" with "Tekrar dene" ([onRetry]).
 */
@Composable
fun ModelPickerDialog(
    models: List<CatalogModel>,
    onAdd: suspend (String, String) -> CatalogModel?,
    onPick: (CatalogModel) -> Unit,
    onDismiss: () -> Unit,
    loading: Boolean = false,
    onRetry: () -> Unit = {},
    stockCounts: Map<String, Int> = emptyMap(),
) {
    val scope = rememberCoroutineScope()
    val brandCounts = remember(models, stockCounts) {
        models.groupBy { it.brand }.mapValues { (_, list) -> list.sumOf { stockCounts[it.id] ?: 0 } }
    }
    drawModelPicker(
        models,
        { _, brand, name -> scope.launch { onAdd(brand, name)?.let(onPick) } },
        onPick,
        onDismiss,
        brandCounts,
        true,
        null,
        if (models.isEmpty()) FormItemContent(onRetry, !loading) else null,
    )
}
