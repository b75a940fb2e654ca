package app.scan

import androidx.compose.runtime.MutableState
import app.ui.resolveCode

/** Resolves [code] and stores the outcome in [bindError]. */
suspend fun loadStateCoroutine(
    code: ScannedCode,
    shopId: String,
    fetch: (String) -> Any?,
    loading: MutableState<Boolean>,
    tags: MutableState<Set<String>>,
    bindError: MutableState<Any?>,
) {
    // Whatever resolveCode returns replaces the previous value of bindError.
    bindError.value = resolveCode(shopId, fetch, loading, tags, code)
}
