/*
 * Draws a CircularProgressIndicator with the given modifier in the caller's Composer, by invoking
 * a composable lambda as a plain (Composer, Int) function.
 */
package app.indicator

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The spinner that app.loading.IconTextContent draws (mode 0), called in compiled form. */
object LoadingIndicator {
    @JvmStatic
    fun Spinner(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CircularProgressIndicator(modifier) }
        // The incoming changed flags are dropped and 0 is passed.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
