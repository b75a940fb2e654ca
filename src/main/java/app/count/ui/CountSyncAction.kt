/*
 * Suspending wrapper that passes the intake state and the two MutableState holders unchanged and
 * in order to loadStockCounts, adding no logic.
 */
package app.count.ui

import state.ValueHolder as g0_2
import pro.elde.app.features.count.loadCountHistory as loadStockCounts

suspend fun CountSyncAction(
  countState: androidx.compose.runtime.State<app.shop.IntakeUiState>,
  scanState: androidx.compose.runtime.MutableState<List<pro.elde.app.features.count.CountRecord>?>,
  stockState: androidx.compose.runtime.MutableState<String?>,
) {
  loadStockCounts(countState, scanState, stockState)
}
