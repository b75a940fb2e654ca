// Facade: J0.f_2 is Compose's ComposableLambdaKt under a short name; d(key, block, composer) is
// rememberComposableLambda(key, tracked = true, block): the lambda is remembered and given the new block.
package J0

import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic
    fun d(key: Int, block: Any?, composer: Composer): e_2 = remember(composer, block) { e_2(key, block, true) }

    /** rememberComposableLambda for the files' other names of the composable lambda (make builds one). */
    inline fun <reified L : e_2> remember(composer: Composer, block: Any?, make: () -> L): L {
        val lambda = composer.rememberedValue() as? L ?: make().also { composer.updateRememberedValue(it) }
        lambda.update(block)
        return lambda
    }
}
