/*
 * Sets accessibility semantics from a count. Variant 0 says how many phone confirmations keep the
 * shop hidden on the network, and any other variant labels a clear-filters control and reports
 * pendingCount as the number of open filters.
 */
package app.shop.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

class HiddenSemanticsDescriptor(
    val pendingCount: Int,
    val variant: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> receiver.contentDescription = "$pendingCount telefon teyit beklediği için ağda gizli"
            else -> {
                receiver.contentDescription = "Süzgeçleri temizle"
                val s = "$pendingCount süzgeç açık"
                receiver.stateDescription = s
            }
        }
    }
}
