/*
 * Composable lambda that renders one lazy-list item for a count record, choosing by caseIndex
 * among the header, the ScreenContentLambda column and the record row; scope is unused.
 */
package app.count.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.shop.ui.ScreenContentLambda
import app.ui.PaddedColumn
import pro.elde.app.features.count.CountHeader
import pro.elde.app.features.count.CountRecord
import pro.elde.app.features.count.CountRecordRow

class CountRecordContent(
  val record: CountRecord,
  val caseIndex: Int,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
  ) {
    // The header's remaining count is total minus found, so total 10 and found 7 give 3; indexes
    // other than 0 and 1 show the row.
    when (caseIndex) {
      0 ->
        CountHeader(
          record.isComplete(),
          record.total - record.found,
          record.found,
          record.total,
          record.manual,
          "",
        )
      1 ->
        PaddedColumn(
          content = ScreenContentLambda(6, record),
        )
      else ->
        PaddedColumn(
          content = CountRecordRow(record),
        )
    }
  }
}
