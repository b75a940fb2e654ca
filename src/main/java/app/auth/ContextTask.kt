package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [callback] with the [context] and shows what it returns in [state]. */
class ContextTask(
    private val callback: n6.k_2<*, *>,
    private val context: Context,
    private val state: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (state as MutableState<Any?>).value = (callback as n6.k_2<Context, Any?>)(context)
    }
}
