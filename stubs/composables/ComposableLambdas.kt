// Facade: composables.ComposableLambdas is Compose's ComposableLambdaKt under another name; each member is
// rememberComposableLambda(key, tracked = true, block), handing on to J0.f_2.
package composables

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any?, composer: Composer) = J0.f_2.remember(composer, block) { ComposableLambda(key, block, true) }
}
