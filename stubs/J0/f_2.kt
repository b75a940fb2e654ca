// Facade: J0.f_2 is Compose's ComposableLambdaKt under a short name; d(key, block, composer) is
// rememberComposableLambda(key, tracked = true, block): the lambda is remembered and given the new block.
package J0

import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic
    fun d(key: Int, block: Any?, composer: Composer): e_2 {
        val lambda = composer.rememberedValue() as? e_2 ?: e_2(key, block, true).also { composer.updateRememberedValue(it) }
        lambda.update(block)
        return lambda
    }
}
