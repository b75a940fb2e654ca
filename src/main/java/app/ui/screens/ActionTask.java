/*
 * Bundles the arguments for one of six button actions and runs the chosen one when invoked as a
 * Callback. Each constructor fixes kind and stores its arguments in the shared generic fields,
 * whose real types depend on kind. invoke() switches on kind, casts the fields back, and then
 * either starts a block through BuildersKt.launch or hands one to a screen helper. Several
 * branches first read or write busyFlag, which guards against a pending run or resets it. The
 * fields are final and set only in constructors, so the casts in each branch match the types that
 * branch's constructor took.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.branches.ui.DeviceFormKt;
import io.github.jan.supabase.postgrest.Postgrest;
import app.labels.LabelPoolGenerator;
import app.repair.FinishStockSuspend;
import app.shop.ui2.GuaranteeScreensKt;
import app.shop.ui2.NetworkShop;
import app.shop.ui2.RemoveGuarantorCoroutine;
import app.shop.ui3.RevokeInviteCall;
import app.shop.ui4.DeviceExitAction;
import app.shop.ui4.ExitReason;
import app.ui.TeamScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Device;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.service.ServiceJob;
import pro.elde.app.features.settings.Invite;

import java.time.format.DateTimeFormatter;

public final class ActionTask implements Callback {
    // Selects which action invoke() runs; each constructor sets its own value.
    public final int kind;
    /**
     * Kind 1 needs this to hold a non-null Boolean, since invoke() unboxes it. Kind 5 writes null
     * into it, and kinds 0 and 2 write false.
     */
    public final MutableState busyFlag;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final Object client;
    public final Object target;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Object extra;
    /**
     * Holds a MutableState for kinds 0 and 4, a MutableIntState for kind 1, a Shop for kind 2, a
     * ServiceJob for kind 3 and a String for kind 5. The target and extra fields likewise change
     * type per constructor.
     */
    public final Object payload;

    /**
     * Kind 0 constructor. The six overloads differ only in parameter types and order, so a new
     * kind needs a signature that doesn't clash with these.
     */
    public ActionTask(MutableState busyFlag, MutableState stateA, MutableState stateB, MutableState stateC, MutableState payload, CoroutineScope scope, Function0 extra, ShopViewModel client, Device target) {
        this.kind = 0;
        this.busyFlag = busyFlag;
        this.scope = scope;
        this.stateA = stateA;
        this.client = client;
        this.target = target;
        this.stateB = stateB;
        this.stateC = stateC;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 5, reached through the default branch of invoke(). Here payload is the raw text that
     * invoke() trims before use.
     */
    public ActionTask(MutableState busyFlag, MutableState stateA, MutableState stateB, MutableState stateC, CoroutineScope scope, String payload, ShopViewModel client, Device target, StockViewModel extra) {
        this.kind = 5;
        this.payload = payload;
        this.busyFlag = busyFlag;
        this.target = target;
        this.scope = scope;
        this.extra = extra;
        this.client = client;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * Kind 2. Here extra is a String that invoke() passes to RemoveGuarantorCoroutine.
     */
    public ActionTask(MutableState busyFlag, Shop payload, NetworkShop target, ShopViewModel client, String extra, CoroutineScope scope, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.kind = 2;
        this.busyFlag = busyFlag;
        this.payload = payload;
        this.target = target;
        this.client = client;
        this.extra = extra;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * Kind 1. Here payload and extra are MutableIntState holders forwarded to LabelPoolGenerator.
     */
    public ActionTask(CoroutineScope scope, MutableState busyFlag, ShopViewModel client, MutableState stateA, MutableIntState payload, MutableState stateB, Shop target, MutableIntState extra, MutableState stateC) {
        this.kind = 1;
        this.scope = scope;
        this.busyFlag = busyFlag;
        this.client = client;
        this.stateA = stateA;
        this.payload = payload;
        this.stateB = stateB;
        this.target = target;
        this.extra = extra;
        this.stateC = stateC;
    }

    /**
     * Kind 3. Here target is a one-argument callback and extra a no-argument one, both forwarded
     * to FinishStockSuspend.
     */
    public ActionTask(CoroutineScope scope, ServiceJob payload, ShopViewModel client, Function1 target, Function0 extra, MutableState busyFlag, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.kind = 3;
        this.scope = scope;
        this.payload = payload;
        this.client = client;
        this.target = target;
        this.extra = extra;
        this.busyFlag = busyFlag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * Kind 4. Here client is the Postgrest client, used both by launchTeamAction and by the
     * RevokeInviteCall built in invoke().
     */
    public ActionTask(Postgrest client, Invite target, CoroutineScope scope, Shop extra, MutableState busyFlag, MutableState stateA, MutableState stateB, MutableState stateC, MutableState payload) {
        this.kind = 4;
        this.client = client;
        this.target = target;
        this.scope = scope;
        this.extra = extra;
        this.busyFlag = busyFlag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope;
        switch (this.kind) {
            case 0:
                this.busyFlag.setValue(false);
                // busyFlag is cleared whether or not anything launches. stateA is checked through
                // DeviceFormKt.isBusy and set to true before the launch, and the same state is
                // also handed to DeviceRequestLambda.
                if (!DeviceFormKt.isBusy(this.stateA)) {
                    this.stateA.setValue(true);
                    BuildersKt.launch(this.scope, null, new DeviceRequestLambda((ShopViewModel) this.client, (Device) this.target, this.stateB, this.stateC, (Function0) this.extra, (MutableState) this.payload, this.stateA, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                // Re-entry guard: while busyFlag holds true a repeat call does nothing, so two
                // quick taps start only one LabelPoolGenerator. The flag is set before launching
                // and is passed in as the block's last state.
                if (!((Boolean) this.busyFlag.getValue()).booleanValue()) {
                    this.busyFlag.setValue(true);
                    BuildersKt.launch(this.scope, null, new LabelPoolGenerator((ShopViewModel) this.client, this.stateA, (MutableIntState) this.payload, this.stateB, (Shop) this.target, (MutableIntState) this.extra, this.stateC, this.busyFlag, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                DateTimeFormatter formatter = GuaranteeScreensKt.dateFormatter;
                this.busyFlag.setValue(false);
                coroutineScope = this.scope;
                MutableState mutableState = this.stateA;
                Shop shop = (Shop) this.payload;
                ShopViewModel shopViewModel = (ShopViewModel) this.client;
                NetworkShop networkShop = (NetworkShop) this.target;
                // No busy check here. launchGuaranteeRequest gets the RemoveGuarantorCoroutine as
                // its work, built from the same shop, network shop and view model that it also
                // receives.
                GuaranteeScreensKt.launchGuaranteeRequest(coroutineScope, shopViewModel, mutableState, shop, networkShop, this.stateB, this.stateC, new RemoveGuarantorCoroutine(networkShop, null, (String) this.extra, shopViewModel, shop));
                return Unit.INSTANCE;
            case 3:
                coroutineScope = this.scope;
                // Launches with no guard, so each call starts a new FinishStockSuspend. busyFlag
                // and the three states are passed in rather than changed here.
                BuildersKt.launch(coroutineScope, null, new FinishStockSuspend((ServiceJob) this.payload, (ShopViewModel) this.client, (Function1) this.target, (Function0) this.extra, this.busyFlag, this.stateA, this.stateB, this.stateC, null), 3);
                return Unit.INSTANCE;
            case 4:
                coroutineScope = this.scope;
                // The same Postgrest client goes to both launchTeamAction and RevokeInviteCall,
                // and RevokeInviteCall receives the Invite held in target.
                TeamScreens.launchTeamAction(coroutineScope, (Postgrest) this.client, (Shop) this.extra, this.busyFlag, this.stateA, this.stateB, this.stateC, (MutableState) this.payload, new RevokeInviteCall((Postgrest) this.client, (Invite) this.target, null));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4 lands here, and only the kind 5 constructor sets such
                // a value. Note that busyFlag is set to null here, not false.
                this.busyFlag.setValue(null);
                coroutineScope = this.scope;
                Device device = (Device) this.target;
                StockViewModel stockViewModel = (StockViewModel) this.extra;
                ShopViewModel shopViewModel2 = (ShopViewModel) this.client;
                MutableState mutableState2 = this.stateA;
                // Leading and trailing whitespace is dropped, e.g. "  cracked screen " becomes
                // "cracked screen", and a note of only whitespace becomes empty.
                String str = StringsKt.trim((String) this.payload).toString();
                // The exit reason is always ExitReason.OTHER, with the trimmed text passed
                // alongside it.
                DeviceExitAction exitAction = new DeviceExitAction(stockViewModel, device, shopViewModel2, ExitReason.OTHER, mutableState2, str, this.stateB, this.stateC, null);
                BuildersKt.launch(coroutineScope, null, exitAction, 3);
                return Unit.INSTANCE;
        }
    }
}
