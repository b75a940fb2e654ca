/*
 * Builds a titled section with one BranchItem row per branch, in list order. Each entry is a
 * composable lambda that constructs its item and then invokes it.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.showSectionRows

class BranchListItem(private val branches: List<MonthlyReport.Branch>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        showSectionRows(
            title = "Şubeler",
            contents = branches.map { branch -> @Composable { BranchItem(branch)() } }
        )
    }
}
