package app.sales.ui;

import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.reports.ui.StateToggleAction;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;
import foundation.Spacer;

import kotlin.jvm.functions.Function0;
import functions.SuspendCallback;

import theme.ShopColors;

import material.ButtonComponent;
import androidx.compose.material3.ButtonColors;
import material.IconDefaults;

/**
 * Holds the values one search-area button needs. The two MutableState fields are read or toggled
 * at render time, not copied.
 */
public final class SearchFieldContent implements SuspendCallback {

    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final MutableState query;
    public final MutableState toggleState;
    public final double threshold;

    public SearchFieldContent(String hint, boolean enabled, boolean readOnly, MutableState query, MutableState toggleState, double threshold) {
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.query = query;
        this.toggleState = toggleState;
        this.threshold = threshold;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        int skipCheck = ((Number) obj2).intValue();
        int flags = skipCheck & 0b11;
        boolean shouldSkip = flags == 2 && c.isSkipping();
        if (shouldSkip) {
            c.skipToGroupEnd();
        } else {
            String searchHint = this.hint;
            boolean isEnabled = this.enabled;
            MutableState searchQueryActive = this.query;
            // True only when hint is null, the query state holds false, and either enabled is true
            // or readOnly is false. For example, hint null, query false, enabled false and
            // readOnly true gives false. The query state must hold a Boolean.
            boolean loading = searchHint == null && !((Boolean) searchQueryActive.getValue()).booleanValue() && (isEnabled || !this.readOnly);

            PaddingValues iconPadding = IconDefaults.iconPadding;
            long tint = ShopColors.INSTANCE.getIconTint();
            // Colours come from IconDefaults.iconColors with the shop's icon tint.
            ButtonColors colors = IconDefaults.iconColors(tint, c);

            Modifier mod = Spacer.fill(androidx.compose.foundation.layout.d_2.a);
            Modifier padded = androidx.compose.foundation.layout.c_2.j(mod, 16);

            Modifier sized = androidx.compose.foundation.layout.d_2.e(padded, 52);

            // This group key and the ComposerEmpty.empty check create the StateToggleAction only
            // once and store it. Recompositions at this position then reuse the same callback
            // object.
            c.startReplaceableGroup(5004770);
            Object rememberedObj = c.rememberedValue();
            if (rememberedObj == ComposerEmpty.empty) {
                // Captures toggleState at the first composition. While the stored value is kept, a
                // later instance with a different toggleState still gets this first callback.
                rememberedObj = new StateToggleAction(this.toggleState, 9);
                c.updateRememberedValue(rememberedObj);
            }
            Function0 rememberedCallback = (Function0) rememberedObj;
            c.endReplaceableGroup(false);

            // Wraps the label content from confirmButtonLabel, built from enabled, threshold and
            // the query state, under a fixed key.
            ComposableLambda content = ComposableLambdas.composableLambda(-1195051180,
                    ConfirmButtonKt.confirmButtonLabel(isEnabled, threshold, searchQueryActive), c);

            int flags2 = 805306374;
            // Passes the remembered callback, the sized modifier, the computed boolean as the
            // third argument, the colours and the label content.
            ButtonComponent.Button(rememberedCallback, sized, loading, null, colors, null,
                    null, null, content, c, flags2, 488);
        }
        return UnitValue.INSTANCE;
    }
}
