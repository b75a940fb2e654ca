/*
 * Draws one piece of a labels section, chosen by kind. Kind 0 hands a LabelFlowContent over the
 * labels to SectionComposables.labelSection. Kind 1 writes a title that shows the label count. Any
 * other kind emits one chip per label. Each branch tests the changed flags before it draws
 * anything.
 */
package app.count.ui

import B0.s_2
import app.ui.LabelComposables
import app.ui.SectionComposables
import app.ui.labels.LabelFlowContent
import pro.elde.app.features.belrotix.ShopLabel
import java.util.ArrayList

/** Şube etiketleri bölümünün parçaları; [kind] hangi parçanın çizileceğini seçer. */
class BelroTixContent(val kind: Int, val labels: ArrayList<Any?>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val c = p2 as s_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // Değişiklik yoksa ve atlanabiliyorsa grup atlanır
                if ((changed and 0x11) == 16 && c.E()) {
                    c.U()
                } else {
                    SectionComposables.labelSection(null, J0.f_2.d(1910684837, LabelFlowContent(1, labels), c), c, 48)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && c.E()) {
                    c.U()
                } else {
                    SectionComposables.sectionTitle("Etiketsiz · ${labels.size}", null, c, 0, 2)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && c.E()) {
                    c.U()
                } else {
                    for (label in labels) {
                        LabelComposables.labelChip(label as ShopLabel, false, c, 0, 2)
                    }
                }
            }
        }
        return Unit
    }
}
