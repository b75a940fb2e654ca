/*
 * Four composable bodies in one class, picked by variant, each reading primaryState and
 * secondaryState and drawing one control. Each body first honours the skip check, then remembers
 * its action with no keys. The action is therefore built once on first composition, and the same
 * instance is reused afterwards even if the states change. What the states hold depends on the
 * variant: booleans in three cases, and a MemberRole plus a boolean in case 2.
 */
package app.labels;

import app.branches.ui.ShopPanels;
import app.compose.state.ComposerEmpty;
import app.compose.state.Composer;
import androidx.compose.runtime.MutableState;
import app.count.ui.StateSetterLambda;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.material.ButtonComponent;
import app.material.TextComponent;
import app.modifier.Modifier2;
import app.shop.MemberRole;
import app.shop.ui.ScreenStateResetter;
import app.shop.ui2.SettingKeys;
import app.shop.ui3.StateActions;
import app.belrotix.ui.LabelComposables;

public final class LabelSectionContent implements SuspendCallback {
    /**
     * 0 draws the toggle, 1 the text button, 2 the name label, and any other value the filled
     * button.
     */
    public final int variant;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public LabelSectionContent(int i, MutableState mutableState, MutableState mutableState2) {
        this.variant = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Low bits equal to 2 with a skipping composer mean nothing changed, so the
                // earlier output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState = this.primaryState;
                    boolean shouldShowConfirm = ((Boolean) mutableState.getValue()).booleanValue();
                    // The second panelToggle argument is the inverse of secondaryState, so it is
                    // true only while secondaryState is false.
                    boolean dividerEnabled = !((Boolean) this.secondaryState.getValue()).booleanValue();
                    composer.startReplaceableGroup(5004770);
                    Object confirmAction = composer.rememberedValue();
                    if (confirmAction == ComposerEmpty.EMPTY) {
                        // Built around primaryState, the same state whose value sets the toggle.
                        StateSetterLambda setter = new StateSetterLambda(mutableState, 4);
                        composer.updateRememberedValue(setter);
                        confirmAction = setter;
                    }
                    Function1 function1 = (Function1) confirmAction;
                    composer.endGroup(false);
                    ShopPanels.panelToggle(shouldShowConfirm, dividerEnabled, function1, composer, 3078);
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-1633490746);
                    Object confirmAction2 = composer2.rememberedValue();
                    if (confirmAction2 == ComposerEmpty.EMPTY) {
                        // Takes both states, so the one button acts on the pair.
                        ScreenStateResetter screenStateResetter = new ScreenStateResetter(10, this.primaryState, this.secondaryState);
                        composer2.updateRememberedValue(screenStateResetter);
                        confirmAction2 = screenStateResetter;
                    }
                    Callback callback = (Callback) confirmAction2;
                    composer2.endGroup(false);
                    // The button label comes from SettingKeys.keyJ; the click runs the remembered
                    // resetter.
                    ButtonComponent.TextButton(callback, null, false, null, SettingKeys.keyJ, composer2, 196614, 30);
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The plain label applies only when the role is STAFF and secondaryState is
                    // true; any other role, or false, uses the text with the parenthesised suffix.
                    String str = ((MemberRole) this.primaryState.getValue()) == MemberRole.STAFF && ((Boolean) this.secondaryState.getValue()).booleanValue() ? "\u0130sim" : "\u0130sim (iste\u011fe ba\u011fl\u0131)";
                    TextComponent.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Enabled only while primaryState is false.
                    boolean enabled = !((Boolean) this.primaryState.getValue()).booleanValue();
                    androidx.compose.ui.Modifier outerModifier = androidx.compose.foundation.layout.c_2.l(Modifier2.Companion.INSTANCE, 6, 0.0f, 2);
                    composer4.startReplaceableGroup(5004770);
                    Object confirmAction3 = composer4.rememberedValue();
                    if (confirmAction3 == ComposerEmpty.EMPTY) {
                        // The click action works on secondaryState, while primaryState only
                        // controls whether the button is enabled.
                        StateActions stateAction = new StateActions(this.secondaryState, 22);
                        composer4.updateRememberedValue(stateAction);
                        confirmAction3 = stateAction;
                    }
                    Callback callback2 = (Callback) confirmAction3;
                    composer4.endGroup(false);
                    ButtonComponent.FilledButton(callback2, outerModifier, enabled, null, null, null, LabelComposables.labelRowLambda, composer4, 805306422, 504);
                }
                return UnitValue.INSTANCE;
        }
    }
}
