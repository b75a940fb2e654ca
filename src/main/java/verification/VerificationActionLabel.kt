package verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.shop.ui.FormContent

/**
 * The network application card's button (app/ui/actions/ComposeSectionLambda.kt, kind 5): a rejected application is
 * sent again after its details are updated, a pending one can be edited while it is reviewed (the first commit's
 * FormContent kind 15).
 */
@Composable
fun VerificationActionLabel(status: String) = FormContent(status, 15).h(null, B0.s_2.wrap(currentComposer), 0)
