// Facade: J0.e_2 is Compose's composable lambda (ComposableLambdaImpl(key, tracked, block)) under a short
// name. It hands on to the real one from composableLambdaInstance; the block is called with the one
// Composer type (B0.s_2.wrap), also when real code calls the lambda with the real composer.
@file:OptIn(ComposeCompilerApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package J0

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import B0.s_2

open class e_2 private constructor(private val impl: ComposableLambda) : ComposableLambda by impl {
    constructor(key: Int, block: Any?, tracked: Boolean) : this(composableLambdaInstance(key, tracked, Block(block)))

    fun update(block: Any?) = (impl as ComposableLambdaImpl).update(Block(block))

    /** The block as the real lambda calls it: the composer argument (before `changed`) is wrapped. */
    data class Block(val block: Any?) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?,
        (Any?, Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(c: Any?, changed: Any?) =
            (block as (Any?, Any?) -> Any?)(s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, c: Any?, changed: Any?) =
            (block as (Any?, Any?, Any?) -> Any?)(p1, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?) =
            (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?) =
            (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
    }
}
