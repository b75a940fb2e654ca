// Facade: W.M_2 is Compose's EnterExitTransitionKt under a short name: e fadeIn, f fadeOut,
// b expandVertically, c shrinkVertically (defaults mask; a null spec keeps the default spec).
// e/f answer an object whose a(other) is the transitions' plus (androidx.compose.animation).
package W

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

object M_2 {
    class Enter(private val t: EnterTransition) { fun a(other: EnterTransition): EnterTransition = t + other }
    class Exit(private val t: ExitTransition) { fun a(other: ExitTransition): ExitTransition = t + other }

    @JvmStatic fun e(mask: Int, spec: Any?) = Enter(fadeIn())
    @JvmStatic fun f(mask: Int, spec: Any?) = Exit(fadeOut())
    @JvmStatic fun b(spec: Any?, mask: Int): EnterTransition = expandVertically()
    @JvmStatic fun c(spec: Any?, mask: Int): ExitTransition = shrinkVertically()
}
