/*
 * Bundles several small UI callbacks into one class. kind, fixed at construction, picks the branch
 * invoke runs, and index, first and second are the values that branch reads. Most branches write
 * to Compose MutableState holders held by the screen that built the callback, so calling invoke
 * changes that screen's state. One branch launches a media request and one returns an array of
 * serial descriptors. The three constructors put their arguments into the fields in different
 * orders, so a caller must use the constructor that matches the kind it wants.
 */
package app.ui.screens;

import app.launcher.ClickHandler;

import app.accessories.ui.TradeIn;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import app.lazy.UnitValue;

import app.ui.EditDeviceAction;
import app.ui.StorePhotoJob;

import app.ui.options.PeriodOption;

import app.util.MapUtils;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import app.activity.result.MediaRequest;

import serial.EnumSerialDescriptor;
import serial.PluginSerialDescriptor;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

import pro.elde.app.features.accessories.ProductSaleRow;

public final class ActionLambda implements Callback {
    /**
     * Selects the branch of invoke; any value outside 0 to 4 runs the default branch.
     */
    public final int kind;
    /**
     * The integer the chosen branch works with: a value passed on, a selector, a count or a value
     * to store, depending on kind.
     */
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * The first int becomes index and the second becomes kind, which is the reverse of their order
     * in the parameter list.
     */
    public ActionLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind is always 4 here. The first state argument is stored in second and the second in first,
     * matching the roles that case 4 reads.
     */
    public ActionLambda(int i, MutableState mutableState, MutableState mutableState2) {
        this.kind = 4;
        this.index = i;
        this.second = mutableState;
        this.first = mutableState2;
    }

    public ActionLambda(Object obj, int i, MutableState mutableState, int i2) {
        this.kind = i2;
        this.first = obj;
        this.index = i;
        this.second = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int defaultQuantity = 0;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = this.second;
        Object firstValue = this.first;
        int index = this.index;
        switch (kind) {
            case 0: {
                Function1 deviceCallback = (Function1) firstValue;
                MutableState isEditingState = (MutableState) obj;
                // The callback receives index, boxed as an Integer, before the state is set to
                // false.
                deviceCallback.invoke(index);
                List list = ListingFormKt.storageSizes;
                isEditingState.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                ClickHandler pickBack = (ClickHandler) firstValue;
                ClickHandler pickFront = (ClickHandler) obj;
                MediaRequest file = StorePhotoJob.createRequest();
                int i = 1;
                // Index 2 and above launch the first handler; 1, 0 and negative values launch the
                // second. Both handlers get the same request and a null second argument.
                if (index > i) {
                    pickBack.launch(file, null);
                } else {
                    pickFront.launch(file, null);
                }
                return unit;
            }
            case 2: {
                ProductSaleRow productSaleRow = (ProductSaleRow) firstValue;
                MutableState mutableState = (MutableState) obj;
                Map map = (Map) mutableState.getValue();
                String str = productSaleRow.id;
                int i = defaultQuantity;
                // Only a non-positive index keeps the row's own quantity; any positive index
                // records 0. For example, a row with quantity 3 maps its id to 3 at index 0 and to
                // 0 at index 2.
                if (index <= 0) {
                    i = productSaleRow.quantity;
                }

                mutableState.setValue(MapUtils.plus(map, new Pair(str, Integer.valueOf(i))));
                return unit;
            }
            case 3: {
                String str2 = (String) firstValue;
                PluginSerialDescriptor descriptor = (EnumSerialDescriptor) obj;
                // index is the element count. A negative count throws NegativeArraySizeException,
                // and elementNames must hold at least index names. With prefix Color, names red
                // and green, and count 2, the names built are Color.red and Color.green.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[index];
                for (int i = 0; i < index; i++) {
                    serialDescriptorArr[i] = EditDeviceAction.buildSerialDescriptor(str2 + "." + descriptor.elementNames[i], PeriodOption.fourthPeriod, new SerialDescriptor[0]);
                }
                // Unlike the other branches, this one returns the array instead of the unit value.
                return serialDescriptorArr;
            }
            case 4: {
                MutableState selectedSaleState = (MutableState) obj;
                MutableState showSaleDialogState = (MutableState) firstValue;
                // The mask 509 sets each of its low nine bits except bit 1, which is the slot that
                // receives index; every other slot is passed as null.
                selectedSaleState.setValue(TradeIn.copy((TradeIn) selectedSaleState.getValue(), null, index, null, null, null, null, null, null, 509));
                showSaleDialogState.setValue(Boolean.FALSE);
                return unit;
            }
            // Any kind other than 0 to 4 stores index in the int state and sets the second state
            // to false.
            default: {
                MutableIntState deviceIdState = (MutableIntState) firstValue;
                MutableState touchedState = (MutableState) obj;
                deviceIdState.setIntValue(index);
                touchedState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
