// Facade: app.compose.lambda.ComposableLambdas is Compose's ComposableLambdaKt under another name; each member is
// rememberComposableLambda(key, tracked = true, block), handing on to J0.f_2.
package app.compose.lambda

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Composer) = J0.f_2.remember(composer, block) { ComposableLambda(key, block, true) }
    /** The real function's shape (key, tracked, block) with the composer after it. */
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any?, composer: Composer) = J0.f_2.remember(composer, block) { ComposableLambda(key, block, tracked) }
}
