/*
 * A callback whose fixed index picks one write to a single state. Most indices store TRUE or
 * FALSE. Some store an empty string or a Pair of nulls, several delegate to ShopUiHelpers or
 * ShopScreens, and index 22 flips the current Boolean. Every index above 28, and every negative
 * index, flips rulesAccepted inside a TaxDraft. The state's value type therefore depends on the
 * index, and each index must be paired with a state of the matching type.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;
import app.branches.ui.ShopUiHelpers;
import androidx.compose.runtime.MutableState;
import app.function.Callback;
import kotlin.Pair;
import app.lazy.UnitValue;

public final class StateSetterAction implements Callback {
    /**
     * FALSE for 0, 5, 7, 23, 24, 25 and 26. TRUE for 3, 9, 10, 13, 14, 16, 17, 18, 20, 21, 27 and
     * 28. Empty string for 4 and 11, and Pair of nulls for 8 and 15. setShown for 1 (true) and 6
     * (false), setChecked for 2, setDialogVisible for 12 and 19, a toggle for 22, and the TaxDraft
     * toggle for anything else.
     */
    public final int caseIndex;

    public final MutableState flagState;
    public StateSetterAction(MutableState mutableState, int id) {
        this.caseIndex = id;
        this.flagState = mutableState;

    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                UnitValue unit = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                UnitValue unit2 = UnitValue.INSTANCE;

                // Delegates instead of writing directly; the value actually stored is decided
                // inside setShown.
                ShopUiHelpers.setShown(this.flagState, true);
                return unit2;
            case 2:
                UnitValue unit3 = UnitValue.INSTANCE;

                // Like index 1, the stored value is decided by the helper rather than here.
                ShopUiHelpers.setChecked(this.flagState, true);
                return unit3;
            case 3:
                UnitValue unit4 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit4;
            case 4:
                UnitValue unit5 = UnitValue.INSTANCE;

                MutableState mutableState = this.flagState;
                // Writes an empty string rather than null; index 11 does the same.
                mutableState.setValue("");
                return unit5;
            case 5:
                UnitValue unit6 = UnitValue.INSTANCE;

                MutableState mutableState2 = this.flagState;
                mutableState2.setValue(Boolean.FALSE);
                return unit6;
            case 6:
                UnitValue unit7 = UnitValue.INSTANCE;

                // Same helper as index 1, with false instead of true.
                ShopUiHelpers.setShown(this.flagState, false);
                return unit7;
            case 7:
                UnitValue unit8 = UnitValue.INSTANCE;

                MutableState mutableState3 = this.flagState;
                mutableState3.setValue(Boolean.FALSE);
                return unit8;
            case 8:
                UnitValue unit9 = UnitValue.INSTANCE;

                MutableState mutableState4 = this.flagState;
                // Both halves of the Pair are null, so this state must hold a Pair; index 15
                // writes the same value.
                mutableState4.setValue(new Pair(null, null));
                return unit9;
            case 9:
                UnitValue unit10 = UnitValue.INSTANCE;

                MutableState mutableState5 = this.flagState;
                mutableState5.setValue(Boolean.TRUE);
                return unit10;
            case 10:
                UnitValue unit11 = UnitValue.INSTANCE;

                MutableState mutableState6 = this.flagState;
                mutableState6.setValue(Boolean.TRUE);
                return unit11;
            case 11:
                UnitValue unit12 = UnitValue.INSTANCE;

                MutableState mutableState7 = this.flagState;
                mutableState7.setValue("");
                return unit12;
            case 12:
                UnitValue unit13 = UnitValue.INSTANCE;

                // Delegates to ShopScreens rather than ShopUiHelpers; index 19 makes the same
                // call.
                ShopScreens.setDialogVisible(this.flagState, true);
                return unit13;
            case 13:
                UnitValue unit14 = UnitValue.INSTANCE;

                MutableState mutableState8 = this.flagState;
                mutableState8.setValue(Boolean.TRUE);
                return unit14;
            case 14:
                UnitValue unit15 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit15;
            case 15:
                UnitValue unit16 = UnitValue.INSTANCE;

                MutableState mutableState9 = this.flagState;
                mutableState9.setValue(new Pair(null, null));
                return unit16;
            case 16:
                UnitValue unit17 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit17;
            case 17:
                UnitValue unit18 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit18;
            case 18:
                UnitValue unit19 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit19;
            case 19:
                UnitValue unit20 = UnitValue.INSTANCE;

                ShopScreens.setDialogVisible(this.flagState, true);
                return unit20;
            case 20:
                UnitValue unit21 = UnitValue.INSTANCE;

                this.flagState.setValue(Boolean.TRUE);
                return unit21;
            case 21:
                UnitValue unit22 = UnitValue.INSTANCE;

                MutableState mutableState10 = this.flagState;
                mutableState10.setValue(Boolean.TRUE);
                return unit22;
            case 22:
                UnitValue unit23 = UnitValue.INSTANCE;

                MutableState mutableState11 = this.flagState;
                // Reads before writing, so a null value throws NullPointerException on unboxing.
                // FALSE becomes TRUE and TRUE becomes FALSE.
                mutableState11.setValue(Boolean.valueOf(!((Boolean) this.flagState.getValue()).booleanValue()));
                return unit23;
            case 23:
                UnitValue unit24 = UnitValue.INSTANCE;

                MutableState mutableState12 = this.flagState;
                mutableState12.setValue(Boolean.FALSE);
                return unit24;
            case 24: {
                UnitValue unit25 = UnitValue.INSTANCE;

                int headerValue = ShopComposables.NoneValue;
                this.flagState.setValue(Boolean.FALSE);

                return unit25;
            }
            case 25:
                UnitValue unit26 = UnitValue.INSTANCE;

                MutableState mutableState13 = this.flagState;
                mutableState13.setValue(Boolean.FALSE);
                return unit26;
            case 26:
                UnitValue unit27 = UnitValue.INSTANCE;

                MutableState mutableState14 = this.flagState;
                mutableState14.setValue(Boolean.FALSE);
                return unit27;
            case 27:
                UnitValue unit28 = UnitValue.INSTANCE;

                MutableState mutableState15 = this.flagState;
                mutableState15.setValue(Boolean.TRUE);
                return unit28;
            case 28:
                UnitValue unit29 = UnitValue.INSTANCE;

                MutableState mutableState16 = this.flagState;
                mutableState16.setValue(Boolean.TRUE);
                return unit29;
            default:
                UnitValue unit30 = UnitValue.INSTANCE;
                // Reached by every index not listed above, including negatives. The state must
                // hold a non-null TaxDraft, or the cast or the copy throws.
                TaxDraft draft = (TaxDraft) this.flagState.getValue();
                MutableState mutableState17 = this.flagState;
                TaxDraft draft2 = (TaxDraft) mutableState17.getValue();

                // copy keeps number, office, title, code and document path and inverts only
                // rulesAccepted. A draft with rulesAccepted false is replaced by an otherwise
                // equal draft with it true.
                mutableState17.setValue(
                        draft.copy(draft.getNumber(), draft.getOffice(), draft.getTitle(), draft.getCode(), draft.getDocPath(), !draft2.getRulesAccepted()));

                return unit30;
        }
    }
}
