/*
 * Lays out the body of the count summary inside a column. It shows a weighted lazy list with the
 * result header, one row per device not found and one per code read outside the stock, then a
 * footer with an error line, the finish button and a fixed note. The caller owns both MutableState
 * values. The button's coroutine flips isStockOnly around the suspend onFinish call and writes
 * failures into summaryText. This composable reads both to disable the button, swap in a spinner
 * and show the message.
 */
package pro.elde.app.features.count

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import theme.ShopColors as ThemeColors
import accessories.dialogs.errorMessage

@Composable
internal fun ColumnScope.CountSaveScreen(
    notFoundDevices: ArrayList<Device>,
    devices: List<Device>,
    foundDevices: List<Device>,
    extraCount: Int,
    session: CountSession,
    scope: CoroutineScope,
    onFinish: suspend () -> Unit,
    summaryText: MutableState<String?>,
    isStockOnly: MutableState<Boolean>,
) {
    // weight(1f) gives the list only the height left after the footer, so the button stays pinned
    // at the bottom however long the lists grow.
    LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
        item {
            // The caption is the current time each time this item composes, not the session's own
            // time. extraCount feeds the header's manual count, so 2 adds " · 2 elle" to the
            // counts line.
            CountResultHeader(
                allFound = notFoundDevices.isEmpty(),
                notFoundCount = notFoundDevices.size,
                foundCount = foundDevices.size,
                total = devices.size,
                manualCount = extraCount,
                caption = formatCountTime(Instant.now()),
            )
        }
        items(notFoundDevices) { device ->
            Text(text = deviceLabel(device), modifier = Modifier.padding(vertical = 8.dp))
        }
        items(session.extras) { extra ->
            Text(text = "${extra.code} · ${extra.title}", modifier = Modifier.padding(vertical = 8.dp))
        }
    }
    Column(
        modifier = Modifier.navigationBarsPadding().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        summaryText.value?.let { msg ->
            Text(
                text = msg,
                color = ThemeColors.danger,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Button(
            onClick = {
                scope.launch {
                    // Set before the call so the button is disabled and shows the spinner while
                    // onFinish runs, which also stops a second tap from starting another finish.
                    isStockOnly.value = true
                    // Clearing the old message first means a failure from an earlier tap
                    // disappears as soon as a new attempt starts.
                    summaryText.value = null
                    try {
                        onFinish()
                    } catch (e: CancellationException) {
                        // Resetting before rethrowing keeps the button from staying disabled if
                        // the scope is cancelled mid-save; the rethrow lets the coroutine end as
                        // cancelled.
                        isStockOnly.value = false
                        throw e
                    } catch (e: Exception) {
                        // Cancellation is passed on; for other errors the message stays on screen
                        // until the next tap.
                        summaryText.value = errorMessage(e)
                    }
                    // Reached after success and after a caught error alike, so the button comes
                    // back in both cases.
                    isStockOnly.value = false
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !isStockOnly.value,
        ) {
            if (isStockOnly.value) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(text = "Bitir")
            }
        }
        Text(
            text = "Sonuç sayım geçmişine kaydedilir; stokta hiçbir şey değişmez.",
            modifier = Modifier.padding(top = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
