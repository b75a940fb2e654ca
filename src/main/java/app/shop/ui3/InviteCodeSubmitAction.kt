/*
 * Used as a plain (String) -> Unit outside composition. It resets loadingState, writes a cleaned
 * form of the code into codeState and, when that value validates, calls submitOnce with busyState
 * as its loading state.
 */
package app.shop.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel

// Receives an invite code, stores its parsed form and submits right away when it is valid.
class InviteCodeSubmitAction(
    private val loadingState: MutableState<Boolean>,
    private val codeState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val sourceState: MutableState<String>,
    private val businessNameState: MutableState<String>,
    private val branchState: MutableState<String>,
    private val ownerState: MutableState<String>,
    private val modeState: MutableState<BusinessSetupMode>,
    private val nameState: MutableState<String>,
    private val priceState: MutableState<Boolean>,
    private val teamState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val session: ShopViewModel,
    private val isFirstRun: Boolean,
) : (String) -> Unit {
    override fun invoke(code: String) {
        loadingState.value = false
        val structured = app.shop.ui3.CodeNormalizer.formatCode(code)
        // formatCode can return null; in that case the normalized code is stored, so codeState is
        // always overwritten.
        codeState.value = structured ?: app.shop.ui3.CodeNormalizer.normalizeCode(code)
        // Whichever form was stored is normalized again before the check. An invalid code stays in
        // codeState but is not submitted.
        if (app.shop.ui3.CodeNormalizer.isValidCode(app.shop.ui3.CodeNormalizer.normalizeCode(codeState.value))) {
            app.ui.submitOnce(scope, busyState, errorState, isFirstRun, session, onDone, sourceState, businessNameState, branchState, ownerState, modeState, nameState, priceState, teamState, codeState)
        }
    }
}
