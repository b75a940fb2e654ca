// Facade: B0.s_2 is Compose's Composer under a short name, the one Composer type of the compiled-form
// code. It is an androidx.compose.runtime.Composer that hands every member on to the real composer it
// wraps, and adds the short and readable names the files call. app.compose.state.Composer extends it and
// app.compose.state.UiComposer extends that; only UiComposer is made (wrap), so every cast succeeds.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class, ComposeCompilerApi::class)

package B0

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import app.compose.state.UiComposer

open class s_2(@JvmField val real: Composer) : Composer by real {
    override fun startRestartGroup(key: Int): s_2 { real.startRestartGroup(key); return this }
    override fun endRestartGroup(): Scope? = real.endRestartGroup()?.let { Scope(it) }

    // Short names (R8's) of the real members.
    fun E() = real.skipping
    fun U() = real.skipToGroupEnd()
    val O get() = real.inserting
    fun O(): Any? = real.rememberedValue()
    val P get() = real.compoundKeyHash
    fun l0(value: Any?) = real.updateRememberedValue(value)
    fun a0(key: Int) = real.startReplaceGroup(key)
    fun q(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
    fun h(value: Any?) = real.changedInstance(value)
    fun j(value: Any?) = real.changed(value)
    fun i(value: Boolean) = real.changed(value)
    fun f(value: Int) = real.changed(value)
    fun d(value: Double) = real.changed(value)
    fun g(value: Long) = real.changed(value)
    fun <T> l(local: CompositionLocal<T>): T = real.consume(local)
    fun n(): CompositionLocalMap = real.currentCompositionLocalMap
    fun e0() = real.startReusableNode()
    fun <T> m(factory: () -> T) = real.createNode(factory)
    fun o0() = real.useNode()
    fun R(flags: Int, parametersChanged: Boolean) = parametersChanged || flags and 1 != 0 || !real.skipping

    // Readable names the files give the same members.
    fun canSkip() = real.skipping
    fun isSkipping() = real.skipping
    fun skipping() = real.skipping
    fun skipRest() = real.skipToGroupEnd()
    fun defaultsInvalid() = real.defaultsInvalid
    fun changedBoolean(value: Boolean) = real.changed(value)
    fun changedInt(value: Int) = real.changed(value)
    fun startGroup(key: Int) = real.startReplaceGroup(key)
    fun endGroup(isNode: Boolean) = q(isNode)
    fun end(isNode: Boolean) = q(isNode)
    fun nextSlot(): Any? = real.rememberedValue()
    fun endReplaceableGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceableGroup()
    fun endNode(isNode: Boolean) = q(isNode)
    fun <T> read(local: CompositionLocal<T>): T = real.consume(local)
    fun currentLocals(): CompositionLocalMap = real.currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = real.currentCompositionLocalMap
    fun currentCompositionLocalMap(): CompositionLocalMap = real.currentCompositionLocalMap
    fun shouldRun(flags: Int, parametersChanged: Boolean) = R(flags, parametersChanged)
    fun shouldExecute(parametersChanged: Boolean, flags: Int) = R(flags, parametersChanged)

    /** The restart scope: the block set here is run again on recomposition with this Composer type. */
    class Scope(private val scope: ScopeUpdateScope) : ScopeUpdateScope {
        override fun updateScope(block: (Composer, Int) -> Unit) = scope.updateScope { c, changed -> block(wrap(c), changed) }
        var block: Function<*>? = null
            set(value) {
                field = value
                val f = J0.plain<Function2<Any?, Any?, Any?>>(value)
                scope.updateScope { c, changed -> f.invoke(wrap(c), changed) }
            }
    }

    companion object {
        /** The one Composer type for a real composer (the composer itself if it is one already). */
        @JvmStatic
        fun wrap(composer: Composer): s_2 = composer as? s_2 ?: UiComposer(composer)

        /** A content lambda of the files (invoke(composer, changed)) as a real composable lambda. */
        @Suppress("UNCHECKED_CAST")
        fun content(f: Any): @Composable () -> Unit = { J0.plain<Function2<Any?, Any?, Any?>>(f).invoke(wrap(currentComposer), 0) }

        /** A scoped content lambda of the files (invoke(scope, composer, changed)) as a real composable lambda. */
        @Suppress("UNCHECKED_CAST")
        fun <T> content1(f: Any): @Composable T.() -> Unit = { J0.plain<Function3<Any?, Any?, Any?, Any?>>(f).invoke(this, wrap(currentComposer), 0) }
    }
}
