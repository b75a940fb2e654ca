/*
 * Draws one device card in the count screen. It first works out whether the device is shown as
 * active, from a filter flag and a set of marked ids. It then remembers a count action for the
 * device and passes both values, plus the incoming callback, to DeviceCard. The state holders are
 * only handed on to DeviceCountLambda.
 */
package pro.elde.app.features.count;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Set;

import android.content.Context;

import app.callbacks.Callback;
import app.callbacks.Callback3;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.compose.state.UiComposer;
import kotlinx.coroutines.CoroutineScope;
import app.count.ui.DeviceCountLambda;
import app.count.ui.FeedbackPlayer;
import app.lazy.UnitValue;

import pro.elde.app.core.Device;

public final class CountScreenContent implements Callback3 {

    public final Device device;

    public final Set markedIds;

    public final Context context;

    public final FeedbackPlayer feedbackPlayer;

    public final ArrayList devices;

    public final CoroutineScope scope;

    public final MutableState filterState;

    public final MutableState resultState;

    public final MutableState messageState;

    public final MutableIntState countState;

    public final MutableState selectedState;

    public final MutableState errorState;

    public final MutableState loadingState;

    public CountScreenContent(Device device, Set set, Context context, FeedbackPlayer feedbackPlayer, ArrayList arrayList, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableIntState mutableIntState, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.device = device;
        this.markedIds = set;
        this.context = context;
        this.feedbackPlayer = feedbackPlayer;
        this.devices = arrayList;
        this.scope = coroutineScope;
        this.filterState = mutableState;
        this.resultState = mutableState2;
        this.messageState = mutableState3;
        this.countState = mutableIntState;
        this.selectedState = mutableState4;
        this.errorState = mutableState5;
        this.loadingState = mutableState6;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((Callback) obj, (UiComposer) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(Callback callback, UiComposer composer, int i) {
        // When bits 1 and 2 of the flags are clear, the callback's change state is still unknown.
        // The code then adds 4 if the composer sees a new callback instance and 2 if not; for
        // example, i = 0 with an unchanged callback gives i2 = 2.
        int i2 = (i & 6) == 0 ? i | (composer.changedInstance(callback) ? 4 : 2) : i;
        // Skipping needs bits 1 and 4 set, bit 0 clear and a skipping composer. For example, i2 =
        // 2 masks to 2, not 18, so the card is drawn.
        if ((i2 & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        DateTimeFormatter dateTimeFormatter = CountScreens.dateTimeFormatter;
        // The card flag is true when the filter is off or the device id is among the marked ids;
        // with the filter on and an unmarked id, it is false.
        boolean z2 = !((Boolean) this.filterState.getValue()).booleanValue() || this.markedIds.contains(this.device.id);
        composer.startReplaceableGroup(-1224400529);
        boolean changed = composer.changedInstance(this.context) | composer.changedInstance(this.feedbackPlayer);
        ArrayList arrayList = this.devices;
        // Bitwise | keeps every changed check running on each pass, so the sequence of checks
        // never varies.
        boolean changed2 = changed | composer.changedInstance(arrayList) | composer.changedInstance(this.scope);
        boolean changed3 = composer.changedInstance(this.device) | changed2;
        Object rememberedValue = composer.rememberedValue();
        // The count action is keyed only on context, player, list, scope and device. The state
        // holders are not compared, so new state objects alone do not rebuild it.
        if (changed3 || rememberedValue == ComposerEmpty.EMPTY) {
            DeviceCountLambda deviceCountLambda = new DeviceCountLambda(this.device, this.feedbackPlayer, arrayList, this.resultState, this.context, this.messageState, this.countState, this.selectedState, this.scope, this.errorState, this.loadingState, 1);
            composer.updateRememberedValue(deviceCountLambda);
            rememberedValue = deviceCountLambda;
        }
        Callback callback3 = (Callback) rememberedValue;
        composer.endGroup(false);
        Device.Companion companion = Device.Companion;
        // The callback's bits 1 to 3 move to bits 13 to 15 and are combined with the fixed 0xd88.
        // For i2 = 4 this gives 0x4000 | 0xd88 = 0x4d88.
        CountScreenKt.DeviceCard(this.device, z2, null, false, (kotlin.jvm.functions.Function0) callback, (kotlin.jvm.functions.Function0) callback3, composer, 0xd88 | i2 << 12 & 0xe000);
    }
}
