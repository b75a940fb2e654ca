/*
 * Callback that writes a shop's shopId into a MutableState, or, for the default kind, toggles that
 * id in a Set held by the state. Kinds 0 to 3 replace the value with the id, and kinds 2 and 3
 * also read NetworkScreenKt.timeFormatter before writing. Any other kind reads the current Set and
 * stores the result of SetHelpers.removeItem when the id is present or SetHelpers.addItem when it
 * is absent.
 */
package app.shop.ui;

import java.time.format.DateTimeFormatter;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.util.SetHelpers;
import callbacks.Callback;
import pro.elde.app.core.Shop;
import pro.elde.app.features.network.NetworkScreenKt;

public final class ShopNameSetter implements Callback {
    public final int kind;
    public final Shop shop;
    public final MutableState value;

    public ShopNameSetter(Shop shop, MutableState mutableState, int i) {
        this.kind = i;
        this.shop = shop;
        this.value = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.value.setValue(this.shop.shopId);
                return UnitValue.INSTANCE;
            case 1:
                this.value.setValue(this.shop.shopId);
                return UnitValue.INSTANCE;
            case 2:
                String networkId = this.shop.shopId;
                DateTimeFormatter dateTimeFormatter = NetworkScreenKt.timeFormatter;
                this.value.setValue(networkId);
                return UnitValue.INSTANCE;
            case 3:
                String networkId2 = this.shop.shopId;
                DateTimeFormatter dateTimeFormatter2 = NetworkScreenKt.timeFormatter;
                this.value.setValue(networkId2);
                return UnitValue.INSTANCE;
            default:
                // For this kind the value field must hold a Set, while kinds 0 to 3 store a String
                // in it; with a set holding "s1", the id "s1" takes the remove branch and "s2" the
                // add branch.
                Set set = (Set) this.value.getValue();
                String shopId = this.shop.shopId;
                this.value.setValue(set.contains(shopId) ? SetHelpers.removeItem((Set) this.value.getValue(), shopId) : SetHelpers.addItem((Set) this.value.getValue(), shopId));
                return UnitValue.INSTANCE;
        }
    }
}
