package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SectionCard
import pro.elde.app.core.CatalogModel

// The catalog list's rows (CatalogListContent): where the list is, its empty, loading and error rows, and a model's row.

/** The list's place: "Katalog", then the chosen model's brand and name. */
@Composable
fun AdminBreadcrumb(model: CatalogModel?) {
    Text(
        listOfNotNull("Katalog", model?.let { "${it.brand} ${it.name}" }).joinToString(" › "),
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** A card that says the list has nothing ([text]). */
@Composable
fun EmptyCard(text: String) {
    SectionCard(Modifier.padding(16.dp)) {
        Text(text, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The row shown while the list for [model] loads. */
@Composable
fun ContextLoadingAnnotation(model: CatalogModel?) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        Text("Yükleniyor…", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A model of the list: its name over its brand; a tap closes the sheet it is listed in ([selectedItem]). */
@Composable
fun ImageDetector(item: CatalogModel, selectedItem: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().clickable { selectedItem.value = false }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(item.name, fontWeight = FontWeight.SemiBold)
        Text(item.brand, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The list's error ([name], the message) below its rows. */
@Composable
fun ColumnBodyAnnotation(name: String) {
    Text(name, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
}
