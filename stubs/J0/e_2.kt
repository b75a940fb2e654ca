// Facade: J0.e_2 is Compose's composable lambda (ComposableLambdaImpl(key, tracked, block)) under a short
// name. It hands on to the real one from composableLambdaInstance; the block is called with the one
// Composer type (B0.s_2.wrap), also when real code calls the lambda with the real composer.
@file:OptIn(ComposeCompilerApi::class)
@file:Suppress("UNCHECKED_CAST")

package J0

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import B0.s_2

/** A cast that the JVM checks as a plain class cast (Kotlin's own cast to a function type counts only the first arity). */
fun <T> plain(x: Any?): T = x as T

open class e_2 private constructor(private val impl: ComposableLambda, /** The block's own arity (-1 for a composable lambda). */ val blockArity: Int) : ComposableLambda by impl {
    // A block that is itself a composable lambda (a Kotlin val of a composable type) is the lambda already.
    constructor(key: Int, block: Any?, tracked: Boolean) : this(
        block as? ComposableLambda ?: composableLambdaInstance(key, tracked, Block(block)), if (block is ComposableLambda) -1 else Block(block).arity)

    /** R8's name of invoke(p1, composer, changed). */
    fun h(p1: Any?, composer: Any?, changed: Int): Any? = invoke(p1, composer as androidx.compose.runtime.Composer, changed)

    /**
     * ComposableLambdaImpl.update (Kotlin-internal class, public in the class file): through reflection. A block that is
     * itself a composable lambda is not wrapped into the lambda (it is its own; a Block of it would not have its arity).
     */
    fun update(block: Any?) { if (block !is ComposableLambda) updateMethod.invoke(impl, Block(block)) }

    private companion object {
        val updateMethod = Class.forName("androidx.compose.runtime.internal.ComposableLambdaImpl").getMethod("update", Any::class.java)
    }

    /**
     * The block as the real lambda calls it: the composer argument (before `changed`) is wrapped. Its arity is
     * the block's own (as Kotlin counts it for casts), so the real lambda's cast to that arity succeeds.
     */
    data class Block(val block: Any?) : kotlin.jvm.internal.FunctionBase<Any?>, (Any?, Any?) -> Any?,
        (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?, Any?) -> Any? {
        override val arity: Int = when (block) {
            is kotlin.jvm.internal.FunctionBase<*> -> block.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            else -> 5
        }
        override fun invoke(c: Any?, changed: Any?) =
            plain<Function2<Any?, Any?, Any?>>(block).invoke(s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, c: Any?, changed: Any?) =
            plain<Function3<Any?, Any?, Any?, Any?>>(block).invoke(p1, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?) =
            plain<Function4<Any?, Any?, Any?, Any?, Any?>>(block).invoke(p1, p2, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?) =
            plain<Function5<Any?, Any?, Any?, Any?, Any?, Any?>>(block).invoke(p1, p2, p3, s_2.wrap(c as androidx.compose.runtime.Composer), changed)
    }
}
