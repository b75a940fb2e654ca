package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import kotlinx.coroutines.launch
import pro.elde.app.core.CatalogModel

/**
 * Katalogdan model seçimi: marka ya da model adına göre arama; listede olmayan model
 * "Marka" ve "Model" girilerek eklenir ve eklenen model seçilir.
 */
@Composable
fun ModelPickerDialog(
    models: List<CatalogModel>,
    onAdd: suspend (String, String) -> CatalogModel?,
    onPick: (CatalogModel) -> Unit,
    onDismiss: () -> Unit,
    loading: Boolean = false,
    onRetry: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    var query by remember { mutableStateOf("") }
    var adding by remember { mutableStateOf(false) }
    var brand by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val q = FormatUtils.normalizeTurkish(query.trim())
    val shown = remember(models, q) {
        models.filter { m ->
            q.isEmpty() || (listOf(m.brand, m.name, "${m.brand} ${m.name}") + m.aliases).any { FormatUtils.normalizeTurkish(it).contains(q) }
        }.take(200)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (adding) "Model ekle" else "Model seçin") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (adding) {
                    OutlinedTextField(brand, { brand = it }, Modifier.fillMaxWidth(), label = { Text("Marka") }, singleLine = true)
                }
                OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text(if (adding) "Model" else "Ara") }, singleLine = true)
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (!adding) {
                    when {
                        loading && models.isEmpty() -> Box(Modifier.fillMaxWidth().padding(16.dp), Alignment.Center) { CircularProgressIndicator() }
                        // An empty catalog (a new business) is no failure: the model is added through "Listede yok".
                        models.isEmpty() -> Text("Katalogda model yok.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                        else -> LazyColumn(Modifier.heightIn(max = 360.dp)) {
                            items(shown, key = { it.id }) { m ->
                                Text(
                                    "${m.brand} ${m.name}",
                                    Modifier.fillMaxWidth().clickable { onPick(m) }.padding(vertical = 10.dp),
                                )
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            if (adding) {
                TextButton(
                    enabled = brand.isNotBlank() && query.isNotBlank(),
                    onClick = {
                        scope.launch {
                            val added = runCatching { onAdd(brand.trim(), query.trim()) }.getOrNull()
                            if (added != null) onPick(added) else error = "Model eklenemedi."
                        }
                    },
                ) { Text("Ekle") }
            } else {
                TextButton(onClick = { adding = true; brand = "" }) { Text("Listede yok") }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
    )
}
