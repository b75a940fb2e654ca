/*
 * Draws a square paddingDp dp wide, clipped to the shape held in backgroundColor and painted with
 * what v4.a_2.l returns for accentColor and a 0.75-alpha copy of it. Inside the square it shows
 * E7.p_2.f0(title, 1), uppercased with FormatUtils.TURKISH_LOCALE. invoke emits the box as a
 * layout node directly through the composer, in this order: open a reusable node, create or reuse
 * it, set measure policy, locals, key hash and modifier, emit Text as its child, then close the
 * node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.shop.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import x0.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils

class HeaderTextLambda(
    val paddingDp: Float,
    val backgroundColor: RoundedCornerShape,
    val accentColor: Color,
    val title: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is skipped only when the changed bits under mask 3 equal 2 and the
        // composer allows skipping; otherwise the badge is composed again.
        if ((changed and 3) != 2 || !composer.skipping) {
            val size = paddingDp
            // clip comes before background, so the paint below fills only the inside of that
            // shape.
            val clipped = Modifier.size(size.dp).clip(backgroundColor)
            val gradient = v4.a_2.l(listOf(accentColor, accentColor.copy(alpha = 0.75f)))
            val boxModifier = clipped.background(gradient)
            // Box holding the title initial
            val measurePolicy = maybeCachedBoxMeasurePolicy(N0.c_2.R, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written to the node only on insertion or when it differs from the
            // value remembered in this slot, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The font size follows the box size, for example paddingDp 40 gives 40 × 0.42 = 16.8
            // sp.
            Text(
                text = E7.p_2.f0(title, 1).uppercase(FormatUtils.TURKISH_LOCALE),
                color = U0.r_2.d,
                fontSize = (size * 0.42f).sp,
                fontWeight = B1.k_2.R,
                composer = composer,
                changed = 196992
            )
            // Closing the node after Text makes Text the box's only child; startReusableNode and
            // endNode must pair up.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
