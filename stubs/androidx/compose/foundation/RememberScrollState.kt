// Facade: rememberScrollState(composer) as the compiled code calls it (initial 0, defaults mask dropped): Compose's
// rememberScrollState() run with the caller's composer.
@file:JvmName("RememberScrollStateFacade")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun rememberScrollState(composer: Composer): ScrollState {
    lateinit var state: ScrollState
    val f: @Composable () -> Unit = { state = rememberScrollState() }
    (f as (Composer, Int) -> Unit)(composer, 0)
    return state
}
