/*
 * Composable content wrapper that draws one of five rows or controls, chosen by kind, from a
 * boolean flag and two untyped fields. The constructors differ only in which argument lands in
 * first and which in second. invoke casts those fields per kind, so the caller must match argument
 * types to kind or a ClassCastException follows when invoke runs.
 */
package app.auth;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import app.lazy.UnitValue;
import app.text.TextContent;
import app.ui.FormSections;
import app.ui.ReportComponents;
import app.ui.SaleComposablesKt;
import app.ui.StockScreens;
import pro.elde.app.core.Device;
import pro.elde.app.features.accessories.ProductSaleRow;

public final class ScreenAction implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * The Function goes to first and the extra object to second, which is the layout kind 0 needs:
     * a Function1 toggle plus its TextContent.
     */
    public ScreenAction(boolean z, Function function, Object obj, int n, int kind) {
        this.kind = kind;
        this.flag = z;
        this.first = function;
        this.second = obj;
    }

    /**
     * The object goes to first and the Callback to second, which is the layout kinds 1 to 4
     * expect; kind 1 also casts first to Callback.
     */
    public ScreenAction(Object obj, boolean z, Callback function0, int n, int kind) {
        this.kind = kind;
        this.first = obj;
        this.flag = z;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final int kind = this.kind;
        final Composer composer = (Composer)first;
        ((Integer)second).intValue();
        // Each branch passes flag and the two fields in its composable's own argument order, plus
        // a fixed changed-flags value.
        switch (kind) {
            case 0: {
                AuthScreens.ConsentCheckbox(this.flag, ((Function1)this.first), ((TextContent)this.second), composer, ComposeUpdater.updateChangedFlags(49));
                break;
            }

            case 1:
                ReportComponents.ReportActionRow(
                        this.flag,
                        ((Callback)this.first),
                        ((Callback)this.second),
                        composer,
                        ComposeUpdater.updateChangedFlags(433)
                );
                break;
            case 2:
                SaleComposablesKt.ProductSaleRowItem(
                        ((ProductSaleRow)this.first),
                        this.flag,
                        ((Callback)this.second),
                        composer,
                        ComposeUpdater.updateChangedFlags(9)
                );
                break;
            case 3:
                StockScreens.DeviceRow(
                        ((Device)this.first),
                        this.flag,
                        ((Callback)this.second),
                        composer,
                        ComposeUpdater.updateChangedFlags(1)
                );
                break;
            // Any kind other than 0 to 3 lands here, so first must be a String; for example, kind
            // 4 with a chip label draws a ChoiceChip.
            default:
                FormSections.ChoiceChip(
                        ((String)this.first),
                        this.flag,
                        ((Callback)this.second),
                        composer,
                        ComposeUpdater.updateChangedFlags(1)
                );
                break;
        }

        return UnitValue.INSTANCE;
    }
}
