/*
 * Holds three list callbacks for a catalog screen, each built over captured Compose MutableState.
 * Two of them act on a chosen CatalogModel: one passes it to applyCatalogModel, and the other
 * copies its brand, name and id into separate states. Both then hide the sheet. The third fills a
 * LazyListScope with a breadcrumb, then status items, then one entry per item, and finally an
 * error message.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.CatalogModel as CatalogItem

private class ApplyCatalogModelAction(
    val selectedModel: MutableState<CatalogModel?>,
    val showDetails: MutableState<Boolean>,
    val entries: MutableState<List<CatalogItem>>,
    val entry: MutableState<CatalogItem?>,
    val sheetVisible: MutableState<Boolean>,
) : Function1<CatalogModel, Unit> {
    override fun invoke(m: CatalogModel) {
        applyCatalogModel(selectedModel, showDetails, entries, entry, m)
        // The sheet is hidden only after applyCatalogModel returns.
        sheetVisible.value = false
    }
}

private class SelectCatalogModelAction(
    val selectedModel: MutableState<CatalogModel?>,
    val brand: MutableState<String>,
    val name: MutableState<String>,
    val id: MutableState<String>,
    val sheetVisible: MutableState<Boolean>,
) : Function1<CatalogModel, Unit> {
    override fun invoke(m: CatalogModel) {
        // The whole model is kept alongside its copied fields, so later code can read either form.
        selectedModel.value = m
        brand.value = m.brand
        name.value = m.name
        id.value = m.id
        sheetVisible.value = false
    }
}

private class CatalogListContent(
    val model: MutableState<CatalogModel?>,
    val isLoading: MutableState<Boolean>,
    val items: MutableState<List<CatalogItem>>,
    val errorMessage: MutableState<String?>,
    val sheetVisible: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { AdminBreadcrumb(model = model.value) }
        // The empty card shows only once loading has ended with no items.
        if (!isLoading.value && items.value.isEmpty()) {
            LazyColumn.item { EmptyCard("Liste boş.") }
        }
        // The loading item needs isLoading while the empty card needs !isLoading, so the two never
        // show together. It is also hidden once an error is set.
        if (isLoading.value && items.value.isEmpty() && errorMessage.value == null) {
            LazyColumn.item { ContextLoadingAnnotation(model = model.value) }
        }
        // Keyed by id, so two items with the same name still get distinct lazy list keys.
        LazyColumn.items(
            items = items.value,
            key = { it.id },
            itemContent = {
                ImageDetector(
                    item = it,
                    selectedItem = sheetVisible,
                )
            },
        )
        // The error item comes after the items. It can appear together with the empty card when
        // loading ended empty with an error.
        errorMessage.value?.let { edit ->
            LazyColumn.item { ColumnBodyAnnotation(name = edit) }
        }
    }
}
