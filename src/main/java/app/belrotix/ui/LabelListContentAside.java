// The first commit's kind-1 branch of LabelListContent.invoke (LabelListContent.java, in the build), moved here unchanged; out of
// the build: its button content (app.shop.ui2.ReturnSectionContent kind 4, an R8 merge out of the build) and
// app.shop.ui3.VisibilityToggle are declared nowhere; nothing constructs LabelListContent with kind 1.
package app.belrotix.ui;

import app.shop.ui2.ReturnSectionContent;
import app.shop.ui3.VisibilityToggle;

/**
 * Kind 0 lists label rows with toggles and separators; other kinds draw the action button under
 * the list.
 */
public final class LabelListContent implements n6.n_2 {
        if (kind != 0) {
            B0.s_2 composer = (B0.s_2) object;
            if ((((Number) changed).intValue() & 3) == 2 && composer.E()) {
                composer.U();
                return Y5.A_2.a;
            }
            ArrayList list = labels;
            boolean empty = list.isEmpty();
            B0.g0_2 labels = selectedLabels;
            // the button is enabled only with labels present and the flag unset
            boolean enabled = !empty && !((Boolean) labels.getValue()).booleanValue();
            N0.r_2 buttonModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.c_2.j(e0.d_2.m(androidx.compose.foundation.layout.d_2.a),
                    16), 52);
            composer.a0(5004770);
            // The toggle is remembered once with no keys, so it never rebuilds across
            // recompositions.
            Object onClick = composer.O();
            if (onClick == B0.l_2.a) {
                onClick = new VisibilityToggle(visibilityState, 25);
                composer.l0(onClick);
            }
            n6.a_2 clickAction = (n6.a_2) onClick;
            composer.q(false);
            // The button content is wrapped under a fixed key so its group identity stays stable.
            x0.E3_2.b(clickAction, buttonModifier, enabled, null, null, null, null, null, J0.f_2.d(731038545, new ReturnSectionContent(list, labels, 4), composer), composer, 805306374, 504);
            return Y5.A_2.a;
        }
