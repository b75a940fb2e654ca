/*
 * Provides the content bodies for the admin dialog buttons, plus one lazy-list item, as a single
 * invokable class. Each instance fixes an index, and invoke switches on that index to emit the
 * matching body through the composer passed in. Every branch follows the same shape: it casts the
 * scope, the composer and the changed flags, then emits text, icons or a progress box, or skips
 * the group when the flags and composer allow it. The companion holds one shared instance for each
 * index from 0 to 10.
 */
package app.admin.review

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import brandicons.WhatsAppIcons
import foundation.BoxKt2
import foundation.ButtonScope
import foundation.Spacers
import graphics.Color2
import graphics.SolidColor
import material.IconComponent
import material.ProgressIndicator
import material.TextComponent
import materialicons.DialogIcons
import node.ComposeUiNodeSetters
import icons.PathSteps as PathBuilder
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import text.FontWeight
import ui.Alignment
import ui.Modifier
import ui.ModifierFactory
import common.ComposeUtils
import vector.ImageVectorBuilder
import vector.VectorDefaults

/** Düğme ve liste öğesi içerikleri; [index] hangisinin çizileceğini seçer. */
class DialogButtonLambdaObject(val index: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * Each instance is created once here, so the same function object is passed on every
     * composition. The index each one carries is the value invoke switches on.
     */
    companion object {
        val BittiButton = DialogButtonLambdaObject(0)
        val ListItemColumn = DialogButtonLambdaObject(1)
        val RejectButton = DialogButtonLambdaObject(2)
        val VideoCallButton = DialogButtonLambdaObject(3)
        val VerifyIdentityButton = DialogButtonLambdaObject(4)
        val WhatsAppButton = DialogButtonLambdaObject(5)
        val OkButton = DialogButtonLambdaObject(6)
        val ConfirmButton = DialogButtonLambdaObject(7)
        val CancelButton = DialogButtonLambdaObject(8)
        val RequestPermissionButton = DialogButtonLambdaObject(9)
        val RemovePermissionButton = DialogButtonLambdaObject(10)
    }

    /**
     * The three arguments are the receiver scope, the composer and the changed flags. An argument
     * of the wrong type fails its cast with ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // This base modifier feeds the spacers in branches 3 and 5. Branch 1 shadows it with its
        // own local.
        val modifier = Modifier
        when (index) {
            0 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Every branch uses the same skip test. With mask 17, changed 16 gives 16, and the
                // group may be skipped when the composer is skipping. Changed 17 gives 17, and the
                // content is always emitted.
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Only this branch and branch 4 pass FontWeight.SemiBold. In both, the
                    // trailing integer arguments differ from those of the plain labels, so those
                    // integers change together with the weight in this code.
                    TextComponent.Text(
                        "Bitti",
                        null,
                        0L,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196614,
                        0,
                        131038,
                    )
                } else {
                    // Skipping leaves the previously emitted label in place without calling Text
                    // again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // This is the only branch whose receiver is a LazyItemScope instead of a
                // ButtonScope. Passing it a button scope fails the cast.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    val modifier = c_2.j(d_2.a, 32)
                    val measurePolicy = BoxKt2.boxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val compositionLocals = composer.currentCompositionLocalMap()
                    val modifier2 = ModifierFactory.resolve(composer, modifier)
                    val factory = ComposeUiNodeSetters.Constructor
                    // The node must be started and created or reused before the setters run, and
                    // the indicator must be emitted before endNode. Otherwise the indicator would
                    // not become this box's child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeUpdater.set(composer, compositionLocals, ComposeUiNodeSetters.SetCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeSetters.SetCompoundHash
                    // The compound key hash is written only on insertion or when the stored slot
                    // differs from the current hash.
                    if (composer.inserting || composer.nextSlot() != compositeKeyHash) {
                        ComposeUtils.setCompoundKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.set(composer, modifier2, ComposeUiNodeSetters.SetModifier)
                    // This indicator is given no explicit colour, unlike the gray one in
                    // AsyncImageLambda.
                    ProgressIndicator.Circular(null, 0L, 0f, 0L, 0, composer, 0, 31)
                    // Closes the box opened above, after its single child has been emitted.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // A plain label with default styling. The same argument pattern repeats in
                    // branches 3, 5 to 9 and the else branch.
                    TextComponent.Text("Reddet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // The icon vector is built only when DialogIcons.videocam is still null, and
                    // is then stored there. Later compositions read the cached value instead of
                    // replaying the path.
                    var cached = DialogIcons.videocam
                    if (cached == null) {
                        val builder = ImageVectorBuilder("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val tint = VectorDefaults.defaultFillType
                        val solidColor = SolidColor(Color2.Black)
                        // The path steps are applied in order, and each one continues from the
                        // previous point. Changing or reordering any step changes the drawn
                        // outline.
                        val pathBuilder = PathBuilder(2)
                        pathBuilder.relativeMoveTo(15.0f, 8.0f)
                        pathBuilder.relativeVerticalTo(8.0f)
                        pathBuilder.horizontalTo(5.0f)
                        pathBuilder.relativeHorizontalTo(8.0f)
                        pathBuilder.verticalTo(10.0f)
                        pathBuilder.relativeLineTo(1.0f, -2.0f)
                        pathBuilder.horizontalTo(4.0f)
                        pathBuilder.quadTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        pathBuilder.relativeVerticalTo(10.0f)
                        pathBuilder.quadTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        pathBuilder.verticalTo(12.0f)
                        pathBuilder.quadTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        pathBuilder.relativeVerticalTo(-3.5f)
                        pathBuilder.lineTo(4.0f, 4.0f)
                        pathBuilder.relativeVerticalTo(-11.0f)
                        pathBuilder.lineTo(-4.0f, 4.0f)
                        pathBuilder.relativeHorizontalTo(7.0f)
                        pathBuilder.quadTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        pathBuilder.closePath()
                        // The collected segments are added as one path filled with the black solid
                        // colour, and build then turns the builder into the vector that gets
                        // cached.
                        ImageVectorBuilder.addPathNodes(builder, pathBuilder.segments, solidColor)
                        cached = builder.build()
                        DialogIcons.videocam = cached
                    }
                    // The icon, an 8-unit spacer and the label are emitted one after another
                    // inside the button content. Their order here is the order they are laid out
                    // in.
                    IconComponent.Icon(cached, null, null, 0L, composer, 48, 12)
                    Spacers.Spacer(composer, d_2.q(modifier, 8))
                    TextComponent.Text("G\u00f6r\u00fcnt\u00fcl\u00fc g\u00f6r\u00fc\u015fme iste", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Uses the same bold styling and trailing integers as branch 0, with a
                    // different label.
                    TextComponent.Text("Sat\u0131c\u0131y\u0131 do\u011frula", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // The icon is requested from WhatsAppIcons.whatsApp() each time this branch
                    // emits, and no cache is kept in this class.
                    IconComponent.Icon(WhatsAppIcons.whatsApp(), null, null, 0L, composer, 48, 12)
                    // Uses the same spacer as the video call branch, so both icon buttons keep
                    // equal gaps between icon and text.
                    Spacers.Spacer(composer, d_2.q(modifier, 8))
                    TextComponent.Text("WhatsApp'tan yaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    // Branches 6 to 9 differ only in the label string. They share the plain
                    // styling and the same skip handling.
                    TextComponent.Text("Sorun yok", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    TextComponent.Text("Onayla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    TextComponent.Text("Vazge\u00e7", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    TextComponent.Text("Ask\u0131ya al", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any index not matched above draws this label. That covers 10 for
                // RemovePermissionButton and also any out-of-range index.
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    TextComponent.Text("Ask\u0131y\u0131 kald\u0131r", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
