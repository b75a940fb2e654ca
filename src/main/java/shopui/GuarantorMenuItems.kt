package shopui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.shop.ui2.GuarantorRemoveContent
import pro.elde.app.features.network.GuarantorRow

/**
 * The options menu of a guarantor row (GuarantorCardContent, owners only): the one item removes the relation
 * ("Kefilliği kaldır", or "Kefillikten çekil" for a shop being guaranteed); picking it closes the menu ([expanded])
 * and puts the row into [confirmVisible], which asks the removal's confirmation. [variant] is the merged lambda's case number and picks
 * nothing here.
 */
class GuarantorMenuItems(
    val row: GuarantorRow,
    val expanded: MutableState<Boolean>,
    val confirmVisible: MutableState<Boolean>,
    val variant: Int,
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        DropdownMenuItem(
            text = { GuarantorRemoveContent(row, 1).invoke() },
            onClick = {
                expanded.value = false
                // The removal's confirmation is asked for this row (Kefiller keeps the row in the state).
                @Suppress("UNCHECKED_CAST")
                (confirmVisible as MutableState<Any?>).value = row
            },
        )
    }
}
