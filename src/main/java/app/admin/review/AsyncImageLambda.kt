/*
 * Supplies loading content for a Coil SubcomposeAsyncImage as an untyped four-argument function.
 * It casts its arguments to the image scope, the loading state, the composer and the changed
 * flags. It then either emits one layout node with centre alignment holding a gray circular
 * progress indicator, or skips the group when the composer allows it.
 */
package app.admin.review

import androidx.compose.foundation.layout.d_2
import foundation.BoxKt2
import graphics.Color2
import coil3.compose.SubcomposeAsyncImageScope as AsyncImageScope
import coil3.compose.AsyncImagePainter.State.Loading as AsyncImageState
import material.ProgressIndicator
import node.ComposeUiNodeSetters
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import ui.Alignment
import ui.ModifierFactory
import common.ComposeUtils

/** Görsel alanında bir kutu içinde ilerleme göstergesi çizer. */
object AsyncImageLambda : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as AsyncImageScope
        val state = p2 as AsyncImageState
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Content is emitted unless the changed bits masked by 129 equal 128 while the composer is
        // skipping. For example, changed 128 gives 128 and may skip, while 129 gives 129 and
        // always emits.
        if ((changed and 129) != 128 || !composer.skipping) {
            val modifier = d_2.e(d_2.a, 200)
            val measurePolicy = BoxKt2.boxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocals = composer.currentCompositionLocalMap()
            val modifier2 = ModifierFactory.resolve(composer, modifier)
            val factory = ComposeUiNodeSetters.Constructor
            // Starting the node, creating or reusing it, and applying the setters must all happen
            // before the indicator. That way the indicator is emitted as this node's child, and
            // endNode then closes the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
            ComposeUpdater.set(composer, compositionLocals, ComposeUiNodeSetters.SetCompositionLocals)
            val setCompositeKeyHash = ComposeUiNodeSetters.SetCompoundHash
            // The compound key hash is written only on first insertion or when the stored slot
            // differs, so an unchanged hash is not rewritten on recomposition.
            if (composer.inserting || composer.nextSlot() != compositeKeyHash) {
                ComposeUtils.setCompoundKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeUpdater.set(composer, modifier2, ComposeUiNodeSetters.SetModifier)
            ProgressIndicator.Circular(null, Color2.Gray, 0f, 0L, 0, composer, 48, 29)
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
