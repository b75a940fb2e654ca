package app.count.ui

import state.ValueHolder as g0_2
import pro.elde.app.features.count.loadStockCounts

/**
 * Delegates directly; the three states are handed on in the same order as received.
 */
suspend fun CountSyncAction(
  countState: g0_2,
  scanState: g0_2,
  stockState: g0_2,
) {
  loadStockCounts(countState, scanState, stockState)
}
