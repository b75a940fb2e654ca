/*
 * Writes fixed values into two MutableState holders, with kind choosing which values. Most kinds
 * clear one flag and then set or clear the other. The rest null both states, rebuild
 * ListingFilters keeping category and sort order, copy the held TradeIn, open a flag through
 * ShopUiHelpers, or store a string read from the auth object of SupabaseClients.supabase. Nothing
 * is checked on construction, so the states passed in must hold the types that the chosen kind
 * reads and writes.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;
import accessories.dialogs.SectionTitle;

import app.branches.ui.ShopUiHelpers;
import app.ui.DeviceDetailScreenKt;
import app.ui.screens.ListingFormKt;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.shop.SupabaseClients;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.network.ListingFilters;
import pro.elde.app.features.network.NetworkScreensKt;
import app.accessories.ui.TradeIn;

public final class ScreenStateResetter implements n6.a_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableState stateB;

    /**
     * Kinds 0 to 24 have their own branch. Any other value runs the default branch, which does the
     * same as kinds 20 to 23.
     */
    public ScreenStateResetter(int kind, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = kind;
        this.state = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.compose.runtime.MutableState mutableState = this.state;
        Y5.A_2 unit = Y5.A_2.a;
        androidx.compose.runtime.MutableState mutableState2 = this.stateB;
        switch (i) {
            // Kinds 0, 1, 2 and 4 are identical: the first flag goes false through
            // AccessoryDialogsKt and stateB becomes TRUE. Kind 3 writes FALSE instead.
            case 0:
                AccessoryDialogsKt.setBooleanState(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 1:
                AccessoryDialogsKt.setBooleanState(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 2:
                AccessoryDialogsKt.setBooleanState(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 3:
                AccessoryDialogsKt.setBooleanState(mutableState, false);
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 4:
                AccessoryDialogsKt.setBooleanState(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 5:
                List items = ListingFormKt.defaultItems;
                // Kind 5 nulls both states, while kind 6 nulls the first and sets stateB to TRUE.
                mutableState.setValue(null);
                mutableState2.setValue(null);
                return unit;
            case 6:
                List listItems = ListingFormKt.defaultItems;
                mutableState.setValue(null);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                // Casts the auth object to N4.E_2 and calls i(). When that returns null, str stays
                // null.
                S4.f_2 userInfo = ((N4.E_2) SectionTitle.authOf(SupabaseClients.supabase)).i();
                String str = userInfo != null ? userInfo.l_3 : null;
                // Stores null when str is null or when E7.p_2.G returns true for it. Any other
                // string is stored as it is.
                mutableState2.setValue((str == null || E7.p_2.G(str)) ? null : str);
                return unit;
            case 8:
                DateTimeFormatter dateTimeFormatter = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 9:
                int defaultValue = NetworkScreensKt.DEFAULT_VALUE;
                // The current filters are cast with no null check, so state must already hold a
                // ListingFilters.
                ListingFilters listingFilters = (ListingFilters) mutableState.getValue();
                // The rebuilt filters keep category and sortOrder, with 8188 as the first argument
                // and false as the last. Afterwards the string in stateB is set to empty.
                mutableState.setValue(new ListingFilters(8188, listingFilters.category, listingFilters.sortOrder, false));
                mutableState2.setValue("");
                return unit;
            case 10:
                mutableState.setValue("");
                mutableState2.setValue(Z5.v_2.N);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                // Kinds 11 and 12 close the first flag and open the second, through
                // ShopUiHelpers.setOpenFlag or setVisibleFlag respectively.
                ShopUiHelpers.setOpenFlag(mutableState2, true);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                ShopUiHelpers.setVisibleFlag(mutableState2, true);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                return unit;
            case 14:
                // Kinds 14 to 17 are identical: both states are reset to null.
                mutableState.setValue(null);
                mutableState2.setValue(null);
                return unit;
            case 15:
                mutableState.setValue(null);
                mutableState2.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(null);
                mutableState2.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                mutableState2.setValue(null);
                return unit;
            case 18:
                // Builds the new value from the current one through TradeIn.copy, so state must
                // already hold a TradeIn. The 509 is passed to copy unchanged.
                mutableState.setValue(TradeIn.copy((TradeIn) mutableState.getValue(), null, null, null, null, null, null, null, null, 509));
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(null);
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Kinds 20 to 23 and the default clear the first flag through
                // DeviceDetailScreenKt.setFlagOne and set stateB to TRUE. Only kind 24 writes
                // FALSE.
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 21:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 22:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 23:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            case 24:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            default:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
