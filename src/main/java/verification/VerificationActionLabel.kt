package verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The network application card's button (app/ui/actions/ComposeSectionLambda.kt, kind 5): a rejected application is
 * sent again after its details are updated, a pending one can be edited while it is reviewed.
 */
@Composable
fun VerificationActionLabel(status: String) = Text(if (status == "rejected") "Yeniden başvur" else "Başvuruyu düzenle")
