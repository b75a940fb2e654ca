/*
 * Button action that either submits a code or closes, chosen by kind. Kinds 0 and 1 both call
 * ScanScreens.submitCode, reusing loadingState and pendingState as its code and input states.
 * Other kinds do nothing while loadingState is true; otherwise they set pendingState when
 * hasPending, else call the close lambda.
 */
package app.scan

import androidx.compose.runtime.MutableState
import app.ui.ScanScreens

class SubmitOrCloseAction private constructor(
    private val kind: Int,
    private val hasPending: Boolean,
    private val onSubmit: Function<Unit>,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
) : () -> Unit {
    constructor(
        hasPending: Boolean,
        onClose: () -> Unit,
        loadingState: MutableState<Boolean>,
        pendingState: MutableState<Boolean>,
    ) : this(2, hasPending, onClose, loadingState, pendingState)

    constructor(
        hasPending: Boolean,
        onSubmit: (String) -> Unit,
        loadingState: MutableState<Boolean>,
        pendingState: MutableState<Boolean>,
        kind: Int,
    ) : this(kind, hasPending, onSubmit, loadingState, pendingState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> ScanScreens.submitCode(
                hasPending,
                onSubmit as (String) -> Unit,
                loadingState as MutableState<Pair<String, Long>?>,
                pendingState as MutableState<String>,
            )
            1 -> ScanScreens.submitCode(
                hasPending,
                onSubmit as (String) -> Unit,
                loadingState as MutableState<Pair<String, Long>?>,
                pendingState as MutableState<String>,
            )
            else -> {
                if (loadingState.value) return
                if (hasPending) pendingState.value = true else (onSubmit as () -> Unit).invoke()
            }
        }
    }
}
