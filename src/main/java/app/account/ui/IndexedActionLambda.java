/*
 * Composable lambda that takes a Composer and an Integer. It renders the stored text through
 * ShopSections.BodyNote when switchIndex is 0 and through ShopSubsections.SubsectionTitle
 * otherwise. The incoming Integer is only unboxed or null-checked; the flags it forwards come from
 * changedFlags instead.
 */
package app.account.ui;

import app.branches.ui.ShopSections;
import app.branches.ui.ShopSubsections;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;

public final class IndexedActionLambda implements Function2 {
    public final int switchIndex;
    public final String text;
    public final int changedFlags;

    public IndexedActionLambda(int changedFlags, int switchIndex, String text) {
        this.switchIndex = switchIndex;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (switchIndex) {
            case 0:
                flags.intValue();
                // changedFlags is ORed with 1 before conversion, so a stored 6 is passed on as
                // updateChangedFlags(7).
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                ShopSections.BodyNote(this.text, composer, updated);
                break;
            default:
                flags.getClass();
                int updated2 = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                ShopSubsections.SubsectionTitle(this.text, composer, updated2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
